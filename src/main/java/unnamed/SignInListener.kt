package unnamed

/**
 * Learns whether a sign-in request succeeded, or gets its error message.
 */
interface SignInListener {
    fun onSignIn()

    fun onError(msg: String)
}
