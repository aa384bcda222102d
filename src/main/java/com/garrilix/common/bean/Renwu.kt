package com.garrilix.common.bean

/**
 * A task of the red-envelope rain page: [status] "0" to do, "1" done and reward due, "2" reward
 * taken; [renWuId] says which task ("1" idioms, "2" lucky wheel, "3" grab red, "4" video).
 */
class Renwu {
    var id: String? = null
    var renWuId: String? = null
    var title: String? = null
    var desc: String? = null
    var status: String? = null
    var isShowGuide: Boolean = false
}
