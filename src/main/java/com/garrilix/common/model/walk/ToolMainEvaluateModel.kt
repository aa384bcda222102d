package com.garrilix.common.model.walk

/** The list of health evaluations on the tool main screen. */
class ToolMainEvaluateModel {
    class Result(var list: MutableList<Ylist> = mutableListOf()) {
        class Ylist(
            var id: Int = 0,
            var classImage: String? = null,
            var className: String = "",
            var sub_title: String = "",
            var testNum: Int = 0,
            var dimuCount: Int = 0,
            var testTime: Int = 0
        )
    }
}
