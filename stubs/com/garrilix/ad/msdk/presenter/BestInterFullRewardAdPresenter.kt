/* Stand-in for the ad module's interstitial/full-screen/reward ad presenter (ad SDK not served):
 * one presenter per hosting activity; no ad is ever shown. */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import java.util.WeakHashMap

class BestInterFullRewardAdPresenter private constructor(val activity: Activity) {

    companion object {
        private val presenters = WeakHashMap<Activity, BestInterFullRewardAdPresenter>()

        /** The presenter bound to [activity], created on first use. */
        @JvmStatic
        fun getInstance(activity: Activity): BestInterFullRewardAdPresenter =
            synchronized(presenters) { presenters.getOrPut(activity) { BestInterFullRewardAdPresenter(activity) } }
    }
}
