package com.garrilix.common.event

/** Posted when a task's video (red packet pages, red-packet group) has been watched. */
class TaskPositionEvent(val taskId: String, val position: Int)
