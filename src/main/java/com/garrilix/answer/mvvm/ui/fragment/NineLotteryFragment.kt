/*
 * A full-screen dialog fragment runs a nine-cell prize draw, then sends the outcome either to a
 * "come again" popup or into a cash withdrawal to Alipay or WeChat. Settings such as goType,
 * lotteryType and whetherJlsp sit in companion fields that createFragment writes before it builds
 * the fragment, and every method reads them. The view model does the requests and the ads. The
 * fragment reacts through the LiveData observers set up in createObserver: grid data goes to
 * bindData, a finished draw goes to an ad, the result popup or attemptWithdraw, and withdrawal
 * passes verification and account binding before commitWithdrawInfo. While a follow-up popup is
 * open, the host dialog is hidden rather than dismissed, so those observers keep receiving
 * results.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.FragmentManager

import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentNineLotteryBinding
import com.garrilix.answer.mvvm.ui.adapter.NineLotteryAdapter
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.NineLotteryResultDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.answer.mvvm.viewmodel.NineLotteryViewModel
import com.garrilix.answer.mvvm.viewmodel.WithdrawBaseViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.event.NineLotteryCloseEvent
import com.garrilix.common.event.NineLotteryFinishEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.mvvm.base.BaseVmDbDialogFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import me.hgj.jetpackmvvm.ext.view.gone

import org.greenrobot.eventbus.EventBus

import unnamed.AppConfigHolder
import unnamed.EventTracker
import unnamed.KvStore
import unnamed.MainThreadExecutor
import unnamed.StatsReporter
import unnamed.StatusBarHelper
import unnamed.SingleClickUtils

/**
 * createFragment builds the fragment with the no-argument form, so reportCallback takes its empty
 * default there. All configuration comes from the companion fields, not from constructor
 * arguments.
 */
class NineLotteryFragment constructor(reportCallback: (Int) -> Unit = {}) :
    BaseVmDbDialogFragment<NineLotteryViewModel, FragmentNineLotteryBinding>() {


    //抽奖弹窗关闭回调
    private var onCloseListener: CloseListener? = null

    // This is set to true by submitWithdraw, attemptWithdraw and showNineLotteryResultDialog, and
    // nothing in this class sets it back to false. Once it is true, onStart and onStop keep the
    // host dialog hidden.
    private var isDismiss: Boolean = false
    // This first holds the clock reading taken when Alipay binding starts. On a 200 binding result
    // it is replaced by the elapsed time. For example, a start of 1000 and an end of 3500 gives
    // 2500, and a value that is not positive is reported as "1".
    private var beforeTime = 0L

    // These are static, so every instance shares them. Each createFragment call overwrites them,
    // and the most recent call wins for any instance still alive.
    companion object {
        var TAG_NAME = "NineLotteryFragment"
            private set
        private var instance: NineLotteryFragment? = null
        var goType: Int? = 0
            private set
        var lotteryType: Int? = 0
            private set
        var whetherJlsp: Boolean = false
            private set

        fun createFragment(goType: Int? = 0, lotteryType: Int? = 0, whetherJlsp: Boolean = false): NineLotteryFragment {
            if (goType != this.goType) {
                NineLotteryFragment.goType = goType
            }
            NineLotteryFragment.lotteryType = lotteryType
            NineLotteryFragment.whetherJlsp = whetherJlsp
            Log.e("xiaoming", "新建的go_type："+this.lotteryType)
            // The companion keeps the newest instance, and showDialog shows this stored instance
            // rather than its own receiver.
            instance = NineLotteryFragment()
            return instance!!
        }

        /** The pass-level screen's name for createFragment: [goType] 1 is the pass-level lottery. */
        fun newInstance(goType: Int?): NineLotteryFragment = createFragment(goType)

        /** The tag the lottery is shown under. */
        val dialogTag: String
            get() = TAG_NAME

    }

    // This holds the last bind popup so that showPayBindDialog can close one that is still showing
    // before it opens another.
    private var payBindDialog: BasePopupView? = null

    // initAdapter creates this. The adapterNotifyData and changeLaunchData observers refresh it,
    // and it stays null until the grid data arrives with a non-empty list.
    private var nineLotteryAdapter: NineLotteryAdapter? = null
    // This is set to true just before a withdrawal ad in the goType 1 flow and reset to false in
    // initData. While it is true, onCloseClick resets the close counter instead of posting
    // NineLotteryCloseEvent.
    private var prepareToAd = false
    // Besides picking the account, this is the last argument to commitWithdrawInfo. It also
    // selects the icon in the payout popup and decides whether a verification result retries
    // through submitWithdraw (1) or attemptWithdraw (2).
    private var type = 2//1:微信，2：支付宝

    // This is the WeChat path: it always sets type to 1, whatever was chosen before. If a
    // verification step starts instead, the withdrawResult or phoneResult observer clears that
    // flag and calls this again, because type is then 1.
    private fun submitWithdraw() {
        isDismiss = true
        if(!handleVerification()) {
            type = 1
            val data = mViewModel.withdrawData.value
            mViewModel.commitWithdrawInfo(data?.money.toString(),
                data?.withdrawId.toString(),
                data?.type.toString(),
                "2",
                type.toString(),
            )
        }
    }

    // Returns true when it has started a verification step, and the caller then skips the commit.
    // Captcha takes precedence over phone authorisation. A null withdrawData, or both flags false,
    // returns false and lets the caller commit at once.
    private fun handleVerification(): Boolean {
        val data = mViewModel.withdrawData.value
        return when {
            data?.isVerifyCaptcha == true -> {
                //验证码验证
                mViewModel.geeTest(requireActivity(), data.captchaId, data.verifyMode)
                true
            }
            data?.isVerifyPhone == true -> {
                //手机号授权
                mViewModel.onePassLogin(requireActivity())
                true
            }
            else -> false
        }
    }

    /**
     * 抽提现特权
     */
    private fun onDrawClick() {
        // The button is disabled, the countdown hidden and the timer stopped, so that the
        // automatic draw cannot start a second draw on top of this one.
        mDatabind.startIv.isEnabled = false
        mDatabind.countDownTv.gone()
        mViewModel.stopCountDown()

        // lotteryType!! throws if createFragment was given a null lotteryType. The result comes
        // back through changeLaunchData or getResult.
        mViewModel.drawLottery(goType.toString(), "2", lotteryType!!)

        if(goType != 1) {
            EventTracker.trackEvent(
                AppConstants.appContext,
                "homepage-cash-raffle",
                "homepage-cash-raffle-click",
                "抽提现特权弹窗-抽奖"
            )
        } else {
            EventTracker.trackEvent(
                AppConstants.appContext,
                "cg-cash-raffle",
                "lottery-popup-click",
                "抽提现弹窗-抽奖"
            )
            // This is a persistent count of draw clicks in the goType 1 flow. The stored value is
            // read before the increment and written back only after the event is sent.
            val drawCount = KvStore.getInt("KEY_CLICK_WIN_ANSWER_DRAW_LOTTERY_COUNT", 0)
            val newCount = drawCount + 1
            EventTracker.trackEvent(
                AppConstants.appContext,
                "cg-cash-raffle",
                "count-lottery-popup-click", when (newCount) {
                    // The counts 1 to 4 get their own labels, and anything higher shares one. For
                    // example, a stored 4 becomes newCount 5 and is reported as "抽5次及以上".
                    1 -> "抽1次"
                    2 -> "抽2次"
                    3 -> "抽3次"
                    4 -> "抽4次"
                    else -> "抽5次及以上"
                }
            )
            KvStore.putInt("KEY_CLICK_WIN_ANSWER_DRAW_LOTTERY_COUNT", newCount)
        }
        // This event is sent on every draw, whatever the goType.
        EventTracker.trackEvent(AppConstants.appContext, "Cash-raffle-click", "", "")
    }

    /**
     * 提现
     */
    private fun attemptWithdraw() {
        // Branch order matters. First, a withdrawData amount under 0.3 with Alipay unbound forces
        // Alipay binding. Next, a view-model money under 0.3, or Alipay already bound, commits to
        // Alipay. Otherwise the user picks a method. The first check reads the string in
        // withdrawData and the second reads mViewModel.money. data!! throws if withdrawData is
        // empty. The grid is hidden, not dismissed, so the fragment lives on to hear the withdraw.
        isDismiss = true
        // Hiding instead of dismissing keeps the fragment and its observers alive for the binding
        // and withdraw results.
        dialog?.hide()
        val data = mViewModel.withdrawData.value
        // toFloatOrNull turns unparsable text into 0f, so such an amount counts as under 0.3. For
        // example, "abc" with Alipay unbound opens the Alipay bind popup.
        if((data?.money!!.toFloatOrNull() ?: 0f) < 0.3 && data?.bindZfb == false) {
            type = 2
            //未绑定之前强制支付宝绑定
            showPayBindDialog()
        } else if(mViewModel.money < 0.3) {
            if(!handleVerification()) {
                type = 2
                mViewModel.commitWithdrawInfo(
                    data?.money!!,
                    data?.withdrawId.toString(),
                    data?.type.toString(),
                    "2",
                    type.toString(),
                )
            }
        } else if(data?.bindZfb == true) {
            if(!handleVerification()) {
                type = 2
                mViewModel.commitWithdrawInfo(data?.money!!,
                    data?.withdrawId.toString(),
                    data?.type.toString(),
                    "2",
                    type.toString(),
                    )
            }
        } else {
           // showPayTypeSelectDialog applies !! to this money, so a null value throws there.
           showPayTypeSelectDialog(mViewModel.money)
        }

    }

    //提现到账弹窗
    private fun showWithdrawSuccessDialog(money: Double?) {
        // If the fragment is detached, this returns without showing anything.
        val context = activity ?: return

        val builder = XPopup.Builder(context)
        builder.shadowBgColor(Color.parseColor("#cc000000"))
        val dialog = MakePaymentDialog(
            context,
            money.toString(),
            if(type == 2) 0 else 1,
            "",
            "",
            true,
        ) {
            // This runs when the payout popup is closed. Only goType 1 sends the close event, but
            // the fragment is dismissed in every case.
            if (goType == 1 || mViewModel.withdrawData.value?.remainNum == 0) {
                if (goType == 1) {
                    EventTracker.trackEvent(
                        AppConstants.appContext,
                        "cg-cash-raffle",
                        "lottery-popup-click",
                        "抽提现弹窗-关闭"
                    )
                }
            }
            dismissWithResult(Any())
        }
        // Only callback type 2 is forwarded, and it reaches the listener as popup result 2.
        dialog.setCallback { type ->
            Log.e("xiaoming", "提现成功弹窗-回调："+onCloseListener)
            if (type == 2 && onCloseListener != null) {
                onCloseListener?.onPopupResult(2)
            }
        }

        // asCustom attaches the builder settings, including the shadow colour, to the popup before
        // it is shown.
        builder.asCustom(dialog)
        dialog.show()

        if(goType != 1) {
            EventTracker.trackEvent(
                AppConstants.appContext,
                "homepage-cash-raffle",
                "homepage-cash-raffle-show",
                "到账弹窗"
            )
        } else {
            EventTracker.trackEvent(
                AppConstants.appContext,
                "cg-cash-raffle",
                "lottery-popup-show",
                "提现到账弹窗"
            )
        }
    }

    private fun showCountDown(count: Long) {
        val view = mDatabind.countDownTv
        // The text is set even when the view is hidden. For example, a count of 3 shows "3
        // S后自动抽奖", while 0 hides the view.
        view.text = "$count S后自动抽奖"
        view.visibility = if (count <= 0L) View.GONE else View.VISIBLE
    }

    //刷新list列表
    private fun bindData(it: NineLotteryBean) {
        // A missing or non-numeric jlspNum counts as 0, which selects the start image without an
        // ad.
        val jlspNum = it.jlspNum?.toIntOrNull() ?: 0
        Log.e("xiaoming", "九宫格数据--jlspNum:$jlspNum")
        mDatabind.startIv.setImageResource(
            if (jlspNum > 0) R.mipmap.nine_lottery_start else R.mipmap.nine_lottery_start_no_ad
        )
        val dataList = it.dataList
        // An empty or null list leaves the previous adapter in place.
        if(!dataList.isNullOrEmpty()) {
            initAdapter(it.dataList!!)
        }
        // For lotteryType 1 or 2, the draw fires as soon as data arrives, because initView hides
        // the start button for these types. Each new emission of nineLotteryData starts another
        // draw.
        if (lotteryType == 1 || lotteryType == 2) {
            mViewModel.drawLottery(goType.toString(), "2", lotteryType!!)
        }
    }

    override fun initData() {

        // The view model gets the lottery type before the first request below uses it.
        mViewModel.setLotteryType(lotteryType!!)
        Log.e("xiaoming", "initView-go-type:$lotteryType")

        dialog?.apply {
            StatusBarHelper.setTransparent(dialog?.window)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val windowParams = dialog?.window?.attributes
            // windowParams!! throws if the dialog has no window. The dim amount is set to 0 even
            // though FLAG_DIM_BEHIND is added, and the black_80 root background gives the
            // darkening instead.
            windowParams!!.dimAmount = 0.0f
            // The window is made 200 px taller than the reported screen height, and the root
            // layout below matches it.
            windowParams.height = ScreenUtils.getScreenHeight(activity) + 200

            dialog?.window?.attributes = windowParams
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        prepareToAd = false

        val param = mDatabind.rootLayout.layoutParams
        param.apply {
            width = ScreenUtils.getScreenWidth(activity)
            height = ScreenUtils.getScreenHeight(activity) + 200
        }
        mDatabind.rootLayout.layoutParams = param
        mDatabind.rootLayout.setBackgroundColor(context?.resources?.getColor(R.color.black_80)!!)
        mViewModel.loadBottomAd(requireActivity())
        // This first request uses the fixed arguments "0" and "1", unlike the "2" that a real draw
        // sends.
        mViewModel.drawLottery("0", "1", lotteryType!!)
    }

    private fun onCloseClick() {
        // ClickUtils.isClickable throttles repeated taps, and a rejected tap does nothing at all.
        if(!ClickUtils.isClickable()) return
        // In the goType 1 flow after an ad, the counter is reset to 0 here and then incremented
        // below to 1. So a close after an ad counts as the first close.
        if (goType == 1) {
            if (!prepareToAd) {
                EventBus.getDefault().post(NineLotteryCloseEvent(true))
            } else {
                //恢复弹窗初始值
                KvStore.putInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT", 0)
            }
        }
        // Popup result 0 means the user closed the grid.
        onCloseListener?.onPopupResult(0)

        mViewModel.closeWithdraw()
        dismissWithResult(Any())

        if (goType != 1) {
            EventTracker.trackEvent(
                AppConstants.appContext,
                "homepage-cash-raffle",
                "homepage-cash-raffle-click",
                "抽提现特权弹窗-关闭"
            )
        } else {
            //关闭次数为3时展示插屏，为4时展示全屏广告
            val dismiss = KvStore.getInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT", 0) + 1
            KvStore.putInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT", dismiss)
            when (dismiss) {
                3 -> {
                    showInterAd(1004)
                }

                4 -> {
                    KvStore.putInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT", 0)
                    showFullScreenAd()
                }

                else -> {}
            }
            EventTracker.trackEvent(
                AppConstants.appContext,
                "cg-cash-raffle",
                "lottery-popup-click",
                "抽提现弹窗-关闭"
            )
        }
    }

    /**
     * 提现方式选择弹窗
     */
    private fun showPayTypeSelectDialog(money: Double?) {
        val context = activity ?: return
        val builder = XPopup.Builder(context)
        // money!! throws on null. A callback value of 0 means the picker was cancelled, and any
        // other value is the chosen pay type.
        val dialog =  WithdrawSelectPayTypeDialog(context, money!!) {
            if(it == 0) {
                setViewCreated(false)
            }else {
                type = it
                val data = mViewModel.withdrawData.value
                // && binds tighter than ||, so this reads as (Alipay and Alipay unbound) or
                // (WeChat and WeChat unbound). With null data neither side is true, and the code
                // goes on to submitWithdraw.
                if (type == 2 && data?.bindZfb == false || type == 1 && data?.bindWx == false) {
                    showPayBindDialog()
                } else {
                    submitWithdraw()
                }
            }
        }
        builder.asCustom(dialog)
        dialog.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showInterAd(posId: Int) {
        // If the fragment is detached, the ad is skipped without any message.
        if (activity == null) return
        val interPresenter = InterFullSinglePresenter.getInstance(activity!!)
        interPresenter.showAd(posId, activity!!)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showFullScreenAd() {
        if (activity == null) return
        val fullScreenPresenter = FullScreenPresenter.getInstance(activity!!)
        fullScreenPresenter.showAd(1015, null, activity!!)
    }


    // A new adapter replaces the grid's adapter each time, and the field keeps it for later
    // notifyDataSetChanged calls.
    private fun initAdapter(list: List<LotteryData>) {
        nineLotteryAdapter = NineLotteryAdapter(context, list)
        mDatabind.gridView.adapter = nineLotteryAdapter
    }

    /**
     * 支付宝/微信绑定弹窗
     */
    fun showPayBindDialog() {
        val context = activity ?: return
        // Only one bind popup is kept open at a time.
        if (payBindDialog?.isShow == true) {
            payBindDialog?.dismiss()
        }
        val builder = XPopup.Builder(context)
        // The current type tells the popup which account to bind. The first lambda handles "bind
        // now", and the trailing lambda handles closing the popup.
        val dialog = PayBindDialog(context, type, {
            if (goType != 1) {
                EventTracker.trackEvent(
                    AppConstants.appContext,
                    "homepage-cash-raffle",
                    "homepage-cash-raffle-click",
                    "打款失败弹窗-立即绑定"
                )
            } else {
                EventTracker.trackEvent(
                    AppConstants.appContext,
                    "cg-cash-raffle",
                    "lottery-popup-show",
                    "打款失败-立即绑定"
                )
            }
            //立即绑定，支付宝和微信绑定不同逻辑
            if (it == 2) {
                // An Alipay result arrives through bindingResult, and a WeChat result arrives
                // through callbackResult.
                beforeTime = TimeUtils.getCurrentTime()
                mViewModel.bindAlipay()
            } else {
                mViewModel.bindWechat(BindEventConstants.WECHAT)
            }
        }) {
            setViewCreated(false)
            // Closing the bind popup dismisses the fragment only for goType 1 or when no draws
            // remain.
            if (goType == 1 || mViewModel.withdrawData.value?.remainNum == 0) {
                dismissWithResult(Any())
                if (goType != 1) {
                    EventTracker.trackEvent(
                        AppConstants.appContext,
                        "homepage-cash-raffle",
                        "homepage-cash-raffle-click",
                        "打款失败弹窗-关闭"
                    )
                } else {
                    EventTracker.trackEvent(
                        AppConstants.appContext,
                        "cg-cash-raffle",
                        "lottery-popup-click",
                        "打款失败-关闭"
                    )
                }
            }
        }

        builder.asCustom(dialog)
        payBindDialog = dialog
        dialog.show()
        if (goType != 1) {
            EventTracker.trackEvent(
                AppConstants.appContext,
                "homepage-cash-raffle",
                "homepage-cash-raffle-show",
                "打款失败弹窗"
            )
        } else {
            EventTracker.trackEvent(
                AppConstants.appContext,
                "cg-cash-raffle",
                "lottery-popup-show",
                "打款失败弹窗"
            )
        }
    }

    // hide() keeps the fragment and its view model alive while the result popup is up. isDismiss
    // makes the lifecycle callbacks keep it hidden.
    private fun showNineLotteryResultDialog() {
        isDismiss = true
        dialog?.hide()

        // If the fragment is detached, this returns after hiding, and the host stays hidden.
        val context = activity ?: return

        val builder = XPopup.Builder(context)
        // Back press and outside taps are disabled, so the popup can only close through one of its
        // three callback values.
        builder.dismissOnBackPressed(false)
        builder.dismissOnTouchOutside(false)
        val resultDialog = NineLotteryResultDialog(context, lotteryType!!) {
            when(it) {
                0 -> {
                    Log.e("xiaoming", "type-0:"+onCloseListener)
                    if (onCloseListener != null) {
                        Log.e("xiaoming", "回调--onClose:")
                        // Choice 0 reports popup result 1 to the listener and then dismisses.
                        onCloseListener?.onPopupResult(1)
                    }

                    dismissWithResult(Any())
                }
                1 -> {
                    Log.e("xiaoming", "type-1")
                    if(goType == 1) {
                        prepareToAd = true
                    }
                    // Choice 1 continues through an ad: the view model switches to lottery type 2
                    // with ad scene 1, and the companion lotteryType stays unchanged. The failure
                    // lambda dismisses only for goType 1 or when no draws remain.
                    mViewModel.setLotteryType(2)
                    mViewModel.setAdScene(1)
                    mViewModel.showAdForWithdraw(requireActivity(), if(mViewModel.lotteryIndex == 2) 2 else 1) {
                        Log.e("xiaoming", "fail--ad-:")
                        if (goType == 1 || mViewModel.withdrawData.value?.remainNum == 0) {
                            dismissWithResult(Any())
                        }
                    }
                    KvStore.putInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT", 0)

                    EventTracker.trackEvent(AppConstants.appContext, "Cash-raffle-continue", "", "")
                }
                2 -> {
                    Log.e("xiaoming", "type-2")
                    if (onCloseListener != null) {
                        // Choice 2 asks the listener to retry and then dismisses.
                        onCloseListener?.onRetry()
                    }
                    dismissWithResult(Any())
                }

            }
        }
        builder.asCustom(resultDialog)
        resultDialog.show()
        if(goType != 1) {
            EventTracker.trackEvent(
                AppConstants.appContext,
                "homepage-cash-raffle",
                "homepage-cash-raffle-show",
                "下次再来弹窗"
            )
        } else {
            EventTracker.trackEvent(
                AppConstants.appContext,
                "cg-cash-raffle",
                "lottery-popup-show",
                "下次再来弹窗"
            )
        }
        // This failure event is sent every time the result popup is shown.
        EventTracker.trackEvent(AppConstants.appContext, "Cash-raffle-fail", "", "")
    }

    // DialogFragment.onStart shows its dialog again, so once isDismiss is set the dialog is
    // hidden right after super, or a host hidden by showNineLotteryResultDialog would reappear
    // on return to the foreground.
    override fun onStart() {
        super.onStart()
        if(isDismiss) {
            dialog?.hide()
        }
        Log.e("xiaoming", "dialog-fragment-onStart-isShowing:${getViewCreated()}")
    }

    // Once isDismiss is set, leaving the foreground keeps the host dialog hidden, so the
    // fragment lives on to hear a pending result.
    override fun onStop() {
        super.onStop()

        if(isDismiss) {
            dialog?.hide()
        }
        Log.e("xiaoming", "onStop")
    }


    override fun onDestroyView() {
        Log.e("xiaoming", "onDestroyView---")
        setViewCreated(false)
        // This closes the withdraw state in the view model before the view goes. The same event
        // name is also sent from initView, so it fires on both creation and teardown.
        mViewModel.closeWithdraw()

        StatsReporter.flush()

        EventTracker.trackEvent(AppConstants.appContext, "ctxtqtc_view", "", "")
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        Log.e("xiaoming", "onDetach---")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // This fires on every dismissal of the host dialog, in addition to any onPopupResult sent
        // by a specific path.
        onCloseListener?.onDismiss()
    }

    override fun onRequestPermissionsResult(
        code: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(code, permissions, grantResults)
        // For request code 1000, one-pass login runs whatever grantResults holds.
        if (code == 1000) {
            //调用一键登录
            YiDunAuthUtil.getInstance().loginByOnePass { accessToken, openId ->
                val list: MutableList<String> = mutableListOf()
                // The list holds the token and openId only when both are non-empty, and is empty
                // otherwise. The authResult observer reads it by position.
                if(accessToken.isNotEmpty() && openId.isNotEmpty()) {
                    list.add(accessToken)
                    list.add(openId)
                }
                mViewModel.authResult.value = list
            }
        }
    }


    override fun createObserver() {
        mViewModel.nineLotteryData.observe(this) {
            bindData(it)
        }
        mViewModel.withdrawData.observe(this) {
            // Changes to withdrawData are handed straight to the view model.
            mViewModel.onWithdrawDataChanged()
        }
        mViewModel.adapterNotifyData.observe(this) {
            nineLotteryAdapter?.notifyDataSetChanged()
        }
        mViewModel.changeLaunchData.observe(this) {
            //抽奖执行完变动界面状态
            val bean = mViewModel.nineLotteryData.value
            val list = bean?.dataList
            // get throws if lotteryIndex is outside the list, and a null list skips the reset.
            list?.get(mViewModel.lotteryIndex)?.select = false
            nineLotteryAdapter?.notifyDataSetChanged()
            // The follow-up step is posted to run later on the main thread, and it returns at once
            // if isHostUnavailable reports true.
            MainThreadExecutor.execute(object : Runnable {
                override fun run() {
                    if (isHostUnavailable()) {
                        return
                    }
                    var jlspNum = mViewModel.nineLotteryData.value?.jlspNum?.toIntOrNull() ?: 0
                    // whetherJlsp forces the path that skips the ad.
                    if (whetherJlsp) {
                        jlspNum = 0
                    }
                    Log.e("xiaoming", "jlspNum:$jlspNum")
                    // The choice depends on jlspNum and lotteryIndex. For example, jlspNum "3"
                    // shows an ad, using variant 2 when lotteryIndex is 2. With jlspNum 0, index 2
                    // opens the result popup and any other index goes to attemptWithdraw.
                    if (jlspNum > 0) {
                        if (goType == 1) {
                            prepareToAd = true
                        }
                        mViewModel.setAdScene(0)
                        mViewModel.showAdForWithdraw(requireActivity(), if (mViewModel.lotteryIndex != 2) 1 else 2) {
                            Log.e("xiaoming", "fail--ad-:")
                            if (goType == 1 || mViewModel.withdrawData.value?.remainNum == 0) {
                                dismissWithResult(Any())
                            }
                        }
                        KvStore.putInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT", 0)
                    } else if (mViewModel.lotteryIndex == 2) {
                        showNineLotteryResultDialog()
                    } else {
                        attemptWithdraw()
                    }
                }
            })
        }

        mViewModel.showCountDown.observe(this) {
            showCountDown(it)
        }
        //抽奖后根据结果分发处理
        mViewModel.getResult.observe(this) {
            // A Boolean result opens the result popup, and any other value starts the withdrawal.
            if(it is Boolean) {
                showNineLotteryResultDialog()
            } else {
                attemptWithdraw()
            }
        }
        mViewModel.callbackResult.observe(this) {
            //绑定回调事件
            if (it is WechatBean) {//绑定微信
                val bean = mViewModel.withdrawData.value
                bean?.bindWx = true
                ToastHelper.show("微信绑定成功")
                submitWithdraw()
            } else {
                showPayBindDialog()
                ToastHelper.show("绑定失败，请稍后再试！")
            }
        }
        mViewModel.bindingResult.observe(this) {
             //绑定支付宝
            when(it) {
                200 -> {
                    beforeTime = TimeUtils.getCurrentTime() - beforeTime
                    StatsReporter.report("Alipay-cashout", "1", if(beforeTime>0) beforeTime.toString() else "1")

                    val data = mViewModel.withdrawData.value
                    // Because bindZfb is now true, attemptWithdraw's first branch is skipped, so
                    // the binding prompt does not loop.
                    data?.bindZfb = true
                    ToastHelper.show("支付宝绑定成功")
                    attemptWithdraw()
                } else -> {
                    StatsReporter.report("Alipay-cashout", "0")
                    showPayBindDialog()
                    ToastHelper.show("支付宝绑定失败")
                }
            }
        }
        // Success shows the payout popup and then closes this fragment with the payout as its
        // result. A YiDunVerifyBean means the captcha passed, so the flag is cleared and the
        // matching withdrawal is retried. A failure closes the fragment only for goType 1 or when
        // no draws remain.
        mViewModel.withdrawResult.observe(this) {
            if(it is WithdrawResult) {
                showWithdrawSuccessDialog(mViewModel.money)
                dismissWithResult(it)
            } else if(it is YiDunVerifyBean) {
                //二次验证提现的
                val data = mViewModel.withdrawData.value
                data?.isVerifyCaptcha = false
                if(type == 1)submitWithdraw() else attemptWithdraw()
            } else if(it is RequestFailModel) {//接口请求失败
                ToastHelper.show(it.errMsg)
                val data = mViewModel.withdrawData.value
                if(goType == 1 || (data?.remainNum == 0)) dismissWithResult(Any())
            }
        }
        mViewModel.authResult.observe(this) {
            //一键登录回调
            if(it.isNotEmpty())
                // A non-empty list has both entries, because it is only ever filled in pairs.
                mViewModel.authExecuteCase(it[0], it[1])
            else mViewModel.authStatusCase(requireActivity())
        }
        // Any emission here counts as a passed phone check, and the withdrawal is retried on the
        // path that matches type.
        mViewModel.phoneResult.observe(this) {
            val bean = mViewModel.withdrawData.value
            bean?.isVerifyPhone = false
            if(type == 1)submitWithdraw() else attemptWithdraw()

        }

        // The view model can also end the fragment directly through this callback.
        mViewModel.setOnDismissCallback(object : WithdrawBaseViewModel.DismissCallback {
            override fun onDismiss() {
                Log.e("xiaoming", "消失了...")
                dismissWithResult(Any())
            }
        })

        mViewModel.dismissLiveData.observe(this) {
            dismissWithResult(Any())
            // Besides dismissing, this posts NineLotteryFinishEvent for other listeners.
            EventBus.getDefault().post(NineLotteryFinishEvent())
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            StatusBarHelper.setStatusBar(it)
            StatusBarHelper.setNavigation(activity)
        }
        when(lotteryType!!) {
            // These types draw automatically from bindData, so the controls stay hidden.
            1,2 -> {//不显示倒计时和按钮
                mDatabind.countDownTv.visibility = View.GONE
                mDatabind.startIv.visibility = View.GONE
                mDatabind.tipsTv.visibility = View.GONE
            }
            else -> {
                // The config value is multiplied by 1000. A missing config gives 0, which hides
                // the countdown and never starts it, while 5 gives 5000 and starts it.
                val autoJumpTime = (AppConfigHolder.config?.auto_jump_time ?: 0) * 1000L
                mDatabind.countDownTv.visibility = if(autoJumpTime <= 0L) View.GONE else View.VISIBLE
                if(autoJumpTime > 0L) mViewModel.startCountDown()
            }
        }
        // Taps within 700 ms of each other are collapsed into one draw.
        SingleClickUtils.setOnSingleClick(mDatabind.startIv, 700L) {
            onDrawClick()
        }

        mDatabind.closeIv.setOnClickListener {
            onCloseClick()
        }
        EventTracker.trackEvent(AppConstants.appContext, "ctxtqtc_view", "", "")
    }

    override fun layoutId(): Int {
        return R.layout.fragment_nine_lottery
    }

    fun isFullScreen(): Boolean {
        return true
    }

    // Popup result codes used here: 0 means the user closed the grid, 1 means the result popup was
    // closed, and 2 is forwarded from the payout popup. The default bodies let implementers
    // override only what they need.
    interface CloseListener {
        fun onPopupResult(type: Int)
        fun onRetry() {}
        fun onDismiss() {}
    }


    override fun onDestroy() {
        super.onDestroy()
        // The countdown is also stopped here in case the draw button was never pressed.
        mViewModel.stopCountDown()
    }

    fun getCloseListener(): CloseListener? {
        return onCloseListener
    }

    // Returns this so that the call can be chained, for example
    // createFragment(...).setCloseListener(l).showDialog(fm).
    fun setCloseListener(closeListener: CloseListener): NineLotteryFragment {
        onCloseListener = closeListener
        Log.e("xiaoming", "当前的listener:$onCloseListener")
        return this
    }


    fun setPayType(type: Int) {
        // attemptWithdraw, submitWithdraw and the pay-type picker all reassign this value later.
        this.type = type
    }

    fun getPayType(): Int {
        return type
    }

    fun showDialog(fragmentManager: FragmentManager?) {
        Log.e("xiaoming", "manager:"+fragmentManager)
        if (fragmentManager == null) return
        // A null manager makes this a no-op. The stored companion instance is shown under
        // TAG_NAME.
        instance?.show(fragmentManager, TAG_NAME)
        dialog?.show()
        Log.e("xiaoming", "show----")
    }


}
