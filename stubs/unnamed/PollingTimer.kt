package unnamed

import android.os.Handler
import android.os.Looper
import com.garrilix.common.bean.RtaIsTargetBean

/**
 * Asks the ad platform's real-time (RTA) check whether this user is its target, after a short
 * wait. No ad platform runs here (ad services are stand-ins), so the answer is "not a target".
 */
class PollingTimer(private val callback: RtaTargetCallback) {
    private val handler = Handler(Looper.getMainLooper())

    fun start() {
        handler.postDelayed({ callback.onSuccess(RtaIsTargetBean(false)) }, 1000)
    }

    fun cancel() {
        handler.removeCallbacksAndMessages(null)
    }
}
