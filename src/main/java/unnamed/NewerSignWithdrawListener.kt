package unnamed

import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean

/**
 * Receives the newcomer's second-step sign-in withdraw info (may be null), or an error message.
 */
interface NewerSignWithdrawListener {
    fun onSuccess(bean: NewerSecondSignInWithdrawInfoBean?)

    fun onError(msg: String)
}
