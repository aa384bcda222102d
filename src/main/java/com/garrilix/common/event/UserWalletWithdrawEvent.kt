package com.garrilix.common.event

/** A reward video asked by the answer wallet ended with its reward; [position] is the video's position. */
class UserWalletWithdrawEvent(val position: Int)
