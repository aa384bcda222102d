package com.garrilix.common.bean.qcjb

/** The answer game's tasks. */
class GameTaskBean {
    class Result {
        var taskList: List<Task>? = null
    }
    class Task {
        var task_id: String? = null
        var title: String? = null
        var money: Double = 0.0
        var status: Int = 0
    }
}
