package unnamed

import com.garrilix.common.bean.tx.WechatBean

/** What a WeChat sign-in started by WechatBindHelper reports back. */
interface WechatBindCallback {
    fun onWechatLoginSuccess(wechatBean: WechatBean?)

    /** The binding changed on the server: screens reload the user. */
    fun onWechatBindRefresh() {}

    fun onWechatLoginFailed(errorMessage: String?) {}
}
