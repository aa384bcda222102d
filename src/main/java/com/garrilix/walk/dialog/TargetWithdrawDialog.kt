/*
 * Shows a centered popup that offers a fixed cash withdrawal to Alipay. When the config's
 * isIs_show_zfb_sign_in flag is true, pressing withdraw starts Alipay binding; otherwise it
 * requests the withdrawal at once. A successful binding clears that flag and then makes the same
 * request. The result arrives through the shared view model's targetWithdrawResult, which onCreate
 * observes: a bean marks the config as withdrawn, passes the money to withdrawResultListener and
 * dismisses, while null only shows a failure toast. Closing calls closeListener after dismiss.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.jxjb.viewmodel.LoginViewModel
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogTargetWithdrawBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AlipayBindCallback
import unnamed.AlipayBindHelper
import unnamed.AppConfigHolder
import unnamed.EventTracker

/**
 * 1元提现弹窗
 */
@SuppressLint("ViewConstructor")
class TargetWithdrawDialog(
    private val mActivity: Activity,
    private val withdrawResultListener: (money: String) -> Unit,
    private val closeListener: () -> Unit
) : CenterPopupView(mActivity), AlipayBindCallback {

    private var binding: DialogTargetWithdrawBinding? = null
    /**
     * Built in onCreate with this dialog as its callback, so binding results come back to
     * onAlipaySuccess or onWithdrawFailed.
     */
    private var zfbSigner: AlipayBindHelper? = null

    companion object {

        /**
         * A single view model held in the companion, created on first use and shared by every
         * dialog instance.
         */
        private val vm: LoginViewModel by lazy { LoginViewModel() }

        fun show(
            mActivity: Activity,
            withdrawResultListener: (money: String) -> Unit,
            closeListener: () -> Unit
        ) {
            // Limits the popup to the full screen width and height.
            val dialogBuilder = DialogUtils.createBuilder(mActivity)
                .maxWidth(ScreenUtils.getScreenWidth(mActivity))
                .maxHeight(ScreenUtils.getScreenHeight(mActivity))

            val dialog = TargetWithdrawDialog(
                mActivity,
                { withdrawResultListener(it) },
                { closeListener() }
            )
            // Attaches the popup to the configured builder before show is called.
            dialogBuilder.asCustom(dialog)

            dialog.show()
            onShown(dialog)
        }

        // 弹窗显示后暂无额外处理
        private fun onShown(popupView: BasePopupView) {}
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_target_withdraw
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        zfbSigner = AlipayBindHelper(mActivity, this)
        binding?.let { dataBinding ->
            dataBinding.setClickHandler(ClickHandler())
            // 支付宝现金 的相关
            val lastMoneyFormat = "${AppConfigHolder.config?.rta_money ?: "0.00"}元"
            val spannableString = SpannableString(lastMoneyFormat)
            // Index just past the last character; for example, "1.00元" has length 5, so the span
            // covers index 4 only and draws just 元 at 27dp.
            val scaleRatio = spannableString.length
            val typefaceSpan = AbsoluteSizeSpan(27, true)
            spannableString.setSpan(
                typefaceSpan,
                scaleRatio - 1,
                scaleRatio,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            dataBinding.moneyTv.text = spannableString
            // 按钮动画
            val scaleAnim = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            dataBinding.withdrawBtn.animation = scaleAnim
        }
        observeWithdrawResult()
    }

    private fun observeWithdrawResult() {
        // 提现回调
        vm.targetWithdrawResult.observe(this) {
            onWithdrawResult(it)
        }
    }

    /**
     * 提现结果
     */
    private fun onWithdrawResult(bean: TargetWithdrawResultBean?) {
        // The result is dropped once the activity is destroyed, so no tracking, toast, listener
        // call or dismiss runs.
        if (mActivity.isDestroyed) {
            return
        }
        if (bean != null) {
            EventTracker.track(AppConstants.appContext, "1yuanpopup-withdraw-success", "", "")
            // 标记已提现
            AppConfigHolder.config.rta_is_tx = true
            withdrawResultListener.invoke("${bean.money}")
            ToastHelper.showToast("支付宝成功打款${bean.money}元")
            dismiss()
        } else {
            ToastHelper.showToast("支付宝打款失败，请重试")
        }
    }

    override fun onAlipaySuccess() {
        if (mActivity.isDestroyed) {
            return
        }
        EventTracker.track(AppConstants.appContext, "1yuanpopup-alipay-success", "", "")
        // Cleared so the next withdraw tap skips binding and requests the withdrawal directly.
        AppConfigHolder.config.isIs_show_zfb_sign_in = false
        ToastHelper.showToast("绑定支付宝成功")
        // 执行支付宝提现
        vm.requestTargetWithdrawResult()
    }

    /**
     * Only shows a toast; no request is made and the popup stays open.
     */
    override fun onWithdrawFailed(msg: String?) {
        if (mActivity.isDestroyed) {
            return
        }
        ToastHelper.showToast("未授权成功，提现失败")
    }

    /**
     * Handed to the binding as its click handler in onCreate.
     */
    inner class ClickHandler {
        fun onClose() {
            EventTracker.track(AppConstants.appContext, "1yuanpopup-close", "", "")
            dismiss()
            // closeListener runs after dismiss.
            closeListener.invoke()
        }
        fun onWithdraw() {
            // 连击
            if (!ClickUtils.canClick()) return
            EventTracker.track(AppConstants.appContext, "1yuanpopup-withdraw", "", "")

            // Only an explicit true starts binding; a null config or flag falls through to a
            // direct request.
            if (AppConfigHolder.config?.isIs_show_zfb_sign_in == true) {
                zfbSigner?.startBind()
            } else {
                vm.requestTargetWithdrawResult()
            }
        }
    }

    /**
     * Tracks an event each time the popup is shown.
     */
    override fun onShow() {
        super.onShow()
        EventTracker.track(AppConstants.appContext, "1yuanpopup-show", "", "")
    }
}
