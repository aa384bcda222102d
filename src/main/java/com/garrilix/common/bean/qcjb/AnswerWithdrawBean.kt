package com.garrilix.common.bean.qcjb

/** The answer wallet's withdraw page. */
class AnswerWithdrawBean {
    class Result {
        var user_money: Double = 0.0
        var list: List<Double>? = null
    }
}
