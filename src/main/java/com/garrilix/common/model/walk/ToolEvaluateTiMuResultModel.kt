package com.garrilix.common.model.walk

/** The server's reading of submitted answers. */
class ToolEvaluateTiMuResultModel {
    /**
     * [baiFen] is the score: a percentage for the question evaluations, the 0–10 score for the
     * pain level. [tv1] describes the result and [tv12] gives the advice for it.
     */
    class Result(val baiFen: Int? = null, val tv1: String? = null, val tv12: String? = null)
}
