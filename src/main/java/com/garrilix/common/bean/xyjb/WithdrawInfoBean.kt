package com.garrilix.common.bean.xyjb

/** The answer-to-win withdraw page. */
class WithdrawInfoBean {
    var user_money: Double = 0.0
    var list: List<Double>? = null
}
