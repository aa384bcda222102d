/* Stand-in for the ad module's reward video manager (ad SDK not served): no video is shown, the
 * listener hears it shown and closed. */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import unnamed.AdEventListener
import java.util.WeakHashMap

class RewardVideoManager private constructor(val activity: Activity) {

    private var listener: AdEventListener? = null

    var moduleType: String? = null
        private set

    fun preload() {}

    fun loadAd(moduleType: String?, taskId: String?, did: String?) {
        this.moduleType = moduleType
    }

    fun setListener(listener: AdEventListener?) {
        this.listener = listener
    }

    fun showAd(position: Int, activity: Activity) = AdStandIn.play(activity, listener)

    companion object {
        private val presenters = WeakHashMap<Activity, RewardVideoManager>()

        @JvmStatic
        fun getInstance(activity: Activity): RewardVideoManager =
            synchronized(presenters) { presenters.getOrPut(activity) { RewardVideoManager(activity) } }
    }
}
