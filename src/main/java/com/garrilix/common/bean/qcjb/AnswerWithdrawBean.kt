package com.garrilix.common.bean.qcjb

/** The answer wallet's withdraw page. */
class AnswerWithdrawBean {
    class Result {
        var user_money: Double = 0.0
        var list: List<Double>? = null
        /** The money as shown, the bound accounts, the answer state and the level rules. */
        var money: String? = null
        var bind_wx: Boolean = false
        var bind_zfb: Boolean = false
        var bmCgStatus: Int = 0
        var lives: Int = 0
        var video_day_num: Int = 0
        var ctivity_rules_link: String? = null
        var level_withdraw: Level_withdraw? = null

        class Level_withdraw {
            var title: String? = null
            var desc: String? = null
            var rule_list: List<Rule_list>? = null
        }

        /** One level rule: withdraw_status 1 answer more, 2 can withdraw, 3 withdrawn, 5 paying. */
        class Rule_list {
            var withdraw_id: Int = 0
            var money: Float = 0f
            var title: String? = null
            var level: Int? = null
            var user_level: Int? = null
            var withdraw_status: Int? = null
            var jlsp_num: Int = 0
            var is_verify_phone: Int = 0
            var is_verify_captcha: Boolean? = null
            var captcha_id: String? = null
            var verify_mode: String? = null
        }
    }
}
