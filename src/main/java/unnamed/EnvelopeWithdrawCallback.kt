/*
 * Callback reporting either envelope withdrawal info, which may be null, or an error message.
 */
package unnamed

import com.garrilix.common.bean.xyjb.EnvelopeWithdrawInfoBean

interface EnvelopeWithdrawCallback {

    fun onResult(result: EnvelopeWithdrawInfoBean?)

    fun onError(message: String?)
}
