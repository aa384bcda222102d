/*
 * Base for small center popups. Creation touches the presenter singleton for the host activity,
 * and dismissal first unregisters the popup from the default EventBus, guarded so popups that
 * never registered are unaffected.
 */
package com.garrilix.jxjb.ui.base

import android.app.Activity
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.lxj.xpopup.core.CenterPopupView
import org.greenrobot.eventbus.EventBus

abstract class BaseSmallCenterPopup protected constructor(private val activity: Activity) :
    CenterPopupView(activity) {


    override fun onCreate() {
        super.onCreate()
        BestInterFullRewardAdPresenter.getInstance(activity)
    }

    override fun onDismiss() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDismiss()
    }

}
