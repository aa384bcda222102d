package com.garrilix.common.bean.qcjb

/** A verification code sent by SMS. */
class SendCodeBean {
    class Result {
        var phone: String? = null
        var expire: Int = 0
    }
}
