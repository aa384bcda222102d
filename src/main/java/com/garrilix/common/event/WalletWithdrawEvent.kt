package com.garrilix.common.event

/** Posted when the video before a wallet withdraw has been watched. */
class WalletWithdrawEvent(val taskId: String, val position: Int)
