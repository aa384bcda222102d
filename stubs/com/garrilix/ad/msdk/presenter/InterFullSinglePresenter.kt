/* Stand-in for the ad module's single interstitial presenter (ad SDK not served): one presenter
 * per activity; no ad is shown, the listener hears it shown and closed. */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import unnamed.AdEventListener
import java.util.WeakHashMap

class InterFullSinglePresenter private constructor(val activity: Activity) {

    /** The ad position of the last interstitial asked for. */
    var position: Int = 0
        private set

    fun show(position: Int, listener: AdEventListener?, activity: Activity) {
        this.position = position
        AdStandIn.play(activity, listener)
    }

    fun show(position: Int, activity: Activity) = show(position, null, activity)

    fun showAd(position: Int, activity: Activity) = show(position, null, activity)

    fun showInterAd(position: Int, activity: Activity) = show(position, null, activity)

    fun loadInterAd(position: Int, listener: AdEventListener?) = show(position, listener, activity)

    companion object {
        private val presenters = WeakHashMap<Activity, InterFullSinglePresenter>()

        @JvmField
        val INSTANCE = this

        @JvmStatic
        fun getInstance(activity: Activity): InterFullSinglePresenter =
            synchronized(presenters) { presenters.getOrPut(activity) { InterFullSinglePresenter(activity) } }

        @JvmStatic
        fun getPresenter(activity: Activity): InterFullSinglePresenter = getInstance(activity)

        @JvmStatic
        fun create(activity: Activity): InterFullSinglePresenter = getInstance(activity)
    }
}
