package com.garrilix.common.bean

/** Whether the ad platform's real-time check counts this user as its target, and the amount offered. */
class RtaIsTargetBean(val isTarget: Boolean = false, val money: String? = null)
