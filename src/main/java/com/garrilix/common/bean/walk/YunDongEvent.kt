package com.garrilix.common.bean.walk

/**
 * A sport red packet of the step page: asked for (isReward false) or its video watched (true);
 * extra carries the ad's figure.
 */
class YunDongEvent @JvmOverloads constructor(
    val taskId: String,
    val isReward: Boolean,
    val position: Int,
    val extra: String = "0",
) {
    companion object {
        const val POSITION_STEP = 1
        const val POSITION_MONEY_RED = 2
        const val POSITION_RED = 3
        const val POSITION_RED_TWICE = 4
        const val POSITION_RANDOM_COIN = 5
    }
}
