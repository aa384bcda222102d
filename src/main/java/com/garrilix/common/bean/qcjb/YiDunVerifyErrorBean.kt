package com.garrilix.common.bean.qcjb

/** The captcha check's state after a reported error. */
class YiDunVerifyErrorBean {
    class Result {
        var is_verify: Int = 0
        var error_count: Int = 0
        var captcha_verify_out: Boolean = false
        var captcha_verify_out_text: String? = null
    }
}
