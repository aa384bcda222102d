package com.garrilix.common.event

/** Posted when the free-energy reward video has been watched. */
class FreeEnergyEvent(val taskId: String, val position: Int)
