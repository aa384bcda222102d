package unnamed

import android.app.Activity
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.network.ApiClient
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import unnamed.ApiClient.Callback

/**
 * Signs in with WeChat: [login] asks the WeChat app for an authorisation code (it comes back
 * through WXEntryActivity as a BindWXEvent), [fetchToken] trades the code for the user at the
 * server, which answers the session that the app then keeps.
 */
class WechatBindHelper(private val activity: Activity?, private val callback: WechatBindCallback) {

    /**
     * Opens WeChat's authorisation. The state carries [position] after the "wechat_sdk_bind_"
     * prefix, which WXEntryActivity hands back with the code so each flow picks its own codes.
     */
    fun login(position: String) {
        val context = activity ?: return
        val api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true)
        api.registerApp(WX_APP_ID)
        if (!api.isWXAppInstalled) {
            callback.onWechatLoginFailed("微信客户端未安装")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = STATE_PREFIX + position
        api.sendReq(req)
    }

    /** Whether WeChat is installed, so its authorisation can open. */
    fun isAvailable(): Boolean {
        val context = activity ?: return false
        return WXAPIFactory.createWXAPI(context, WX_APP_ID, true).isWXAppInstalled
    }

    /** Signs in at the server with the authorisation [code]. */
    fun fetchToken(code: String?) {
        if (code.isNullOrEmpty()) return
        ApiClient.of(this).wechatLogin(code, object : Callback<WechatBean?> {
            override fun onSuccess(data: WechatBean?, code: Int, message: String?) {
                if (activity == null || activity.isFinishing) return
                if (data?.token == null) {
                    callback.onWechatLoginFailed("登录失败")
                    return
                }
                UserManager.getInstance().signIn(data.token, data.user_id, data.nickname)
                UserManager.getInstance().setLogin(true)
                callback.onWechatLoginSuccess(data)
                callback.onWechatBindRefresh()
            }

            override fun onError(flag: Boolean, code: Int, message: String?) {
                if (activity == null || activity.isFinishing) return
                callback.onWechatLoginFailed(message)
            }
        })
    }

    companion object {
        /** The app's id at WeChat, the same that WXEntryActivity registers. */
        const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
        const val STATE_PREFIX = "wechat_sdk_bind_"
    }
}
