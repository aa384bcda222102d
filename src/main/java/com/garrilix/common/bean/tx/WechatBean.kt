package com.garrilix.common.bean.tx

/** The WeChat user that a WeChat sign-in returns, with the session it signed in: token and user id. */
class WechatBean(
    var token: String? = null,
    var user_id: String? = null,
    var openid: String? = null,
    var nickname: String? = null,
    var headimgurl: String? = null,
    var province: String = "",
    var city: String = "",
    var sex: Int = 0,
    var unionid: String = ""
)
