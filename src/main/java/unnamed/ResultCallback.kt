package unnamed

/**
 * Receives a request's result or error message, each with the response status code.
 */
interface ResultCallback<T> {
    fun onSuccess(data: T?, code: Int)

    fun onError(msg: String?, code: Int)
}
