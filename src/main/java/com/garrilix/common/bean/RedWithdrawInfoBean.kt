package com.garrilix.common.bean

/**
 * Red-envelope rain: the money it can withdraw, the withdraw's id and type, the bound pay
 * accounts and the checks the withdraw needs first (captcha, phone).
 */
class RedWithdrawInfoBean {
    var user_money: Double = 0.0
    var money: Double = 0.0
    var tid: String? = null
    var type: String? = null
    var isZf: Boolean = false
    var isWx: Boolean = false
    var isVerifyCaptcha: Boolean = false
    var captchaId: String? = null
    var verifyMode: Int = 0
    var isVerifyPhone: Boolean = false
}
