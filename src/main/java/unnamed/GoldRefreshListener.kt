package unnamed

/** Failures of the step page's requests that the page reports (user info, steps, red packet, captcha, withdraw). */
interface GoldRefreshListener {
    fun onTaskError(msgError: String)

    fun onUserInfoError(error: String)

    fun onStepError(stepError: String)

    fun onRedPacketError(error: String)

    fun onCaptchaError(errorMsg: String)

    fun onNewerSignInWithdrawError(errorMsg: String)
}
