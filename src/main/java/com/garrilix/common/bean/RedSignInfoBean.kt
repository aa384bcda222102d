package com.garrilix.common.bean

/** The red-envelope rain sign-in: the amount it gives (yuan, with up to two decimals). */
class RedSignInfoBean {
    var uGold: String = "0"
    var sign_days: Int = 0
}
