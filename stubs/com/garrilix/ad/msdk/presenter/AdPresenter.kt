/* Stand-in for the ad module's page ad presenter (ad SDK not served): the banner slot stays
 * empty and hidden; the video ad is not shown. */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap

class AdPresenter(val activity: Activity) {

    var pageType: Int = 0
        private set
    var pageName: String = ""
        private set

    fun setPageTag(pageType: Int, pageName: String) {
        this.pageType = pageType
        this.pageName = pageName
    }

    /** No ad fills [container]: it is emptied and hidden. */
    fun show(container: ViewGroup?, activity: Activity) {
        container?.removeAllViews()
        container?.visibility = View.GONE
    }

    fun showVideoAd(activity: Activity, position: Int) {}

    companion object {
        private val presenters = WeakHashMap<Activity, AdPresenter>()

        @JvmStatic
        fun getInstance(activity: Activity): AdPresenter =
            synchronized(presenters) { presenters.getOrPut(activity) { AdPresenter(activity) } }
    }
}
