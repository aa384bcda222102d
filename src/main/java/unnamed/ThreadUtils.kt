package unnamed

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread, now or after a delay. */
object ThreadUtils {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        main.postDelayed(task, delayMillis)
    }

    /** Runs [task] at once when called on the main thread, else posts it there. */
    @JvmStatic
    fun runOnMain(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else main.post(task)
    }
}
