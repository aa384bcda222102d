/* Part of the stand-in for the ad module (ad SDK not served): the way every stand-in presenter
 * plays an ad. No ad is shown; the listener hears the ad open and close on the main thread, as
 * after an ad watched to its end. */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdEventListener

internal object AdStandIn {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Reports shown, then closed, to [listener], unless [activity] is finishing by then. */
    fun play(activity: Activity?, listener: AdEventListener?) {
        if (listener == null) return
        mainHandler.post {
            if (activity != null && activity.isFinishing) return@post
            listener.onAdShow()
            listener.onAdClose()
        }
    }
}
