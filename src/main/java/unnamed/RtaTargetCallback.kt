/*
 * Callback for a target check: success gives the bean, failure a message.
 */
package unnamed

import com.garrilix.common.bean.RtaIsTargetBean

interface RtaTargetCallback {
  fun onSuccess(bean: RtaIsTargetBean)
  fun onError(message: String)
}
