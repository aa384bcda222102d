package com.garrilix.common.bean

/** Red-envelope rain: the money it can withdraw. */
class RedWithdrawInfoBean {
    var user_money: Double = 0.0
    var money: Double = 0.0
}
