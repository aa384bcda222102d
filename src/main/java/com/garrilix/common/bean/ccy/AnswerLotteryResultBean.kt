package com.garrilix.common.bean.ccy

/**
 * A lottery draw: the slot (jp_pos) and prize name (jp_str) the wheel stops at, whether a video
 * doubles it (is_double 1) and the energy it gives.
 */
class AnswerLotteryResultBean {
    var jp_pos: Int = 0
    var jp_str: String = ""
    var is_double: Int = 0
    var energy: Int = 0
}
