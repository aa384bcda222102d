package com.garrilix.common.bean.qcjb

/** The outcome of signing up for the activity: bm_is_success "1" or "0" with its message. */
class SignupActivityBean {
    class Result {
        var bm_is_success: String? = null
        var msg: String? = null
    }
}
