package com.garrilix.common.bean.yd

/** The first cash red packet: its [money], the wallet after it and the page of the rules. */
class CashRedFirstBean {
    var money: Double = 0.0
    var user_money: Double = 0.0
    var user_gold: Int = 0
    var rule_url: String? = null
}
