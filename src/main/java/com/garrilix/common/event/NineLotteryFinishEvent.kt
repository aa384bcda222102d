package com.garrilix.common.event

/** The nine-grid lottery ended: no draw is left to make. */
class NineLotteryFinishEvent
