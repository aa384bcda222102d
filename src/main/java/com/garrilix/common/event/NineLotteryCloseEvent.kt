package com.garrilix.common.event

/** The nine-grid lottery was closed by its close button; [closed] is true then. */
class NineLotteryCloseEvent(val closed: Boolean)
