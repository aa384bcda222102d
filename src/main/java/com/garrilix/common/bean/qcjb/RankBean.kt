package com.garrilix.common.bean.qcjb

/** A ranking of the answer game. */
class RankBean {
    class Result {
        var type: String? = null
        var list: List<Item>? = null
        var my_rank: Int = 0
    }
    class Item {
        var nickname: String? = null
        var score: Int = 0
    }
}
