package com.garrilix.common.bean.qcjb

/** The answer sign-in row: days signed and each day's reward. */
class AnswerSignInBean {
    class Result {
        var sign_days: Int = 0
        var is_sign: Int = 0
        var signed_finish: Boolean? = null
        var daily_gold: MutableList<Daily_gold>? = null

        class Daily_gold {
            var day: Int = 0
            var video_money: String? = null
            var is_today: Boolean? = null
            var is_signed: Int = 0
        }
    }
}
