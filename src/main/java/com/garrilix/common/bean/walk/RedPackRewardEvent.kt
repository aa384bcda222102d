package com.garrilix.common.bean.walk

/** Posted when the random red packet's video has been watched: the position and the source. */
class RedPackRewardEvent(val position: Int, val source: String)
