package com.garrilix.common.event

/** A reward video shown by an ad presenter paid its reward; [code] is the video's position. */
class RewardEvent(val code: Int)
