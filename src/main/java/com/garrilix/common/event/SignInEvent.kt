package com.garrilix.common.event

/** Posted when the sign-in reward video has been watched: the task and the position that asked. */
class SignInEvent(val taskId: String, val position: Int)
