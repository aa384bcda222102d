package unnamed

import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.network.ApiClient
import unnamed.ApiClient.Callback

/**
 * Trades a WeChat authorisation code for the user's WeChat profile at the server, for screens
 * that have no activity at hand (view models); [callback] hears the outcome.
 */
class WechatInfoRequester(private val callback: WechatBindCallback) {

    fun request(code: String?) {
        if (code.isNullOrEmpty()) {
            callback.onWechatLoginFailed("授权码为空")
            return
        }
        ApiClient.of(this).wechatLogin(code, object : Callback<WechatBean?> {
            override fun onSuccess(data: WechatBean?, code: Int, message: String?) {
                callback.onWechatLoginSuccess(data)
            }

            override fun onError(flag: Boolean, code: Int, message: String?) {
                callback.onWechatLoginFailed(message)
            }
        })
    }
}
