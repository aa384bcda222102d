package com.garrilix.common.event

/** Posted when the video before an answer-page withdraw has been watched. */
class WithdrawApplyEvent(val taskId: String, val position: Int)
