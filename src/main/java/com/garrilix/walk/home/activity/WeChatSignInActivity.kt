/*
 * Runs a sign-in screen that offers two login routes, driven by `WechatBindHelper` and
 * `AlipayBindHelper`, and leaves for `HomeActivity` when the user backs out. `onCreate` builds the
 * views and then wires the events. A tap on `llWechat` calls `login` with the `WECHAT_LOGIN`
 * position. The resulting `BindWXEvent` comes back over EventBus, and its code is passed to
 * `fetchToken`. Each helper reports back through the callback overrides, which show a toast and,
 * on success, set a KvStore flag and finish. In audit mode, `agreeProtocolChecked` gates the first
 * route, and the pulse animators are kept in `buttonAnimators` so that `onDestroy` can cancel
 * them.
 */
package com.garrilix.walk.home.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf

import com.hjq.shape.layout.ShapeLinearLayout
import com.garrilix.ad.msdk.presenter.BottomAdLoader
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.app.AppConstants
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AlipayBindCallback
import unnamed.AlipayBindHelper
import unnamed.AppConfigHolder
import unnamed.EventTracker
import unnamed.KvStore
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper
import unnamed.WechatBindCallback
import unnamed.WechatBindHelper
import unnamed.onSingleClick

/**
 * Acts as the callback target for both bind helpers and as the click listener for `llWechat` and
 * `tvFinish`.
 */
class WeChatSignInActivity : AppCompatActivity(), WechatBindCallback, View.OnClickListener, AlipayBindCallback {

    private val llWechat: ShapeLinearLayout by lazy { findViewById<ShapeLinearLayout>(R.id.llWechat) }
    private val tvFinish: TextView by lazy { findViewById<TextView>(R.id.tvFinish) }
    private val flTranslucent: FrameLayout by lazy { findViewById<FrameLayout>(R.id.flTranslucent) }
    private val cbAgreeProtocol: CheckBox by lazy { findViewById<CheckBox>(R.id.cb_agree_protocol) }
    private val gpAgreeProtocol: Group by lazy { findViewById<Group>(R.id.gp_agree_protocol) }

    private val tvMoney: TextView by lazy { findViewById<TextView>(R.id.textView5) }
    private val tvSlogan: TextView by lazy { findViewById<TextView>(R.id.textView3) }
    private val dctvAlipayLogin: TextView by lazy { findViewById<TextView>(R.id.dctv_alipay_login) }
    private val tvProtocolName: TextView by lazy { findViewById<TextView>(R.id.tv_protocol_name) }

    /**
     * Both helpers are created in `initViews`, so they are null only before `onCreate` has run.
     */
    private var wechatPresenter: WechatBindHelper? = null
    private var alipayPresenter: AlipayBindHelper? = null
    /**
     * Mirrors the checkbox state, because `onClick` reads this flag and not the view.
     */
    private var agreeProtocolChecked = false
    /**
     * Holds the four infinitely repeating scale animators so that `onDestroy` can stop them.
     */
    private val buttonAnimators = mutableListOf<ObjectAnimator>()

    /**
     * On API levels above 24, the configuration's `fontScale` is forced to 1 before the context is
     * attached. A system font scale of 1.3, for example, then renders text at its designed size.
     */
    override fun attachBaseContext(newBase: Context) {
        if (android.os.Build.VERSION.SDK_INT > 24) {
            val configuration = newBase.resources.configuration
            configuration?.let {
                if (it.fontScale != 1f) {
                    it.fontScale = 1f
                }
            }
            super.attachBaseContext(newBase.createConfigurationContext(configuration!!))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * On API 25 and below, the returned `Resources` are patched in place instead. API 25 therefore
     * passes through both this check and the one in `attachBaseContext`.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if (android.os.Build.VERSION.SDK_INT <= 25) {
            val configuration: Configuration? = resources.configuration
            configuration?.let {
                if (it.fontScale != 1f) {
                    it.fontScale = 1f
                    resources.updateConfiguration(configuration, resources.displayMetrics)
                }
            }
        }
        return resources
    }

    /**
     * Back does not just close the screen. It always routes to `HomeActivity`, the same way the
     * key handler below does.
     */
    override fun onBackPressed() {
        navigateToHome()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            navigateToHome()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Copies this activity's launch extras onto the home intent so that whatever started this
     * screen reaches `HomeActivity` unchanged.
     */
    private fun navigateToHome() {
        val homeIntent = Intent(this, HomeActivity::class.java)

        intent?.extras?.let { extras ->
            homeIntent.putExtras(extras)
        }

        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        startActivity(homeIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_wechat_sign_in)
        initViews()
        initEvent()
    }

    /**
     * The listener only records the checked state. The agreement is actually enforced when
     * `llWechat` is clicked.
     */
    private fun initEvent() {
        cbAgreeProtocol.setOnCheckedChangeListener { buttonView, isChecked ->
            agreeProtocolChecked = isChecked
        }

        dctvAlipayLogin.onSingleClick {
            alipayPresenter?.startLogin()
        }
    }

    /**
     * Highlights two fixed character ranges of the agreement string: offsets 7 to 13, and the last
     * six characters. For a 30-character string, the second range is 24 to 30. The translated
     * string must be at least 13 characters long, or `setSpan` throws.
     */
    private fun setAgreeProtocolText() {
        val protocolText = getString(R.string.login_agree_protocol)
        val spannable = SpannableString(protocolText)
        val end = protocolText.length

        applyProtocolSpan(spannable, type = 1, start = 7, end = 13)
        applyProtocolSpan(spannable, type = 2, start = end - 6, end = end)

        // `LinkMovementMethod` is what lets the `ClickableSpan` ranges receive taps. Without it,
        // the coloured text would not respond.
        tvProtocolName.movementMethod = LinkMovementMethod.getInstance()
        tvProtocolName.text = spannable
    }

    /**
     * Puts colour, bold and a click handler on the same range. `type` 1 opens the user agreement
     * and any other value opens the privacy policy.
     */
    private fun applyProtocolSpan(spannable: SpannableString, type: Int, start: Int, end: Int) {
        spannable.setSpan(
            ForegroundColorSpan(getColor(R.color.marketMainColor)),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openAgreementPage(type)
                }

                // Reapplies the highlight colour and turns off the underline that `ClickableSpan`
                // otherwise draws by default.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = getColor(R.color.marketMainColor)
                    ds.isUnderlineText = false
                }
            },
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * 初始化View
     */
    private fun initViews() {
        StatusBarHelper.setTranslucent(this)
        val statusBarHeight: Int = StatusBarHelper.getStatusBarHeight(this)
        // Sizes the `flTranslucent` spacer to the status bar height, so that content under the now
        // translucent status bar starts below it.
        ViewHeightHelper.setViewHeight(flTranslucent, statusBarHeight)

        // `tvFinish`, which closes the screen directly, is shown only when the config's
        // `isJump_wx_login()` is true.
        tvFinish.visibility = if (AppConfigHolder.config.isJump_wx_login()) View.VISIBLE else View.GONE

        // The check prevents a second registration, which EventBus rejects. `onDestroy` undoes it
        // with the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Shows the user's money parsed as HTML, falling back to "0.00" when the config,
        // `userData` or `money` is null or the value is empty.
        tvMoney.text = Html.fromHtml(
            AppConfigHolder.config?.run {
                userData?.money
            }?.takeIf {
                it.isNotEmpty()
            } ?: "0.00", Html.FROM_HTML_MODE_LEGACY
        )

        // In audit mode, the agreement checkbox group is shown and the slogan is hidden. Outside
        // audit mode, it is the other way round.
        gpAgreeProtocol.visibility = if (AppConstants.isAudit()) View.VISIBLE else View.GONE
        if (!AppConstants.isAudit()) {
            tvSlogan.text = getString(R.string.app_slogan, "小时计步")
            tvSlogan.visible()
        } else {
            tvSlogan.gone()
        }
        setAgreeProtocolText()
        llWechat.setOnClickListener(this)
        tvFinish.setOnClickListener(this)
        // The helpers are created only after the click listeners are set. A click before this
        // point would reach `onClick` with a null presenter, and the safe call would ignore it.
        wechatPresenter = WechatBindHelper(this, this)
        alipayPresenter = AlipayBindHelper(this, this)
        startButtonAnimations()
        BottomAdLoader.load(this)
    }

    /**
     * Chooses the config's URL for the requested document, or a built-in fallback when that URL is
     * empty. It then opens that URL in `WebViewActivity` with a matching title, the task name
     * "Login" and the close button hidden.
     */
    private fun openAgreementPage(type: Int) {
        // A span click that arrives after destruction is ignored.
        if (isDestroyed) return
        val config = AppConfigHolder.config
        val url = if (type == 1) {
            if (TextUtils.isEmpty(config.protocol_url))
                "https://docs.example/xieyi/yonghu/index.html?id=148"
            else
                config.protocol_url
        } else {
            if (TextUtils.isEmpty(config.conceal_url))
                "https://docs.example/xieyi/yinsi/index.html?id=148"
            else
                config.conceal_url
        }

        startActivity(
            Intent(
                this,
                WebViewActivity::class.java
            ).putExtras(
                bundleOf(
                    "Url" to url,
                    "Title" to (if (type == 1) "用户协议" else "隐私政策"),
                    "Task" to "Login",
                    "isShowClose" to false,
                )
            )
        )
    }

    /**
     * 微信登录成功
     */
    override fun onWechatLoginSuccess(bean: WechatBean?) {
        // Every callback first returns early if the activity is already destroyed, because the
        // helpers may report after the screen is gone.
        if (isDestroyed) return
        ToastUtils.show("微信登录成功！")
        // Records a successful sign-in under the key `IS_SPLASH_WECHAT_SIGN_IN`. The second login
        // route below writes the same key.
        KvStore.putBoolean("IS_SPLASH_WECHAT_SIGN_IN", true)
        val config = AppConfigHolder.config
        // Marks the cached user as WeChat-bound. The second route instead sets
        // `is_show_zfb_sign_in`.
        config?.userData?.bind_wx = true
        finish()
    }

    override fun onAlipayLoginSuccess() {
        if (isDestroyed) return
        ToastHelper.show("支付宝登录成功!")
        KvStore.putBoolean("IS_SPLASH_WECHAT_SIGN_IN", true)
        val config = AppConfigHolder.config
        config?.is_show_zfb_sign_in = true
        finish()
    }

    /**
     * On failure, the screen stays open so the user can retry. The message argument is not shown.
     */
    override fun onWechatLoginFailed(msg: String?) {
        if (isDestroyed) return
        ToastUtils.show("微信登录失败！")
    }

    override fun onAlipayLoginFailed(s: String?) {
        if (isDestroyed) return
        ToastHelper.show("支付宝登录失败!")
    }

    /**
     * Makes both login buttons pulse: each one scales to 1.05 and back to 1 on both axes over 1000
     * ms, repeating without end.
     */
    private fun startButtonAnimations() {
        val wechatAnimatorX = ObjectAnimator.ofFloat(llWechat, "scaleX", 1f, 1.05f, 1f)
        wechatAnimatorX.duration = 1000
        wechatAnimatorX.repeatCount = ObjectAnimator.INFINITE
        wechatAnimatorX.start()

        val wechatAnimatorY = ObjectAnimator.ofFloat(llWechat, "scaleY", 1f, 1.05f, 1f)
        wechatAnimatorY.duration = 1000
        wechatAnimatorY.repeatCount = ObjectAnimator.INFINITE
        wechatAnimatorY.start()

        val alipayAnimatorX = ObjectAnimator.ofFloat(dctvAlipayLogin, "scaleX", 1f, 1.05f, 1f)
        alipayAnimatorX.duration = 1000
        alipayAnimatorX.repeatCount = ObjectAnimator.INFINITE
        alipayAnimatorX.start()

        val alipayAnimatorY = ObjectAnimator.ofFloat(dctvAlipayLogin, "scaleY", 1f, 1.05f, 1f)
        alipayAnimatorY.duration = 1000
        alipayAnimatorY.repeatCount = ObjectAnimator.INFINITE
        alipayAnimatorY.start()

        // Kept here because infinite animators keep running until cancelled.
        buttonAnimators.addAll(listOf(wechatAnimatorX, wechatAnimatorY, alipayAnimatorX, alipayAnimatorY))
    }

    /**
     * 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        // Forwards the code only when the helper exists, the event carries a non-empty code and
        // its position equals the `WECHAT_LOGIN` string that `onClick` passed to `login`. Events
        // for other positions are ignored.
        if (isDestroyed) return
        if (wechatPresenter != null && event != null && !TextUtils.isEmpty(event.code)
            && TextUtils.equals(event.position, "" + BindEventConstants.WECHAT_LOGIN)
        ) {
            wechatPresenter?.fetchToken(event.code)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llWechat -> {
                // In audit mode, the first login route is blocked with a toast until the agreement
                // box is checked. Outside audit mode, no agreement is required.
                if (AppConstants.isAudit() && !agreeProtocolChecked) {
                    ToastUtils.show("请先勾选同意协议")
                    return
                }
                wechatPresenter?.login("" + BindEventConstants.WECHAT_LOGIN)
                EventTracker.track(this, "registerpage_weixin_click", "", "")
            }

            // Unlike back, `tvFinish` closes the screen without starting `HomeActivity`.
            R.id.tvFinish -> finish()
        }
    }

    /**
     * Cancels and clears the animators, then unregisters from EventBus so that no later
     * `BindWXEvent` reaches this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        buttonAnimators.forEach { it.cancel() }
        buttonAnimators.clear()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
