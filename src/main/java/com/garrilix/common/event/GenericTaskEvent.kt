package com.garrilix.common.event

/** Posted when a video of the withdraw and lottery tasks (types 4001, 20010-20120) has been watched. */
class GenericTaskEvent(val taskId: String, val position: Int)
