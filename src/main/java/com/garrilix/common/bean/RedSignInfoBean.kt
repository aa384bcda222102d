package com.garrilix.common.bean

/** The red-envelope rain sign-in: the user's gold after it. */
class RedSignInfoBean {
    var uGold: Int = 0
    var sign_days: Int = 0
}
