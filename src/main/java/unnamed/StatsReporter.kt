/*
 * Sends stats reports through one lazily created ApiClient and ignores their results.
 */
package unnamed

import com.garrilix.common.bean.BaseRequestModel

object StatsReporter {

    private var reporter: ApiClient? = null

    @JvmStatic
    fun report(event_id: String, value1: String? = "", value2: String? = "", value3: String? = "", value4: String? = "") {
        // The client is created on the first report and reused afterwards. A flush before any
        // report does nothing, because reporter is still null.
        if (reporter == null) {
            reporter =  ApiClient()
        }
        reporter?.reportStats(
            event_id, value1, value2, value3, value4, object : ApiClient.Callback<BaseRequestModel> {
                override fun onSuccess(model: BaseRequestModel?, status: Int, msg: String?) {

                }

                override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {

                }
            }
        )
    }

    @JvmStatic
    fun flush() {
        reporter?.flush()
    }
}
