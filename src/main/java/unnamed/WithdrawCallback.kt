package unnamed

import com.garrilix.common.bean.walk.WithdrawResult

/**
 * Outcome of a withdraw request: onSuccess gets the result bean, onWithdrawError gets a message text.
 */
interface WithdrawCallback {
  fun onSuccess(bean: WithdrawResult?)
  fun onWithdrawError(message: String)
}
