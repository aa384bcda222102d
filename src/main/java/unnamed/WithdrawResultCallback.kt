/*
 * Callback reporting a withdrawal result, with a nullable success flag and data, or an error
 * message.
 */
package unnamed

import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean

interface WithdrawResultCallback {
    fun onResult(success: Boolean?, result: NewerSignInWithdrawResultBean?)

    fun onError(message: String)
}
