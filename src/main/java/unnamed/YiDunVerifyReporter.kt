package unnamed

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.network.ApiClient

/** Sends the one-tap phone login's token and access code to the server to verify the user's phone. */
class YiDunVerifyReporter(private val callback: ResultCallback<Any>) {

    fun report(userId: String?, token: String, accessToken: String) {
        ApiClient.of(this).yiDunPhoneAuth(token, accessToken, object : unnamed.ApiClient.Callback<BaseRequestModel> {
            override fun onSuccess(result: BaseRequestModel?, status: Int, msg: String?) {
                callback.onSuccess(result, status)
            }

            override fun onError(severError: Boolean, errCode: Int, errMsg: String?) {
                callback.onError(errMsg, errCode)
            }
        })
    }
}
