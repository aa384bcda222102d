/*
 * Shows a full-screen popup with today's sign-in money amount, a close button, an open button and
 * an optional rule link, and reports how it ended through one Int callback: 0 for close, 1 for
 * open, and 2 for the countdown or any other dismissal. onCreate reads webUrl, moneyText,
 * showBottomAd and autoClick once, so they must be set before the view is created. When autoClick
 * is set, a coroutine counts down from defaultAutoWait and closes the dialog unless stopCountDown
 * turns true, which tapping the rule link does. dismissInternal and onDismiss share
 * dismissCallback, and each swaps it for a no-op before calling, so only the first result is
 * delivered.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garrilix.ad.msdk.presenter.BottomAdLoader
import com.garrilix.answer.mvvm.ui.dialog.base.BaseFullPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppConfigHolder

@SuppressLint("ViewConstructor")
class MyTodaySignBalanceDialog protected constructor(
    context: Context
) : BaseFullPopupView(context) {
    private var dismissCallback: ((Int) -> Unit)? = null
    private var adPosId: String? = null
    private var moneyText: String? = null
    var webUrl: String = ""
    private var showBottomAd: Boolean = false
    private var autoClick: Boolean = false
    /**
     * Countdown length in milliseconds, but only whole seconds count: 5500 counts from 5 and 999
     * counts from 0.
     */
    var defaultAutoWait: Long = 0
    /**
     * Checked once per tick after the one-second delay, so setting it stops the countdown within a
     * second and leaves the dialog open.
     */
    var stopCountDown: Boolean = false
    private var activity: Activity? = context as? Activity

    /**
     * Hands the result to the callback once; the callback is swapped for a no-op first.
     */
    private fun dismissInternal(result: Int) {
        // it keeps the old callback, so the invoke below still reaches the caller after the field
        // is replaced; if dismiss leads into onDismiss, that path finds the no-op and cannot add a
        // second result of 2.
        dismissCallback.let {
            dismissCallback = {}
            dismiss()
            it?.invoke(result)
        }
    }

    /**
     * 倒计时
     */
    private fun startCountdown() {
        val tvCountdown: TextView = findViewById(R.id.descTv)
        tvCountdown.visibility = View.VISIBLE
        // Example: defaultAutoWait 5000 gives 5, and the loop shows 5s, 4s, 3s, 2s and 1s one
        // second apart, then auto reaches 0 and the dialog closes with 2; a value of 0 still shows
        // 0s and waits one second, because the check follows the delay.
        var auto = defaultAutoWait / 1000
        tvCountdown.text = "${auto}s自动跳转"
        tvCountdown.post {
            lifecycleScope.launch {
                while (true) {
                    tvCountdown.text = "${auto}s自动跳转"
                    delay(1 * 1000)
                    auto--
                    if (auto <= 0 || stopCountDown) {
                        break
                    }
                }
                // A stopped countdown hides its label instead of closing the dialog, so the dialog
                // stays up while the user is on the page they opened.
                if (!stopCountDown) {
                    dismissInternal(2)
                } else {
                    tvCountdown.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun loadBottomAd(contentView: View) {
        val adContainer = contentView.findViewById<FrameLayout>(R.id.adContainerFly) ?: return

        // VIP users get no ad; INVISIBLE keeps the container's space in the layout.
        if (AppConstants.isVipUser()) {
            adContainer.visibility = View.INVISIBLE
            return
        }
        // Shadows the activity field; the ad is loaded and shown only when the context itself is
        // an Activity.
        val activity = context
        if (activity is Activity) {
            val bottomAdLoader: BottomAdLoader = BottomAdLoader.getInstance(activity)
            bottomAdLoader.load(true, adPosId, "")
            bottomAdLoader.show(
                activity,
                adContainer
            )
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_my_sign_balance
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.closeIv).setOnClickListener {
            dismissInternal(0)
        }
        findViewById<View>(R.id.openIv).setOnClickListener {
            dismissInternal(1)
        }
        findViewById<View>(R.id.withdrawRuleTv).apply {
            // webUrl is read only here, so changing it after onCreate neither shows nor hides the
            // link.
            if (TextUtils.isEmpty(webUrl)) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                findViewById<View>(R.id.withdrawRuleTv).setOnClickListener {
                    WebViewActivity.start(activity, webUrl, "", false)
                    // Opening the rule page also halts any running countdown, so the dialog is not
                    // auto-closed while the user reads it.
                    stopCountDown = true
                }
            }
        }
        findViewById<TextView>(R.id.contentMoneyTv).text = moneyText
        // The ad needs both this per-dialog flag and the remote config switch.
        if (showBottomAd) {
            if (AppConfigHolder.config.isDialog_bottom_ad_switch) {
                loadBottomAd(rootView)
            }
        }
        if (autoClick) {
            startCountdown()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Dismissals not started through dismissInternal report 2 here, once.
        dismissCallback.let {
            dismissCallback = {}
            it?.invoke(2)
        }
    }
}
