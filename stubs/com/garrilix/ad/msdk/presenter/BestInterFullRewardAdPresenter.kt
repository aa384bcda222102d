/* Stand-in for the ad module's interstitial/full-screen/reward ad presenter (ad SDK not served):
 * one presenter per hosting activity; no ad is ever shown, the listener hears it shown and closed
 * (watched to its end). */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import unnamed.AdEventListener
import java.util.WeakHashMap

class BestInterFullRewardAdPresenter private constructor(val activity: Activity) {

    /** The module type of the last video asked for. */
    var moduleType: String? = null
        private set

    /** Nothing to fetch ahead: the stand-in has no ad to load. */
    fun preloadAd() {}

    /** Plays the reward video for [moduleType]; [listener] hears it shown and closed. */
    fun loadAd(activity: Activity, moduleType: String?, listener: AdEventListener?) {
        this.moduleType = moduleType
        AdStandIn.play(activity, listener)
    }

    fun show(activity: Activity, moduleType: String?, listener: AdEventListener?) = loadAd(activity, moduleType, listener)

    fun showAd(activity: Activity, moduleType: String?, listener: AdEventListener?) = loadAd(activity, moduleType, listener)

    companion object {
        private val presenters = WeakHashMap<Activity, BestInterFullRewardAdPresenter>()

        @JvmField
        val INSTANCE = this

        /** The presenter bound to [activity], created on first use. */
        @JvmStatic
        fun getInstance(activity: Activity): BestInterFullRewardAdPresenter =
            synchronized(presenters) { presenters.getOrPut(activity) { BestInterFullRewardAdPresenter(activity) } }

        @JvmStatic
        fun getPresenter(activity: Activity): BestInterFullRewardAdPresenter = getInstance(activity)
    }
}
