package unnamed

import android.os.Handler
import android.os.Looper

/** Runs work later on the main thread. */
object HandlerHelper {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }
}
