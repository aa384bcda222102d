package unnamed

import android.content.Context

/** Gives the device's advertising id (OAID), or null when the device has none. */
interface OaidProvider {
    fun getOaid(context: Context?): String?
}
