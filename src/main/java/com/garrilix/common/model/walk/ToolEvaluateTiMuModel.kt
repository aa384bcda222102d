package com.garrilix.common.model.walk

/** An evaluation's questions, in page order. */
class ToolEvaluateTiMuModel {
    class Result(val timu: MutableList<Timu>? = null)

    /**
     * One question. [choice] holds the options as a JSON array of strings; an empty array is a
     * question answered on a slider.
     */
    class Timu(val question: String? = null, val choice: String? = null)
}
