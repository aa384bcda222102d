package com.garrilix.common.event

/** Posted when the home "100 yuan" video has been watched: position, count and the optional reward text. */
class DefaultRewardEvent(val position: Int, val count: Int, val reward: String?)
