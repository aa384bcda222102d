package com.garrilix.common.bean.walk

/** The withdraw page: the wallet, the amounts on offer and the day's extra videos. */
class WithdrawPageBean {
    var user_gold: Int = 0
    var user_money: Double = 0.0
    /** The gold turned to yuan. */
    var gold_money: Double = 0.0
    var is_wx: Boolean = false
    var is_zf: Boolean = false
    var extra_need: Int = 0
    var extra_finish: Int = 0
    var list: List<Item>? = null

    /** One amount: the sign-in days it needs and whether the user can withdraw it now. */
    class Item {
        var rule_id: Int = 0
        var money: Double = 0.0
        var need_days: Int = 0
        var can: Boolean = false
    }
}
