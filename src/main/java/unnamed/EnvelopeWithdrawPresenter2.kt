/*
 * Sends a withdrawal request and passes its outcome to a WithdrawCallback2. The presenter is
 * itself the request's callback.
 */
package unnamed

import com.garrilix.common.bean.xyjb.EnvelopeWithdrawResultBean

class EnvelopeWithdrawPresenter2(private val listener: WithdrawCallback2) :
    ApiClient.Callback<EnvelopeWithdrawResultBean> {

    /**
     * One client per presenter, reused for every withdraw call.
     */
    private var api = ApiClient()

    private val tag = this::class.java.simpleName

    /**
     * Only errMsg reaches the listener; serverError and errCode are only logged.
     */
    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onWithdrawError(errMsg)
        LogUtil.log(tag, "serverError = $serverError errCode = ${errCode} errMsg = $errMsg")
    }

    override fun onSuccess(bean: EnvelopeWithdrawResultBean?, status: Int, msg: String?) {
        LogUtil.log(tag, "status = $status msg = $msg")
        // Success is reported as true whatever the status, and the bean passed on may be null.
        listener.onWithdrawResult(true, bean)
    }

    fun withdraw(money: String, type: String, withdraw_id: String, prepay: String, pay_type: String) {
        api.requestWithdraw(
            money, type, withdraw_id, prepay, pay_type, this
        )
    }
}
