/*
 * Adapts two lambdas to ApiClient.Callback. Failures show a toast and are wrapped in a
 * RequestFailModel, while successes pass the result straight on.
 */
package unnamed

import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.utils.ToastUtils

/**
 * 统一处理接口请求的成功与失败回调
 */
class RequestCallback<T>(onSuccess:(T?)->Unit,
                         onFail: (RequestFailModel)->Unit): ApiClient.Callback<T> {
    private val onSuccessCallback = onSuccess
    private val onFailedCallback = onFail
    override fun onError(severError: Boolean, errCode: Int, errMsg: String?) {
        // Skips the toast for that one message, but the fail lambda still runs.
        if(errMsg!= "等待处理") {
            ToastUtils.showToast(errMsg)
        }
        // A null errMsg becomes the string "null" here.
        onFailedCallback(RequestFailModel(severError,errCode,errMsg.toString()))
    }

    override fun onSuccess(result: T?, status: Int, msg: String?) {
        onSuccessCallback(result)
    }
}
