package unnamed

/** The reply callback that the clients deliver to, on the main thread. */
class ApiClient {
    interface Callback<T> {
        /** [data] is the reply's result; [code] and [message] its status and msg. */
        fun onSuccess(data: T, code: Int, message: String?)

        /** [serverError] is true when the server answered with a status other than success. */
        fun onError(serverError: Boolean, code: Int, message: String?)
    }
}
