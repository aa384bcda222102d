/*
 * Base for centered popups that adds two ad helpers, a reward video and a bottom ad, on top of the
 * popup-flag handling in BaseCenterPopupView. The reward presenter is fetched from
 * BestInterFullRewardAdPresenter.getInstance in onCreate, or lazily by showRewardVideo if that
 * runs first. onDismiss drops any EventBus registration of this popup before the base dismissal
 * runs.
 */
package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.BottomAdLoader
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.BottomADParam
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AdLoadCallback
import unnamed.AppConfigHolder
import unnamed.GoldListener
import unnamed.RewardVideoHelper

abstract class BaseCenterPopup(hostActivity: Activity) : BaseCenterPopupView(hostActivity) {


    private val hostActivity = hostActivity

    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null

    fun showRewardVideo(param: RewardVideoParam) {
        // Covers a call made before onCreate has stored the presenter.
        if (rewardAdPresenter == null) {
            rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(hostActivity)
        }

        val showType = param.showType
        val videoHelper = RewardVideoHelper(hostActivity, param.type)

        videoHelper.setTaskInfo(param.position, param.taskId, param.did)

        // A reward result is ignored here, while an error closes the popup.
        videoHelper.callback = object : GoldListener {
            override fun onGoldResult(bean: GoldBean?, did: String?) {

            }

            override fun onError(msg: String?) {
                dismiss()
            }
        }

        rewardAdPresenter?.loadAd(
            hostActivity, videoHelper.getModuleType(),
            AdLoadCallback(videoHelper)
        )
    }

    override fun onCreate() {
        super.onCreate()
        rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(hostActivity)
    }


    override fun onDismiss() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDismiss()
    }



    fun showBottomAd(layout: FrameLayout?, param: BottomADParam) {
        // Ads load only for non-VIP users with the dialog bottom-ad switch on in the app config;
        // otherwise the container is hidden, and a null container is left alone.
        if (!AppConstants.isVipUser() && AppConfigHolder.config.isDialog_bottom_ad_switch) {
            BottomAdLoader.getInstance(hostActivity).run {
                setup(param.isDialog,
                    param.module_type,param.did)
                load(hostActivity, layout)
            }
        } else {
            layout?.gone()
        }
    }

}
