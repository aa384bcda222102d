package com.garrilix.common.bean.qcjb

/** The outcome of a withdraw, with the tips the wallet shows. */
class WithdrawResultBean {
    class Result {
        var money: String? = null
        var user_money: Double = 0.0
        var status: Int = 0
        var withdraw_tips_title: String? = null
        var withdraw_tips: String? = null
    }
}
