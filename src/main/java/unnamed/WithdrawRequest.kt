/*
 * Forwards a withdraw to ApiClient.userWithdraw and relays the answer to callback: the result and
 * status on success, the message and code on failure.
 */
package unnamed

import com.garrilix.common.bean.tx.UserWithdrawResultBean
import com.garrilix.common.network.ApiClient

/**
 * Withdraws a wallet rule: [isPrepay] "1" only checks (the answer's prepay is "1"), "2" pays.
 * [payType] 1 is WeChat, 2 Alipay.
 */
class WithdrawRequest(private val callback: ResultCallback<UserWithdrawResultBean>) {

    fun submit(withdrawId: String, isPrepay: String, phone: String, payType: String, source: String) {
        ApiClient.of(this).userWithdraw(withdrawId, isPrepay, payType, object : unnamed.ApiClient.Callback<UserWithdrawResultBean> {
            override fun onSuccess(result: UserWithdrawResultBean?, status: Int, msg: String?) {
                callback.onSuccess(result, status)
            }

            // The server-error flag is not passed on.
            override fun onError(severError: Boolean, errCode: Int, errMsg: String?) {
                callback.onError(errMsg, errCode)
            }
        })
    }
}
