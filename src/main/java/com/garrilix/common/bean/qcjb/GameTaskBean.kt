package com.garrilix.common.bean.qcjb

/** The answer game's tasks. */
class GameTaskBean {
    class Result(var taskList: List<TaskItemBean>? = null) {
        class TaskItemBean {
            var id: Int = 0
            /** 1 sign in, 2/4/7 answer, 8 withdraw. */
            var type: Int = 0
            var title: String? = null
            var red: String? = null
            /** 0 to do, 1 done and its money waits, 2 taken. */
            var status: Int = 0
        }
    }
}
