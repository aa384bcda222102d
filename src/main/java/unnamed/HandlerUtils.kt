package unnamed

import android.os.Handler
import android.os.Looper

/** Runs tasks later on the main thread. */
object HandlerUtils {
    private val handler = Handler(Looper.getMainLooper())

    fun postDelayed(task: Runnable, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }
}
