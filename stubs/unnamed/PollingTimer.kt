package unnamed

import android.os.Handler
import android.os.Looper
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.ApiClient2

/**
 * Stands in for the ad platform's real-time (RTA) target check, an ad service that is not rebuilt:
 * after its short wait it asks the stand-in server (/ad/rta_target), which decides per user
 * whether this user is a target and with which amount; a failed check answers "not a target".
 */
class PollingTimer(private val callback: RtaTargetCallback) {
    private val handler = Handler(Looper.getMainLooper())
    private val client = ApiClient2()

    fun start() {
        handler.postDelayed({
            client.request("/ad/rta_target", "check", "rta", object : ApiClient2.ApiCallback<RtaIsTargetBean> {
                override fun onSuccess(data: RtaIsTargetBean?, status: Int, msg: String?) =
                    callback.onSuccess(data ?: RtaIsTargetBean(false))

                override fun onError(serverError: Boolean, status: Int, msg: String?) =
                    callback.onSuccess(RtaIsTargetBean(false))
            })
        }, 1000)
    }

    fun cancel() {
        handler.removeCallbacksAndMessages(null)
        client.cancel()
    }
}
