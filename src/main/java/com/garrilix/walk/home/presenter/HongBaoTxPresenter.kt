/*
 * Drives a red-packet withdrawal through a chain of checks. The withdrawal info fetched by
 * refreshWithdrawInfo is stored in withdrawInfo and re-run through processWithdrawInfo each time a
 * check is passed: payment binding, then captcha, then phone verification, then the withdrawal
 * request itself. Binding, captcha and phone steps finish in listener callbacks, which clear the
 * matching flag on the stored info and re-enter processWithdrawInfo. Every model reports back
 * through onSuccess or onError, and those split results by each model's request type. The host
 * hears 0 when phone verification is needed and 1 when a step failed.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.common.app.AppConstants
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.home.model.NewWithdrawMoneyModel
import com.garrilix.walk.home.model.WithdrawModel
import com.garrilix.walk.home.model.YiDunVerifyModel
import com.lxj.xpopup.XPopup
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import unnamed.AlipayBindCallback
import unnamed.AlipayBindHelper
import unnamed.EventTracker
import unnamed.LogUtil
import unnamed.NetworkChecker
import unnamed.PhoneVerifyModel
import unnamed.ResultListener
import unnamed.StatsReporter
import unnamed.UserManager
import unnamed.WechatBindCallback
import unnamed.WechatBindHelper

/**
 * callback receives 0 when the host must start phone verification and 1 after a bind or captcha
 * failure; no other values are passed in this class.
 */
class HongBaoTxPresenter(val activity: Activity, private val callback: (Int) -> Unit) :
    ResultListener<Any>, WechatBindCallback, AlipayBindCallback {
    private val tag = "HongBaoTxPresenter"
    /**
     * Each model and helper gets this presenter as its listener, so all their results arrive in
     * onSuccess, onError or the bind callbacks below.
     */
    private val homeModel: NewWithdrawMoneyModel = NewWithdrawMoneyModel(this)
    private val smsPresenter: WechatBindHelper = WechatBindHelper(activity, this)
    private val bindPresenter: AlipayBindHelper = AlipayBindHelper(activity, this)
    private val withdrawModel: WithdrawModel = WithdrawModel(this)
    private val captchaModel: YiDunVerifyModel = YiDunVerifyModel(this)
    private val phoneVerifyModel: PhoneVerifyModel = PhoneVerifyModel(this)

    /**
     * Created on the first verifyCaptcha call and reused afterwards; it reads withdrawInfo when a
     * result arrives, not the info passed to that call.
     */
    private var captchaListener: CaptchaListener? = null
    /**
     * The last info given to processWithdrawInfo; the bind, captcha and phone callbacks do nothing
     * while it is null.
     */
    private var withdrawInfo: HomeWithdrawMoneyInfo? = null
    /** 支付方式 1 微信 2 支付宝*/
    private var payType: Int = 1
    /**
     * Holds the bind start time in seconds until onAlipayBindSuccess overwrites it with the
     * elapsed duration.
     */
    private var startTime: Long = 0

    /**
     * The lambda handed to quick-login setup opens the SMS auth screen.
     */
    init {
        YiDunAuthUtil.getInstance().initQuickLogin(activity) {
            openMessageAuth("", "")
        }
    }

    /**
     * Only the confirm path runs callback; both buttons and the show itself are tracked as
     * separate events.
     */
    private fun showPayBindDialog(type: Int, callback: () -> Unit) {
        val popupView = XPopup.Builder(activity).asCustom(
            PayBindDialog(activity, type, {
                callback.invoke()
                EventTracker.trackEvent(
                    AppConstants.application, "redpacket-click",
                    "redpacket-popup-click", "打款失败弹窗-立即绑定"
                )
            }, {
                EventTracker.trackEvent(
                    AppConstants.application, "redpacket-click",
                    "redpacket-popup-click", "打款失败弹窗-关闭"
                )
            })
        )
        popupView.show()
        EventTracker.trackEvent(
            AppConstants.application, "redpacket-click",
            "redpacket-popup-show", "打款失败弹窗"
        )
    }

    /**
     * A null argument does nothing; otherwise txType is written back onto the info object and
     * mirrored into payType for the success dialog.
     */
    private fun processWithdrawInfo(data: HomeWithdrawMoneyInfo?) {
        data?.run {
            // Examples: money 0.5 with Alipay bound and WeChat unbound gives 2; 0.5 with both
            // bound gives 1; 0.2 always gives 2.
            txType = if (money >= 0.30) {
                if (isBind_ali && !isBind_wx) 2 else 1
            } else {
                2
            }
            payType = txType
            withdrawInfo = data
            when (txType) {
                1 -> {
                    if (!isBind_wx) {
                        showPayBindDialog(1) {
                            AppConstants.application.setLoading(true)
                            smsPresenter.login(tag)
                        }
                        // Returning here leaves the flow paused until a bind callback sets the
                        // flag and calls this method again.
                        return
                    }
                }
                2 -> {
                    if (!isBind_ali) {
                        showPayBindDialog(2) {
                            startTime = TimeUtils.currentTimeSeconds()
                            AppConstants.application.setLoading(true)
                            bindPresenter.startBind()
                        }
                        return
                    }
                }
                else -> {
                    //do nothing
                }
            }
            // Order matters: captcha is checked before phone, and the withdrawal is sent only once
            // both flags are false. For example, 0.5 becomes "0.5".
            if (is_verify_captcha) {
                verifyCaptcha(data)
            } else if (is_verify_phone) {
                callback.invoke(0)
            } else {
                requestWithdraw(money.toString(), txType.toString())
            }
        }
    }

    /**
     * Nothing is shown when the network is down or data is null.
     */
    private fun showWithdrawSuccessDialog(data: WithdrawResult?) {
        if (NetworkChecker.isNetworkAvailable(activity)) {
            data?.run {
                val builder = XPopup.Builder(activity).apply {
                        shadowBgColor(Color.parseColor("#cc000000"))
                    }
                val popupView = builder.asCustom(
                        MakePaymentDialog.Build().setModule(
                            true, "零门槛红包打款界面"
                        ).setDesc(
                            if (risk == 0 || riskTips == null) ""
                            else riskTips
                        ).setType(if (payType == 2) 0 else 1).setCallback {
                            // Confirming refreshes the home page and then shows the full-screen ad
                            // at position 10029.
                            EventBus.getDefault().post(
                                RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN)
                            )
                            showFullScreenAd(activity, 10029)
                        }.build(activity, money.toString())
                    )
                popupView.show()
                EventTracker.trackEvent(
                    AppConstants.application, "redpacket-click",
                    "redpacket-popup-show", "奖励到账弹窗"
                )
            }
        }
    }

    private fun showFullScreenAd(activity: Activity, positionId: Int) = InterFullSinglePresenter.getInstance(activity).show(positionId, null, activity)

    /**
     * Loading is turned on before anything else and is turned off by the listener callbacks or by
     * the empty-id branch.
     */
    private fun verifyCaptcha(infoModel: HomeWithdrawMoneyInfo) {
        AppConstants.application.setLoading(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    LogUtil.d(tag, "YiDunVerify onReady")
                }

                override fun onValidate(
                    result: String,
                    validate: String,
                    msg: String
                ) {
                    LogUtil.d(tag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtil.d(tag, "YiDunVerify 验证成功 ")
                        // Success here only starts the server check; its result comes back through
                        // onSuccess with verifyModelType.
                        submitCaptchaValidate(validate, withdrawInfo?.captcha_id ?: "")
                    } else {
                        onLoadingDismissed()
                        LogUtil.d(tag, "YiDunVerify 验证失败 ")
                        // An empty validate string leads to requestCaptcha on the captcha model.
                        requestCaptcha()
                    }
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    // Every close type, including a successful close, hides the loading indicator.
                    onLoadingDismissed()
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> LogUtil.d(tag, "YiDunVerify onClose 用户关闭验证码 ")
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            LogUtil.d(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }
                        Captcha.CloseType.TIP_CLOSE -> LogUtil.d(tag, "YiDunVerify onClose loading关闭")
                        else -> {
                            //do nothing
                        }
                    }
                }

                override fun onError(code: Int, msg: String) {
                    onLoadingDismissed()
                    LogUtil.d(tag, "YiDunVerify code = $code msg = $msg")
                }
            }
        }
        infoModel.let {
            if (!TextUtils.isEmpty(it.captcha_id)) {
                val captchaId = it.captcha_id ?: ""
                // Intelligent no-sense mode is used unless verify_mode equals the MODE_CAPTCHA
                // enum name exactly.
                val isModeCaptcha =
                    CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == it.verify_mode
                LogUtil.d(
                    tag,
                    "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha"
                )
                val configuration =
                    CaptchaConfiguration.Builder().captchaId(captchaId)
                        .mode(
                            if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                        ).listener(captchaListener)
                        .timeout(10000).debug(AppConstants.application.isDebug).build(
                            activity
                        )
                // The shared Captcha instance is re-initialised with this configuration on every
                // call.
                Captcha.getInstance().init(configuration).validate()
            } else {
                // Without a captcha id the flow stops here with no toast and no host callback.
                onLoadingDismissed()
            }
        }
    }

    private fun onLoadingDismissed() {
        AppConstants.application.setLoading(false)
    }

    fun requestPhoneVerify(phone: String?, code: String?) {
        phoneVerifyModel.request(UserManager.getInstance().userId, phone, code)
    }

    /**
     * Forwards the SMS code to the WeChat bind helper; its outcome arrives in
     * onWechatLoginSuccess.
     */
    fun submitSmsCode(smsCode: String) {
        smsPresenter.fetchToken(smsCode)
    }

    /**
     * Marks WeChat as bound on the stored info and resumes the flow.
     */
    override fun onWechatLoginSuccess(data: WechatBean?) {
        withdrawInfo?.run {
            withdrawInfo?.isBind_wx = true
            processWithdrawInfo(withdrawInfo)
        }
    }

    /**
     * Results that arrive while the network is unavailable are dropped.
     */
    override fun onSuccess(data: Any?, type: Int) {
        if (!NetworkChecker.isNetworkAvailable(activity)) return
        if (type == homeModel.getRequestType()) {//获取提现信息成功
            if (data is HomeWithdrawMoneyInfo) {
                processWithdrawInfo(data)
            }
        } else if (type == withdrawModel.resultCode) {
            if (data is WithdrawResult) {
                // payType is copied from the presenter because the result object does not carry it
                // from the request.
                data.payType = payType
                data.showCalendarRemind = false
                showWithdrawSuccessDialog(data)
            }
        } else if (type == captchaModel.verifyModelType) {//验证码校验成功
            if (data is YiDunVerifyBean) {
                if (data.isResult) {
                    withdrawInfo?.run {
                        // Clearing the flag lets the next pass skip the captcha and move on to the
                        // phone or withdraw step.
                        withdrawInfo?.is_verify_captcha = false
                        processWithdrawInfo(withdrawInfo)
                    }
                } else {
                    // A rejected captcha ends the flow and tells the host through callback 1.
                    ToastUtils.showToast("验证失败，请重新验证!")
                    callback.invoke(1)
                }
            }
        } else if (type == phoneVerifyModel.resultCode) {//手机号验证成功
            // Any non-null phone result counts as verified.
            data?.run {
                onPhoneVerifyDone()
            }
        }
    }

    fun requestWithdraw(money: String?, txType: String?) {
        // Empty strings end the call without a request or any callback.
        if (TextUtils.isEmpty(money) || TextUtils.isEmpty(txType)) {
            return
        }
        withdrawModel.request(UserManager.getInstance().userId, money, txType)
    }

    fun verifyPhone(phone: String?, code: String?) {
        requestPhoneVerify(phone, code)
    }

    override fun onAlipayBindSuccess() {
        withdrawInfo?.run {
            // Elapsed seconds are reported, with "1" for zero or negative; for example, a start at
            // 100 and success at 103 reports "3".
            startTime = TimeUtils.currentTimeSeconds() - startTime
            StatsReporter.report(
                "Alipay-cashout", "1", if (startTime <= 0) {
                    "1"
                } else {
                    startTime.toString()
                }
            )
            withdrawInfo?.isBind_ali = true
            processWithdrawInfo(withdrawInfo)
        }
    }

    /**
     * Shows the same toast and host callback as onAlipayBindFailed, but does not report the stat.
     */
    fun onAlipayBindError(msg: String?) {
        ToastHelper.showToast("绑定失败，请稍后再试！")
        callback.invoke(1)
    }

    fun verifyPhoneNumber() {
        // An empty access token or token falls back to the SMS auth screen; otherwise both are
        // sent for phone verification.
        YiDunAuthUtil.getInstance().loginByOnePass { accessToken, token->
            if (accessToken.isEmpty() || token.isEmpty()) {
                openMessageAuth("", "")
            } else {
                verifyPhone(accessToken, token)
            }
        }
    }

    fun refreshWithdrawInfo() {
        homeModel.request()
    }

    /**
     * Captcha errors notify the host with 1; other errors only show their message, and nothing is
     * shown when it is null.
     */
    override fun onError(errorMsg: String?, type: Int) {
        if (type == captchaModel.verifyModelType) {
            ToastUtils.showToast("验证失败，请重新验证!")
            callback.invoke(1)
        } else errorMsg?.run { ToastHelper.showToast(this) }
    }

    fun requestCaptcha() {
        captchaModel.requestVerify()
    }

    fun onPhoneVerifyDone() {
        withdrawInfo?.run {
            withdrawInfo?.is_verify_phone = false
            processWithdrawInfo(withdrawInfo)
        }
    }

    override fun onAlipayBindFailed(s: String?) {
        StatsReporter.report("Alipay-cashout", "0")
        ToastHelper.showToast("绑定失败，请稍后再试！")
        callback.invoke(1)
    }

    /**
     * Sends the validate string and captcha id to the captcha model; the server's verdict returns
     * in onSuccess.
     */
    fun submitCaptchaValidate(validate: String, captchaId: String) {
        captchaModel.reportVerifyError(validate, captchaId)
    }

    /**
     * The type and activityType arguments are not read; the screen receives only this presenter's
     * tag as "position".
     */
    fun openMessageAuth(type: String?, activityType: String?) {
        if (!NetworkChecker.isNetworkAvailable(activity)) return
        val intent = Intent(activity, MessageAuthActivity::class.java)
        intent.putExtra("position", tag)
        activity.startActivity(intent)
    }
}
