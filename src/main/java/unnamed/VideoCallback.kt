package unnamed

/** Hears whether a video page event reached the server. */
interface VideoCallback {
    fun onEventReported(taskCode: String?, eventCode: String?)

    fun onEventFailed(msg: String?)
}
