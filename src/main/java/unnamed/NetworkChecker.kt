package unnamed

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a connected network (false without a context). */
object NetworkChecker {
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
