package com.garrilix.common.event

/** The header's red-packet count moves from oldValue to newValue, rolling its digits when animated. */
class ChangeRedPacketEvent(val oldValue: Double, val newValue: Double, val animated: Boolean = true)
