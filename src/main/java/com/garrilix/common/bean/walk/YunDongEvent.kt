package com.garrilix.common.bean.walk

/**
 * A step-page reward of task [taskId] at [position] is claimed: [isVideo] when a reward video has
 * been watched for it, [extra] its extra value.
 */
class YunDongEvent(val taskId: String, val isVideo: Boolean, val position: Int, val extra: String = "0") {
    companion object {
        const val POSITION_STEP = 1
        const val POSITION_MONEY_RED = 2
        const val POSITION_RED = 3
        const val POSITION_RED_TWICE = 4
        const val POSITION_RANDOM_COIN = 5
    }
}
