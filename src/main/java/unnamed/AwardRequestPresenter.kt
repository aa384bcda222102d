/*
 * Sends an award request through its own ApiClient and passes the outcome to the
 * EnvelopeAwardListener it was given. requestAward starts the call, and the presenter itself
 * receives the result as the callback. Each result is logged under the class name before or after
 * being handed on.
 */
package unnamed

import com.garrilix.common.bean.xyjb.EnvelopeAwardResultBean

/**
 * @Description: 领取
 */
class AwardRequestPresenter(private var listener: EnvelopeAwardListener) :
    ApiClient.Callback<EnvelopeAwardResultBean?> {

    private var requestHelper: ApiClient = ApiClient()
    private val tag = AwardRequestPresenter::class.java.simpleName
    fun requestAward() {
        // This presenter is its own callback, so results arrive in onError or
        // onSuccess.
        requestHelper.request(this)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        // Only the message reaches the listener; the server flag and error code are just logged.
        listener.onFailure(errMsg)
        LogUtil.log(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(bean: EnvelopeAwardResultBean?, status: Int, msg: String?) {
        LogUtil.log(tag, "status = $status msg = $msg")
        listener.onSuccess(bean)
    }
}
