package com.garrilix.common.event

/** A game screen is closing; [isFinish] is true once it finishes. */
class FinishEvent(val isFinish: Boolean)
