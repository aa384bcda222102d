package com.garrilix.common.model.walk

/** An evaluation's intro page: how many took it, its size and time, why and what it tells. */
class ToolEvaluateWhyModel {
    class Result(val info: Info? = null)

    class Info(
        val testNum: Int = 0,
        val dimuCount: Int = 0,
        val testTime: Int = 0,
        val whyTitle: String? = null,
        val whyContent: String? = null,
        val whyResult: String? = null,
        val getContent: String? = null,
        val basicContent: String? = null,
        /** Recommended groups, shown as tags; null when the evaluation recommends none. */
        val recommend: List<String>? = null
    )
}
