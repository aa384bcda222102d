package com.garrilix.common.bean.walk

/** Posted when a daily withdraw task's video has been watched: the position (or callback type) and the task's link. */
class TaskWithdrawEvent(val position: Int, val type: String)
