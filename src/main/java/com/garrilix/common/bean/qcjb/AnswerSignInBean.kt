package com.garrilix.common.bean.qcjb

/** The answer sign-in row: days signed and each day's reward. */
class AnswerSignInBean {
    class Result {
        var sign_days: Int = 0
        var is_sign: Int = 0
        var list: List<Int>? = null
    }
}
