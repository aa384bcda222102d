package com.garrilix.common.event

/**
 * Positions that say which flow asked for a WeChat authorisation; the answer's BindWXEvent carries
 * the position back so each screen handles only its own.
 */
object BindEventConstants {
    const val WECHAT_LOGIN = 1
    const val WECHAT_BIND = 4

    /** The walk login page's WeChat login. */
    const val WECHAT_POSITION = 2

    /** The home screen's withdraw popup, resumed after its reward video. */
    const val HOME_SIGN_IN = 3
}
