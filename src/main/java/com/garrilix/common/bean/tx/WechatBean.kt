package com.garrilix.common.bean.tx

/** The WeChat user that a WeChat sign-in returns. */
class WechatBean(
    var openid: String? = null,
    var nickname: String? = null,
    var headimgurl: String? = null,
    var province: String = "",
    var city: String = "",
    var sex: Int = 0,
    var unionid: String = ""
)
