package com.garrilix.common.bean

/** One cell of the nine-grid lottery: its prize text, the money it gives and whether it is lit. */
class LotteryData {
    var title: String? = null
    var money: Double = 0.0
    var select: Boolean = false
}
