package com.garrilix.common.bean.qcjb

/** The answer home page: lives, wallet and progress. */
class AnswerHomeBean {
    class Result {
        var lives: Int = 0
        var user_money: Double = 0.0
        var sign_days: Int = 0
        var answered: Int = 0
    }
}
