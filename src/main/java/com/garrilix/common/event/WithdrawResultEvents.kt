package com.garrilix.common.event

import com.garrilix.common.bean.walk.WithdrawResult

/** The captcha check before a withdraw passed or failed (with the server's message). */
class CaptchaResultEvent(val result: Boolean) {
    var message: String = ""
}

/** A withdraw came back: its result, or the server's refusal. */
class WithdrawResultEvent {
    var withdrawResult: WithdrawResult? = null
    var result: Boolean = false
    var errorMsg: String = ""
}

/** The YiDun verification passed or failed. */
class YiDunResultEvent(val result: Boolean)
