package com.garrilix.common.event

/**
 * Positions that say which flow asked for a WeChat authorisation; the answer's BindWXEvent carries
 * the position back so each screen handles only its own.
 */
object BindEventConstants {
    const val WECHAT_LOGIN = 1

    const val BIND_WECHAT = 2
    const val BIND_WECHAT_FIRST = 3
    const val BIND_WX_RED_RAIN_POSITION = 4

    /** Where a reward ad was asked for: the rain's start, a task's video, the sign-up's ad. */
    const val RED_RAIN = 10
    const val TASK_VIDEO = 11
    const val adPosition = 12

    /** The type of an AdSkipEvent/ContinueEvent: the ad was closed before its reward. */
    const val AD_SKIP_CODE = 20

    /** ContinueEvent types: what the rain's result dialog continues with. */
    const val CONTINUE_TYPE_0 = 0
    const val CONTINUE_TYPE_1 = 1
    const val CONTINUE_TYPE_2 = 2
}
