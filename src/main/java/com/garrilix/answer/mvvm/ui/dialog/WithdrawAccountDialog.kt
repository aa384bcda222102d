/*
 * Popup that shows a finished withdrawal: amount, title, subtitle and a badge, with a bottom ad.
 * Every dismissal goes through the overridden dismiss, which first requests an interstitial ad on
 * the activity. The continue button then also runs continueAnswerListener. Empty title and
 * subtitle fall back to fixed texts.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.garrilix.ad.msdk.presenter.BottomAdLoader
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawAccountBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.ActionCallback
import unnamed.AppConfigHolder
import unnamed.InterFullSingleAdManager
import unnamed.LogUtil

@SuppressLint("ViewConstructor")
class WithdrawAccountDialog(
    private val activity: Activity,
    private val amount: String?,
    private val title: String?,
    private val subtitle: String?,
    private val badge: Int?,
    private val continueAnswerListener: ActionCallback<Unit>,

) : BaseCenterPopupView(activity) {

    private var binding: DialogWithdrawAccountBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_account
    }
    fun loadBottomAd( layout: FrameLayout?, adParam: BottomADParam) {
        // For VIP users, or when the dialog bottom-ad switch is off in the app config, the
        // container is hidden and no ad loads; a null layout is skipped by ?.
        if (AppConstants.isVipUser() || !AppConfigHolder.config.isDialog_bottom_ad_switch) {
            layout?.gone()
            return
        }
        val adLoader = BottomAdLoader.getInstance(activity)
        // The loader's parameters are set before show, so the ad is loaded with this dialog's
        // module type and id.
        adLoader.setParams(adParam.isDialog, adParam.module_type, adParam.did)
        adLoader.show(activity, layout)
    }
    override fun dismiss() {
        // The interstitial is requested on every dismissal, whether from close, continue or any
        // other caller, before the popup itself closes.
        InterFullSingleAdManager.showInterFullSingle(activity, 10009)
        super.dismiss()
    }

    inner class WithdrawAccountClickHandler {

        fun onCloseClick() {
            dismiss()
        }

        fun onContinueClick() {
            dismiss()
            // The continue callback runs after dismiss, so it follows the interstitial request.
            continueAnswerListener.invoke()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { binding ->
            binding.dialogListener = WithdrawAccountClickHandler()
            binding.badge = badge
            LogUtil.d("提现文本",title+"  "+subtitle)
            binding.tvTitleTwo.text = if (TextUtils.isEmpty(title)) "提现任务" else title
            binding.tvDescription.text = if (TextUtils.isEmpty(subtitle)) "已全部完成" else subtitle
            // The amount is shown with a leading "+", so "5" is displayed as "+5".
            binding.tvMoney.text = "+"+amount
            // 加载底部广告
            loadBottomAd(binding.ttAdContainer, BottomADParam(true, "我的钱包提现", ""));

        }
    }
}
