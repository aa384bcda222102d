/*
 * Callback pair for an envelope award: a nullable result bean, or a message.
 */
package unnamed

import com.garrilix.common.bean.xyjb.EnvelopeAwardResultBean

interface EnvelopeAwardListener {
    fun onSuccess(data : EnvelopeAwardResultBean?)
    fun onFailure(msg : String)
}
