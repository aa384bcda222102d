package com.garrilix.common.event

/** Posted when a daily-task video has been watched. */
class DailyVideoEvent(val taskId: String, val position: Int)
