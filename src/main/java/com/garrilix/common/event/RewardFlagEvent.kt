package com.garrilix.common.event

/** Posted when a video that doubles a reward has been watched: the position, the reward kind and whether it is granted. */
class RewardFlagEvent(val position: Int, val kind: Int, val rewarded: Boolean)
