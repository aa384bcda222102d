/*
 * Offers a cash reward in a centered popup and drives the withdrawal through up to three steps. A
 * withdraw tap goes to startWithdraw, which binds Alipay first when the app config asks for it. It
 * may then show an ad transition and a reward video, and finally asks the view model for the
 * withdrawal result. The reward video's ContinueEvent, received through EventBus, re-enters
 * startWithdraw with true so the ad step is skipped. The observed result either shows a failure
 * toast or passes the money to successListener and dismisses.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogHomeRtaWithdrawBinding
import com.garrilix.walk.home.model.HomeRtaWithdrawViewModel
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlipayBindCallback
import unnamed.AlipayBindHelper
import unnamed.AppConfigHolder
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class HomeRtaWithdrawDialog(
    mActivity: Activity,
    private var showAdTransition: Boolean,
    private val successListener: (String) -> Unit,
    private val closeListener: () -> Unit
) : BaseCenterPopup(mActivity), AlipayBindCallback {

    private val activity = mActivity
    private var binding: DialogHomeRtaWithdrawBinding? = null
    private var alipayBindHelper: AlipayBindHelper? = null
    private val vm by lazy { HomeRtaWithdrawViewModel() }
    private val controller by lazy { ClickHandler() }

    companion object {
        /**
         * Builds the dialog, limits it to the screen's width and height through the shared
         * builder, and shows it; the returned view lets the caller dismiss it.
         */
        fun show(
            mActivity: Activity,
            showAdTransition: Boolean,
            successListener: (String) -> Unit,
            closeListener: () -> Unit
        ): BasePopupView {
            val popupView = HomeRtaWithdrawDialog(
                mActivity,
                showAdTransition,
                successListener,
                closeListener
            )
            DialogUtils.createBuilder(mActivity).apply {
                maxWidth(ScreenUtils.getScreenWidth(mActivity))
                maxHeight(ScreenUtils.getScreenHeight(mActivity))
                asCustom(popupView)
            }
            popupView.show()
            return popupView
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_home_rta_withdraw

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        alipayBindHelper = AlipayBindHelper(activity, this)
        binding?.apply {
            setController(this@HomeRtaWithdrawDialog.controller)

            val btnAnim: Animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            btnWithdraw.animation = btnAnim

            // A null config or flag counts as false and selects the second label.
            val isSignIn = AppConfigHolder.config?.isIs_show_zfb_sign_in
            if (isSignIn == true) {
                tvWithdraw.text = "立即提现至支付宝"
            } else {
                tvWithdraw.text = "开心收下"
            }
        }

        observeWithdrawResult()
        EventTracker.track(AppConstants.trackingPage, "cashpopup-show", "", "")
    }

    /**
     * Only requestRewardVideo registers this dialog, so the check avoids unregistering a
     * subscriber that was never added.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    inner class ClickHandler {

        fun onCloseClick() {
            EventTracker.track(AppConstants.trackingPage, "cashpopup-close-click", "", "")
            // Dismisses before notifying the caller, so closeListener runs after dismissal has
            // begun.
            dismiss()
            closeListener.invoke()
        }

        fun onWithdrawClick() {
            val isSignIn = AppConfigHolder.config?.isIs_show_zfb_sign_in
            if (isSignIn == true) {
                EventTracker.track(AppConstants.trackingPage, "cashpopup-ljlq-click", "", "")
            } else {
                EventTracker.track(AppConstants.trackingPage, "cashpopup-kxsx-click", "", "")
            }
            startWithdraw(false)
        }
    }

    override fun onAlipayBindSuccess() {
        // Bind results may arrive after the host activity is gone; both callbacks then do nothing.
        if (activity.isDestroyed) return
        EventTracker.track(AppConstants.trackingPage, "cashpopup-alipay-success", "", "")
        ToastHelper.showToast("绑定支付宝成功")
        // Clearing the flag makes the following startWithdraw skip the bind branch; without it the
        // call would start binding again.
        AppConfigHolder.config?.isIs_show_zfb_sign_in = false
        startWithdraw(false)
    }

    override fun onAlipayBindFailed(errorMsg: String?) {
        if (activity.isDestroyed) return
        ToastHelper.showToast("支付宝绑定不成功，打款失败")
    }

    /**
     * Branches in order: Alipay binding when the config flag is true, else the ad transition when
     * enabled and isWithdrawZfbSign is false, else the withdrawal request. For example, with the
     * flag false and showAdTransition true, a tap shows the ad, the ContinueEvent calls this with
     * true, and the second pass goes straight to requestTargetWithdrawResult.
     */
    private fun startWithdraw(isWithdrawZfbSign: Boolean) {
        val appConfig = AppConfigHolder.config
        if (appConfig?.isIs_show_zfb_sign_in == true) {
            AppConstants.trackingPage.setSignInPending(true)
            alipayBindHelper?.start()
        } else if (showAdTransition && !isWithdrawZfbSign) {
            ADTransitionDialog.show(
                activity,
                action = { requestRewardVideo() })
        } else {
            vm.requestTargetWithdrawResult()
        }
    }

    private fun requestRewardVideo() {
        // Registering here, and only once, lets onAnswerHomeSignInEvent receive the ContinueEvent
        // that follows the video even if the ad path runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        showRewardVideo(RewardVideoParam().apply {
            setTaskId("")
            setDid("")
            setPosition(BindEventConstants.HOME_SIGN_IN)
            setType(5000)
        }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerHomeSignInEvent(event: ContinueEvent?) {
        // Events for other positions are ignored, so only the HOME_SIGN_IN position set in
        // requestRewardVideo resumes the withdrawal.
        if (event != null && event.position == BindEventConstants.HOME_SIGN_IN) {
            startWithdraw(true)
        }
    }

    private fun observeWithdrawResult() {
        // Observing with the popup as owner ties delivery to the popup's lifecycle; each emitted
        // result goes to onWithdrawResult.
        vm.targetResult.observe(this, Observer { result ->
            onWithdrawResult(result)
        })
    }

    private fun onWithdrawResult(result: TargetWithdrawResultBean?) {
        if (activity.isDestroyed) return
        // A null result counts as a failed withdrawal and leaves the dialog open so the user can
        // tap again.
        if (result == null) {
            ToastHelper.showToast("提现失败，请稍后再试")
            return
        }

        EventTracker.track(AppConstants.trackingPage, "cashpopup-withdraw-success", "", "")

        successListener.invoke(result.money.toString())
        dismiss()
    }
}
