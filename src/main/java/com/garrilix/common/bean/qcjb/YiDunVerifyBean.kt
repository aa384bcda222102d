package com.garrilix.common.bean.qcjb

/** The captcha check's state. */
class YiDunVerifyBean {
    class Result {
        var is_verify: Int = 0
        var result: Boolean = false
    }
}
