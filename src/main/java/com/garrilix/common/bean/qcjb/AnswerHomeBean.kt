package com.garrilix.common.bean.qcjb

/** The answer home page: lives, wallet and progress. */
class AnswerHomeBean {
    class Result {
        var lives: Int = 0
        var user_money: Double = 0.0
        var sign_days: Int = 0
        var answered: Int = 0
        /** 1 not signed up, 2 in the challenge, 3 passed and may withdraw, 4 the challenge ended. */
        var bmCgStatus: Int = 0
        var bm_count: Int = 0
        var bind_phone: Boolean = false
        var bind_wx: Boolean = false
        var bind_ali: Boolean = false
        var ctivity_rules_link: String? = null
        var withdrawalLimit: String? = null
        var cgadopt: Int = 0
        var cgingInfo: CgingInfo? = null
        var live: Live? = null
        var drawRule: DrawRule? = null
    }

    class CgingInfo {
        var remainingTime: Int = 0
        var sjjsb_time: Int = 0
        var cgNum: Int = 0
    }

    class Live {
        var lives: Int = 0
        /** Seconds to the next life, -1 when the lives are full. */
        var next_live_time: Int = 0
        var free_power_num: Int? = null
        var free_power_num_admin: String? = null
        var video_day_num: Int = 0
    }

    class DrawRule {
        var money: String? = null
        var num: Int = 0
        var routine_money: String? = null
    }
}
