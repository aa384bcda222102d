/* Stand-in for the ad module's ad loader (ad SDK not served): no ad is shown. */
package com.garrilix.ad.msdk.presenter

import android.app.Activity

class AdLoader private constructor(val activity: Activity?) {

    var position: Int = 0
        private set

    fun showAd(activity: Activity?, position: Int) {
        this.position = position
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity?): AdLoader = AdLoader(activity)
    }
}
