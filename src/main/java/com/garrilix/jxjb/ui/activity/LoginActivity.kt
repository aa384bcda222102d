/*
 * Shows a login screen with Alipay and WeChat sign-in, a skip button, a money amount and an
 * agreement checkbox. Successful logins, skip and the back key all end in jumpToHome. Clicks start
 * a login on one of two helpers created in initView, and their results come back through the
 * WechatBindCallback and AlipayBindCallback methods. WeChat auth codes arrive separately as
 * EventBus BindWXEvents, which are passed on to fetchToken. A success can arrive while the screen
 * is paused, so the two pending flags record it and onResume makes the deferred jump, with resumed
 * deciding whether navigation may happen now.
 */
package com.garrilix.jxjb.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.jxjb.viewmodel.LoginViewModel
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ActivityLoginBinding
import com.garrilix.walk.home.activity.HomeActivity

import me.hgj.jetpackmvvm.ext.view.visible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AlipayBindCallback
import unnamed.AlipayBindHelper
import unnamed.AppConfigHolder
import unnamed.KvStore
import unnamed.SingleClickUtils
import unnamed.StatusBarHelper
import unnamed.EventTracker
import unnamed.ViewHeightHelper
import unnamed.WechatBindCallback
import unnamed.WechatBindHelper

class LoginActivity : BaseDbActivity<LoginViewModel, ActivityLoginBinding>(), WechatBindCallback,
    AlipayBindCallback {

    /**
     * Set when a login succeeds while the screen is not resumed; onResume consumes it and
     * navigates.
     */
    private var loginSuccessPending = false
    /**
     * Same role for the withdraw result delivered to the observer in createObserver.
     */
    private var withdrawSuccessPending = false
    private var alipayHelper: AlipayBindHelper? = null
    /**
     * Mirrors cbAgreement. Both login clicks read it, but only when the config sets
     * isAgreementRequired.
     */
    private var agreementChecked = false
    /**
     * True from onResume until onPause or onStop. It decides whether a success navigates at once
     * or is deferred.
     */
    private var resumed = false

    private var wechatPresenter: WechatBindHelper? = null
    /**
     * Sent to HomeActivity as "newer_red_packet_withdraw_way": 2 after tapping Alipay, 1 after
     * tapping WeChat or skip. It is set on click, so the last button tapped wins.
     */
    private var withdrawWay = 1

    private fun initEvent() {
        SingleClickUtils.setOnSingleClick(mDatabind.dctvAlipayLogin) {
            loginSuccessPending = false
            AppConstants.loginPage.isInLoginFlow = true
            EventTracker.trackEvent(AppConstants.loginPage, "loginpage-Alipay")
            // The event is tracked and the flow flag set before this gate, so a tap blocked by the
            // unchecked box still counts as entering the flow.
            if (AppConstants.loginPage.isAgreementRequired && !agreementChecked) {
                ToastHelper.showToast("请先勾选同意协议")
                return@setOnSingleClick
            }
            withdrawWay = 2
            alipayHelper?.login()
        }

        SingleClickUtils.setOnSingleClick(mDatabind.sclWechatLogin) {
            loginSuccessPending = false
            AppConstants.loginPage.isInLoginFlow = true
            EventTracker.trackEvent(AppConstants.loginPage, "loginpage-wechat")
            if (AppConstants.loginPage.isAgreementRequired && !agreementChecked) {
                ToastHelper.showToast("请先勾选同意协议")
                return@setOnSingleClick
            }
            withdrawWay = 1
            // This position string is echoed back in BindWXEvent, and onBindWXEvent accepts only
            // events carrying the same value.
            wechatPresenter?.login(BindEventConstants.WECHAT_POSITION.toString())
        }

        SingleClickUtils.setOnSingleClick(mDatabind.tvBtnJump) {
            EventTracker.trackEvent(AppConstants.loginPage, "loginpage-skip")
            withdrawWay = 1
            // Skip ignores the agreement checkbox entirely.
            jumpToHome()
        }

        mDatabind.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            agreementChecked = isChecked
        }
    }

    private fun initMoneyView() {
        val mTargetedMoneyConfigBean = AppConfigHolder.config
        var money = mTargetedMoneyConfigBean?.userData?.new_money_text;
        // A null or literal "0" text becomes "0.00"; any other string is shown as it is.
        if (money == null || money.equals("0"))
            money = "0.00"

        // For text "1.5" this gives "1.5元" with length 4, so the span covers index 3 to 4, the
        // unit character only, sized 20 dip because the second argument is true.
        val spanString = SpannableString("$money" + "元")
        val fontLength = spanString.length
        val absoluteSizeSpan = AbsoluteSizeSpan(20, true)
        spanString.setSpan(
            absoluteSizeSpan,
            fontLength - 1,
            fontLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mDatabind.tvMoney.text = spanString

        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_login_badge)
        mDatabind.ivBadge.animation = animation
        // The red packet image is shown only when the config requires the agreement.
        mDatabind.ivRedPacket.visibility = if (AppConstants.loginPage.isAgreementRequired)
            View.VISIBLE
        else
            View.GONE
        initAgreementText()
    }

    private fun initStatusBar() {
        ViewHeightHelper.setViewHeight(
            mDatabind.flStatusBar,
            StatusBarHelper.getStatusBarHeight(this)
        )
    }

    private fun jumpToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("newer_red_packet_withdraw_way", withdrawWay)
        startActivity(intent)
        // Passing 0 for both animations turns off the transition. finish() then removes the login
        // screen so back from home does not return here.
        overridePendingTransition(0, 0)
        finish()
    }

    private fun openProtocolPage(index: Int) {
        // Guards taps on the clickable agreement text that land after the activity is destroyed.
        if (isDestroyed) return
        val appConfigBean = AppConfigHolder.config
        // Index 1 picks protocol_url and any other index picks conceal_url; an empty configured
        // value falls back to a built-in address.
        val url = if (index == 1) {
            if (TextUtils.isEmpty(appConfigBean.protocol_url))
                "https://protocol.example/xieyi/sdyonghu/index.html?id=148"
            else
                appConfigBean.protocol_url
        } else {
            if (TextUtils.isEmpty(appConfigBean.conceal_url))
                "https://protocol.example/xieyi/yinsi/index.html?id=148"
            else
                appConfigBean.conceal_url
        }
        val intent =
            Intent(this@LoginActivity, WebViewActivity::class.java).putExtras(
                bundleOf(
                    "Url" to url,
                    "Title" to if (index == 1) "用户协议" else "隐私政策",
                    "Task" to "Login",
                    "isShowClose" to false
                )
            )
        startActivity(intent)
    }

    /**
     * Marks characters from start up to end (exclusive) with the accent color and bold, and makes
     * them open openProtocolPage(index) when tapped.
     */
    private fun setProtocolSpan(
        spannableString: SpannableString,
        index: Int,
        start: Int,
        end: Int
    ) {
        spannableString.setSpan(
            ForegroundColorSpan(getColor(R.color.colorSecondaryAccent)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                openProtocolPage(index)
            }

            // Replaces the default link look, keeping the accent color and dropping the underline
            // that ClickableSpan would draw.
            override fun updateDrawState(p0: TextPaint) {
                p0.color = getColor(R.color.colorSecondaryAccent)
                p0.isUnderlineText = false
            }

        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun initAgreementText() {
        val spannableString = SpannableString(getString(R.string.login_agree_protocol))
        // The offsets are fixed: characters 7 to 13 and the last six characters. For a
        // 30-character string the second span is 24 to 30, so the string resource must keep both
        // titles at those positions.
        val length = spannableString.length
        // 1 opens the user agreement, 2 the privacy policy
        setProtocolSpan(spannableString, 1, 7, 13)
        setProtocolSpan(spannableString, 2, length - 6, length)
        mDatabind.tvAgreement.apply {
            // LinkMovementMethod is needed for the ClickableSpans to receive taps. The transparent
            // highlight hides the pressed background.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun createObserver() {
        // Runs for every emitted value, including null. A null result skips the toast and the rta
        // flag but still navigates.
        mViewModel.targetWithdrawResult.observe(this, Observer {
            if (isDestroyed) return@Observer
            if (it != null) {
                EventTracker.trackEvent(AppConstants.loginPage, "loginpage-withdraw-success")
                AppConfigHolder.config.setRta_is_tx(true)
                // A null money field is shown as "0.00".
                ToastHelper.showToast("支付宝成功打款${it.money ?: "0.00"}元", false)
            }

            withdrawSuccessPending = true
            // While paused, the jump is left to onResume through withdrawSuccessPending.
            if (resumed) {
                jumpToHome()
                withdrawSuccessPending = false
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        withdrawSuccessPending = false
        loginSuccessPending = false

        // Checking first keeps a repeated initView from registering twice; onDestroy undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initStatusBar()
        initEvent()
        initMoneyView()

        // The click lambdas read these fields at tap time through ?., so they do nothing until
        // this assignment.
        wechatPresenter = WechatBindHelper(this, this)
        alipayHelper = AlipayBindHelper(this, this)
    }

    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (isDestroyed || wechatPresenter == null) return
        if (event != null && !TextUtils.isEmpty(event.code)
            && TextUtils.equals(event.position, "${BindEventConstants.WECHAT_POSITION}")
        ) {
            // The !! cannot fail here because the isEmpty check above already excluded a null
            // code.
            wechatPresenter?.fetchToken(event.code!!)
        }
    }

    override fun onDestroy() {
        // Clears the flow flag that the clicks and onResume set.
        AppConstants.loginPage.isInLoginFlow = false
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // These keys never close the screen normally. They go home like skip, using whatever
        // withdrawWay was last set.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME -> {
                jumpToHome()
                return true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        EventTracker.onPageResumed(this, "")
        KvStore.putBoolean("KEY_SHOW_LOGIN_PAGE", true)
        resumed = true
        // Only one jump happens per resume. If both flags are set, the login flag wins and the
        // withdraw flag is left as it is.
        if (loginSuccessPending) {
            loginSuccessPending = false
            jumpToHome()
        } else if (withdrawSuccessPending) {
            withdrawSuccessPending = false
            jumpToHome()
        }

        KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", true)
        AppConstants.loginPage.isInLoginFlow = true
        EventTracker.trackEvent(AppConstants.loginPage, "loginpage-show")

        // If the WeChat group is still hidden, it is shown three seconds after each resume.
        // Repeated resumes within the delay can queue several posts, each of which only makes it
        // visible.
        if (mDatabind.gpWechatLogin.visibility == View.GONE) {
            mDatabind.root.postDelayed({
                mDatabind.gpWechatLogin.visible()
            }, 3 * 1000)
        }
    }

    override fun onStop() {
        super.onStop()
        EventTracker.onPageStopped(this, "")
        // onStop clears resumed as well, in case onPause was not the last callback before a
        // success arrives.
        resumed = false
    }

    /**
     * The bean is not read; success only toasts, tracks and navigates now or on resume.
     */
    override fun onWechatLoginSuccess(bean: WechatBean?) {
        if (isDestroyed) return
        ToastHelper.showToast("微信登录成功")
        EventTracker.trackEvent(AppConstants.loginPage, "loginpage-wechat-success")
        loginSuccessPending = true
        if (resumed) {
            jumpToHome()
            loginSuccessPending = false
        }
    }

    override fun onAlipayLoginSuccess() {
        if (isDestroyed) return
        AppConfigHolder.config.setIs_show_zfb_sign_in(false)
        ToastHelper.showToast("支付宝登录成功")
        // Only an rta target that has not withdrawn yet, with the Alipay rta switch on, gets the
        // withdraw request. Navigation then waits for targetWithdrawResult instead of happening
        // here.
        if (AppConfigHolder.config.isIs_rta_target() && !AppConfigHolder.config.isRta_is_tx()
            && AppConfigHolder.config.isZfb_rta_switch()
        ) {
            withdrawSuccessPending = false
            mViewModel.requestTargetWithdrawResult()
        } else {
            loginSuccessPending = true
            if (resumed) {
                jumpToHome()
                loginSuccessPending = false
            }
        }

        // Tracked after either branch, so the event fires whether or not a withdraw was requested.
        EventTracker.trackEvent(AppConstants.loginPage, "loginpage-alipay-success")
    }


    /**
     * On failure the flow flag is cleared and the screen stays open for another attempt.
     */
    override fun onWechatLoginFailed(message: String?) {
        if (isDestroyed) return
        loginSuccessPending = false
        AppConstants.loginPage.isInLoginFlow = false
        ToastHelper.showToast("微信登录失败")
    }

    override fun onAlipayLoginFailed(message: String) {
        if (isDestroyed) return
        loginSuccessPending = false
        AppConstants.loginPage.isInLoginFlow = false
        ToastHelper.showToast("支付宝登录失败")
    }
}
