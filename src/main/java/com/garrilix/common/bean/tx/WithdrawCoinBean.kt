/*
 * A plain mutable holder: an amount in gold and money, the user's totals, three display texts and
 * the isFinish flag.
 */
package com.garrilix.common.bean.tx

/** A random coin amount to withdraw. */
class WithdrawCoinBean {
    var gold: Int = 0
    var money: Double = 0.0
    var userGold: Int = 0
    var userMoney: Double = 0.0
    var detx_text: String? = null
    var btn_text: String? = null
    var reward_text: String? = null
    var isFinish: Boolean = false
}
