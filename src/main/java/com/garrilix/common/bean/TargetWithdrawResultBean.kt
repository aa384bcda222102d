package com.garrilix.common.bean

/** The outcome of the target withdraw. */
class TargetWithdrawResultBean {
    var money: Double = 0.0
    var status: Int = 0
}
