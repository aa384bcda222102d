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

    /** The resume time of each page on show, by page. */
    private val pageStarts = HashMap<String, Long>()

    /** An event [event] of the page or flow [source]. */
    @JvmStatic
    fun trackEvent(source: Any?, event: String) {
        Log.i(TAG, "$event (${source?.javaClass?.simpleName})")
    }

    /** The page [context] (named [page], or by its class when empty) comes on show. */
    @JvmStatic
    fun onPageResumed(context: Context?, page: String) {
        pageStarts[pageName(context, page)] = System.currentTimeMillis()
    }

    /** The page goes off show: its time on show is recorded. */
    @JvmStatic
    fun onPageStopped(context: Context?, page: String) {
        val name = pageName(context, page)
        val start = pageStarts.remove(name) ?: return
        Log.i(TAG, "page $name shown ${System.currentTimeMillis() - start} ms")
    }

    private fun pageName(context: Context?, page: String) =
        page.ifEmpty { context?.javaClass?.simpleName ?: "" }
}
