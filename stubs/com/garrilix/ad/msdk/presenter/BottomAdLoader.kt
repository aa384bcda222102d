/* Stand-in for the ad module's bottom (native) ad loader (ad SDK not served): no ad fills the
 * container, which is emptied and hidden. */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap

class BottomAdLoader private constructor(val activity: Activity) {

    var isDialog: Boolean = false
        private set
    var moduleType: String? = null
        private set
    var did: String? = null
        private set

    /** Sets what the next ad is for: a dialog or a page, its module type and did. */
    fun setParams(isDialog: Boolean, moduleType: String?, did: String?) {
        this.isDialog = isDialog
        this.moduleType = moduleType
        this.did = did
    }

    fun setAdParams(isDialog: Boolean, moduleType: String?, did: String?) = setParams(isDialog, moduleType, did)

    fun prepare(isDialog: Boolean, moduleType: String?, did: String?) = setParams(isDialog, moduleType, did)

    fun setup(isDialog: Boolean, moduleType: String?, did: String?) = setParams(isDialog, moduleType, did)

    fun load(isDialog: Boolean, moduleType: String?, did: String?) = setParams(isDialog, moduleType, did)

    /** Shows the ad in [container]: none is there, so the container is emptied and hidden. */
    fun load(activity: Activity, container: ViewGroup?) {
        container?.removeAllViews()
        container?.visibility = View.GONE
    }

    fun show(activity: Activity, container: ViewGroup?) = load(activity, container)

    fun showAd(activity: Activity, container: ViewGroup?) = load(activity, container)

    fun showIn(activity: Activity, container: ViewGroup?) = load(activity, container)

    companion object {
        private val loaders = WeakHashMap<Activity, BottomAdLoader>()

        @JvmStatic
        fun getInstance(activity: Activity): BottomAdLoader =
            synchronized(loaders) { loaders.getOrPut(activity) { BottomAdLoader(activity) } }

        /** Nothing to fetch ahead for [activity]. */
        @JvmStatic
        fun load(activity: Activity) {
            getInstance(activity)
        }
    }
}
