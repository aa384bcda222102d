package com.garrilix.common.bean

/** One video step before an extra withdraw: its text and status (0 to come, 1 current, 2 done). */
class WithdrawExtraProgressBean {
    var text: String? = null
    var status: Int = 0
}
