package com.garrilix.common.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.R
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import unnamed.WebLoadingListener

/**
 * Shows one web page: the extras "Url" and "Title" (the page's own title when none is given), a
 * close button when "isShowClose" is true. Back steps back through the page history first.
 */
class WebViewActivity : AppCompatActivity(), WebLoadingListener {
    private lateinit var titleBar: TitleBar
    private lateinit var progressBar: ProgressBar
    private lateinit var webView: JLWebView
    private var fixedTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        titleBar = findViewById<TitleBar>(R.id.web_title_bar)!!
        progressBar = findViewById<ProgressBar>(R.id.web_progress_bar)!!
        webView = findViewById<JLWebView>(R.id.web_view)!!

        val extras = intent.extras
        fixedTitle = extras?.getString(EXTRA_TITLE).orEmpty()
        titleBar.setTitle(fixedTitle)
        val showClose = extras?.getBoolean(EXTRA_SHOW_CLOSE, false) ?: false
        if (showClose) {
            titleBar.rightView.text = "关闭"
        }
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                goBack()
            }

            override fun onRightClick(view: View) {
                if (showClose) finish()
            }
        })
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })

        webView.webLoadingListener = this
        val url = extras?.getString(EXTRA_URL).orEmpty()
        if (url.isNotEmpty()) {
            webView.loadUrl(url)
        }
    }

    private fun goBack() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        progressBar.progress = newProgress
        progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        if (fixedTitle.isEmpty() && !title.isNullOrEmpty()) {
            titleBar.setTitle(title)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == JLWebView.REQUEST_FILE_CHOOSER) {
            webView.setFileUris(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        }
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onDestroy() {
        webView.webLoadingListener = null
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "Url"
        const val EXTRA_TITLE = "Title"
        const val EXTRA_SHOW_CLOSE = "isShowClose"

        @JvmStatic
        fun start(context: Context?, url: String?, title: String?, isShowClose: Boolean) {
            context ?: return
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_SHOW_CLOSE, isShowClose)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
