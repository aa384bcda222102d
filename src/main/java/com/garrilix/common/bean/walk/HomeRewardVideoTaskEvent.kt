package com.garrilix.common.bean.walk

/** Posted when a home video task has been watched: the task, where it was shown and the count. */
class HomeRewardVideoTaskEvent(val taskId: String, val position: Int, val count: Int) {
    companion object {
        const val POSITION_FLOW_REWARD_TASK = 1
    }
}
