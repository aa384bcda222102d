package com.garrilix.common.bean

/**
 * The red-envelope rain page: the money toward the 100 yuan withdraw ([red]) and the gap to it
 * in yuan ([cha]) and coins ([cha_gold]), the coins waiting to turn into money, the chances left,
 * the finished ([is_over]) and cooling states, a rain's length in seconds, the tasks and the user.
 */
class RedInfoBean {
    var updateType: Int = 0
    var red: String? = null
    var cha: Double = 0.0
    var cha_gold: Int? = 0
    var wt_gold: Int? = 0
    var wt_gold_cha: Int? = 0
    var shengYuTimes: String? = null
    var is_over: Int = 0
    var is_cool: Int = 0
    var cooling_duration: Int? = -1
    var nextTime: Long? = 0
    var fall_time: Int = 0
    var renwu: MutableList<Renwu>? = null
    var user_name: String? = null
    var user_pic: String? = null
    var is_zf: Boolean? = false
    var is_wx: Boolean? = false
    var kefu_url: String? = null
    var gz_url: String? = null
}
