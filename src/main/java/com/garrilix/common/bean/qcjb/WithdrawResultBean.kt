package com.garrilix.common.bean.qcjb

/** The outcome of a withdraw. */
class WithdrawResultBean {
    class Result {
        var money: Double = 0.0
        var user_money: Double = 0.0
        var status: Int = 0
    }
}
