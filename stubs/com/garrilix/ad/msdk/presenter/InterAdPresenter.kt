/* Stand-in for the ad module's interstitial presenter (ad SDK not served): no ad is shown. */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import java.util.WeakHashMap

class InterAdPresenter private constructor(val activity: Activity) {

    var position: Int = 0
        private set

    fun showAd(activity: Activity, position: Int) {
        this.position = position
    }

    companion object {
        private val presenters = WeakHashMap<Activity, InterAdPresenter>()

        @JvmStatic
        fun getInstance(activity: Activity): InterAdPresenter =
            synchronized(presenters) { presenters.getOrPut(activity) { InterAdPresenter(activity) } }
    }
}
