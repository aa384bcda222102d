package unnamed

import com.garrilix.common.bean.tx.UserWalletBean
import com.garrilix.common.network.ApiClient

/** Loads the answer wallet (money, bound accounts, withdraw rules) for the withdraw task dialogs. */
class UserWalletRequest(private val callback: ResultCallback<UserWalletBean>) {

    fun load() {
        ApiClient.of(this).userWallet(object : unnamed.ApiClient.Callback<UserWalletBean> {
            override fun onSuccess(result: UserWalletBean?, status: Int, msg: String?) {
                callback.onSuccess(result, status)
            }

            override fun onError(severError: Boolean, errCode: Int, errMsg: String?) {
                callback.onError(errMsg, errCode)
            }
        })
    }
}
