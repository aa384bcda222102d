/*
 * Starts an envelope withdrawal through ApiClient and passes itself as the request callback. It
 * relays the outcome to the supplied listener: a possibly null bean on success, or only the error
 * message on failure. Both paths are logged.
 */
package unnamed

import com.garrilix.common.bean.xyjb.EnvelopeWithdrawInfoBean

class EnvelopeWithdrawPresenter(listener: EnvelopeWithdrawCallback) :
    ApiClient.Callback<EnvelopeWithdrawInfoBean> {

    private val TAG = EnvelopeWithdrawPresenter::class.java.simpleName
    private var withdrawModel = ApiClient()
    private var listener = listener

    fun withdraw(hongbao_id: String) {
        withdrawModel.withdrawEnvelope(hongbao_id, this)
    }


    /**
     * serverError and errCode reach only the log, not the listener.
     */
    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onError(errMsg)
        LogUtil.log(TAG, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(bean: EnvelopeWithdrawInfoBean?, status: Int, msg: String?) {
        LogUtil.log(TAG, "status = $status msg = $msg")
        listener.onResult(bean)
    }

}
