package unnamed

/**
 * Sends one ad statistics record to the server as the event [adId]: platform and ad type, then
 * status and action, then the ad's source with any extra value.
 */
class EventReporter {
    private val client = ApiClient()

    fun report(adId: String, platform: String, adType: String, status: String, action: String, source: String, extra: String) {
        client.reportStats(adId, "$platform/$adType", status, action, "$source/$extra", object : ApiClient.Callback<Any> {
            override fun onSuccess(data: Any?, code: Int, message: String?) {}

            override fun onError(serverError: Boolean, code: Int, message: String?) {}
        })
    }
}
