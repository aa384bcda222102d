package com.garrilix.common.bean.ccy

/** The answer lottery page: draws left today, seconds until the next draw, and the ad rule. */
class AnswerLotteryPageBean {
    var cj_surplus_count: Int = 0
    var cd_time: Int = 0
    var is_not_skip_ad: Boolean = false
}
