package com.garrilix.common.bean.qcjb

/** The reward of a submitted answer. */
class AnswerQYResultBean {
    class Result {
        var answered: Int = 0
        var money: Double = 0.0
        var user_money: Double = 0.0
    }
}
