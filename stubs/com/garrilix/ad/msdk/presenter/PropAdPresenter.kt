/* Stand-in for the ad module's in-page prop ad presenter (ad SDK not served): the slot stays
 * empty and hidden. */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.view.ViewGroup

class PropAdPresenter(val activity: Activity) {

    var type: Int = 0
        private set
    var pageName: String = ""
        private set

    fun setConfig(type: Int, pageName: String) {
        this.type = type
        this.pageName = pageName
    }

    fun show(container: ViewGroup?, activity: Activity) {
        container?.removeAllViews()
        container?.visibility = View.GONE
    }
}
