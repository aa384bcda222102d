package com.garrilix.common.bean.qcjb

/** The reward of a game task. */
class GameTaskResultBean {
    class Result {
        var task_id: String? = null
        var money: Double = 0.0
        var user_money: Double = 0.0
    }
}
