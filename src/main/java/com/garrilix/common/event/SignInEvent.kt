package com.garrilix.common.event

/** The sign-in reward video of task [taskId] at [position] finished. */
class SignInEvent(val taskId: String, val position: Int, val isSuccess: Boolean = true)
