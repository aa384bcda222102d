package com.garrilix.common.bean.qcjb

/** What the server says when the player leaves the answer page: whether to show the back popup and what it holds. */
class AnswerBackBean {
    var outres: Outres = Outres()

    class Outres {
        /** 1 shows the back popup. */
        var is_show: Int = 0
        /** Which buttons the popup shows (2, 3, 4 and 5 each have their own). */
        var p: Int = 0
        var tip_obj: TipObj = TipObj()
    }

    class TipObj {
        var title_msg: String? = null
        var title_msg_sub: String? = null
        /** The day the tip is about, sent back when the user asks to be reminded. */
        var date: String = ""
    }
}
