package com.garrilix.common.bean.qcjb

/** The reward of a game task. */
class GameTaskResultBean {
    class Result {
        var id: Int = 0
        var red: String? = null
        var user_money: Double = 0.0
    }
}
