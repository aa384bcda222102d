package unnamed

import com.garrilix.common.bean.walk.WithdrawResult

/**
 * Outcome of a withdraw request: onSuccess gets the result bean, onError4 gets a message text.
 */
interface WithdrawCallback {
  fun onSuccess(bean: WithdrawResult?)
  fun onError4(message: String)
}
