package unnamed

/** Hears whether the ad id configuration arrived: the status code and the server's message. */
interface AdIdConfigListener {
    fun onSuccess(code: Int, msg: String?)

    fun onFail(code: Int, msg: String?)
}
