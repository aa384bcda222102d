/* Stand-in for the ad module's entry (splash-style) ad presenter (ad SDK not served): no ad is
 * shown, the listener hears it shown and closed. */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import unnamed.AdEventListener
import java.util.WeakHashMap

class EnterAdPresenter private constructor(val activity: Activity) {

    private var listener: AdEventListener? = null

    var position: Int = 0
        private set

    fun setAdListener(listener: AdEventListener?) {
        this.listener = listener
    }

    fun showAd(activity: Activity, position: Int) {
        this.position = position
        AdStandIn.play(activity, listener)
    }

    companion object {
        private val presenters = WeakHashMap<Activity, EnterAdPresenter>()

        @JvmStatic
        fun getInstance(activity: Activity): EnterAdPresenter =
            synchronized(presenters) { presenters.getOrPut(activity) { EnterAdPresenter(activity) } }
    }
}
