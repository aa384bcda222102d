package unnamed

import android.content.Context
import android.util.Log

/**
 * Records the app's statistics events: an event [name], its [key] and the value [desc]. The
 * events go to the log under the tag "EventTracker".
 */
object EventTracker {
    private const val TAG = "EventTracker"

    /** [source] names where the event comes from (the app's constants or a context). */
    @JvmStatic
    fun track(source: Any?, name: String, key: String, desc: String) {
        Log.i(TAG, "$name/$key=$desc (${source?.javaClass?.simpleName})")
    }

    @JvmStatic
    fun trackEvent(context: Context?, name: String, key: String, desc: String) {
        track(context, name, key, desc)
    }
}
