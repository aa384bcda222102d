/* Stand-in for the ad module's full-screen video presenter (ad SDK not served): one presenter per
 * activity; no ad is shown, the listener hears it shown and closed. */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import unnamed.AdEventListener
import java.util.WeakHashMap

class FullScreenPresenter private constructor(val activity: Activity) {

    var position: Int = 0
        private set

    fun showAd(position: Int, listener: AdEventListener?, activity: Activity) {
        this.position = position
        AdStandIn.play(activity, listener)
    }

    fun showFullScreenAd(position: Int, activity: Activity) = showAd(position, null, activity)

    companion object {
        private val presenters = WeakHashMap<Activity, FullScreenPresenter>()

        @JvmField
        val INSTANCE = this

        @JvmStatic
        fun getInstance(activity: Activity): FullScreenPresenter =
            synchronized(presenters) { presenters.getOrPut(activity) { FullScreenPresenter(activity) } }
    }
}
