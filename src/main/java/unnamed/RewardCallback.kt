package unnamed

/**
 * Receives a reward request's data with the server message, or a failure message.
 */
interface RewardCallback<T> {
    fun onSuccess(data: T?, msg: String?)

    fun onFailed(msg: String?)
}
