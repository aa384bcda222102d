package com.garrilix.common.bean.qcjb

/** The outcome of an answer sign-in. */
class SignInResultBean {
    class Result {
        var sign_days: Int = 0
        var gold: Int = 0
        var lives: Int = 0
    }
}
