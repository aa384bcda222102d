package com.garrilix.common.bean.qcjb

/** The challenge's outcome: its state and the money won. */
class AnswerQYResultBean {
    class Result {
        var bm_cg_status: Int = 0
        var cg_num: Int = 0
        var money: String? = null
    }
}
