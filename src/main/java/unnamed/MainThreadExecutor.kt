package unnamed

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread after what is already queued there. */
object MainThreadExecutor {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun execute(runnable: Runnable) {
        handler.post(runnable)
    }
}
