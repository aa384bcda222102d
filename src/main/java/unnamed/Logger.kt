package unnamed

import android.util.Log

/** Logs one named value under a tag. */
object Logger {
    @JvmStatic
    fun log(tag: String, key: String, value: Any?) {
        Log.d(tag, "$key = $value")
    }
}
