package com.garrilix.common.event

/** The header's money moves from oldValue to newValue, rolling its digits when animated. */
class ChangeGoldEvent(val oldValue: String, val newValue: String, val animated: Boolean = true)
