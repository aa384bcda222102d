package com.garrilix.common.bean.qcjb

/** The rankings of the answer game: by levels passed and by money won. */
class RankBean {
    class Result {
        var level_user_rank: RankItemBean? = null
        var user_gold_rank: RankItemBean? = null
        var level_list: List<RankItemBean>? = null
        var gold_list: List<RankItemBean>? = null

        class RankItemBean {
            var rank: Int = 0
            var uname: String? = null
            var pic: String? = null
            var guan: String? = null
            var gold: String? = null
        }
    }
}
