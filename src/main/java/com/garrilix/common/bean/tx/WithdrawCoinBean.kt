package com.garrilix.common.bean.tx

/** A random coin amount to withdraw. */
class WithdrawCoinBean {
    var gold: Int = 0
    var money: Double = 0.0
}
