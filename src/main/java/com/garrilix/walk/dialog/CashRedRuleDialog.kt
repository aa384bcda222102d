/*
 * Shows a rule page from a given URL in a centered popup and makes the user wait before
 * confirming. onCreate places a JLWebView in the ruleWebView container and registers the dialog as
 * its loading listener. The first onPageFinished starts a three-second countdown on the OK button,
 * and only after it ends does a tap run confirmCallback and dismiss. onDestroy detaches and
 * destroys the web view.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.webview.JLWebView
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LogUtil
import unnamed.WebLoadingListener

@SuppressLint("ViewConstructor")
class CashRedRuleDialog(
    private val activity: Activity,
    private val url: String,
    private val confirmCallback: () -> Unit
) : CenterPopupView(activity), WebLoadingListener {
    private var webView: JLWebView? = null
    private var ruleContainer: FrameLayout? = null
    /**
     * Set by the first countdown coroutine so that later onPageFinished calls, which a page can
     * fire more than once, start no second countdown.
     */
    private var countdownStarted = false

    override fun getImplLayoutId(): Int = R.layout.dialog_cash_red_rule

    override fun onCreate() {
        super.onCreate()
        // The button shows the full wait before the page loads but has no click listener yet, so
        // taps do nothing until the countdown ends.
        findViewById<TextView>(R.id.okBtn).text = "我已经知晓(3)"
        setupWebView()
    }

    private fun setupWebView() {
        ruleContainer = findViewById<FrameLayout>(R.id.ruleWebView)
        webView = JLWebView(activity, activity).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            loadUrl(this@CashRedRuleDialog.url)
            setWebLoadingListener(this@CashRedRuleDialog)
            LogUtil.d("CashRedRuleDialog", "loadUrl = ${this@CashRedRuleDialog.url}")
        }
        // Clearing first keeps the container holding only this web view even if the layout already
        // had children.
        ruleContainer?.removeAllViews()
        ruleContainer?.addView(webView)
    }

    // Runs only once; the confirm button becomes clickable when the countdown ends.
    private fun startCountdown() {
        (lifecycleScope).launch {
            // The flag is read and set before the first delay, so on the main-thread
            // lifecycleScope a second launch sees it true and returns.
            if (countdownStarted) return@launch
            countdownStarted = true
            val okBtn = findViewById<TextView>(R.id.okBtn)
            // Shows 3, 2, 1 for one second each, about three seconds in total before the button
            // unlocks.
            for (i in 3 downTo 1) {
                okBtn.text = "我已经知晓($i)"
                delay(1000)
            }
            okBtn.text = "我已经知晓"
            okBtn.setOnClickListener {
                confirmCallback.invoke()
                dismiss()
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?, title: String?) {
        startCountdown()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {}
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {}
    override fun onPageCommitVisible(view: WebView?, url: String?) {}
    override fun onProgressChanged(view: WebView?, newProgress: Int) {}

    override fun getPopupHeight(): Int = 0
    override fun getPopupWidth(): Int = 0

    override fun onDestroy() {
        super.onDestroy()
        webView?.let { wv ->
            val parent = wv.parent
            // Removing the view from its parent before destroy keeps the container from holding a
            // destroyed WebView.
            if (parent != null) {
                (parent as ViewGroup).removeView(wv)
            }
            wv.destroy()
        }
        webView = null
    }
}
