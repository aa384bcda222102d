/*
 * Hosts a single web page in a WebView, driven by four route parameters: url, title and two
 * title-bar style flags that RouteHelper injects into the annotated fields. onCreate styles the
 * status bar and title bar from the flags, then initView sets the title, records an entry event,
 * wires the WebView listeners and loads the url. Closing the screen walks back through the WebView
 * history first. Downloads are handed to an external browser. File-chooser results come back
 * through onActivityResult into the WebView. Pause, resume and destroy are forwarded to the
 * WebView.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.common.R
import com.garrilix.common.app.AppKT
import com.garrilix.common.databinding.ActivityWebBinding
import com.garrilix.common.helper.TitleBarHelper
import com.garrilix.common.network.ClickProxy
import com.garrilix.common.utils.KeyboardUtils
import com.garrilix.mvvm.base.BaseDbActivity
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.EventTracker
import unnamed.RouteHelper
import unnamed.SizeUtils
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper
import unnamed.WebLoadingListener

/**
 * 网页容器页
 */
@Route(path = "/b_common/WebActivity")
class WebActivity : BaseDbActivity<WebViewViewModel, ActivityWebBinding>(),
    ClickProxy,
    DownloadListener {

    override fun initView(savedInstanceState: Bundle?) {
        // Injection runs first because every later step reads the injected title and url fields.
        // In white mode the bar gets the back icon, a white background and a fixed title colour.
        RouteHelper.getInstance().inject(this)
        TitleBarHelper.setup(this, mDatabind.includeTitleBar.tbTitleBar)
        if (titleBarBgIsWhite) {
            mDatabind.includeTitleBar.tbTitleBar.apply {
                setNavigationIcon(R.mipmap.tool_icon_back)
                setBackgroundColor(Color.WHITE)
            }
            mDatabind.includeTitleBar.tvTitle.setTextColor(getColor(R.color.color_0C0F1E))
        }
        mDatabind.includeTitleBar.tvTitle.text = title
        // Each entry records one "count_into_webview" event with empty extra arguments.
        EventTracker.track(this, "count_into_webview", "", "")
        initWebView()
        loadUrl()
    }

    /**
     * Overriding finish rather than only back handling means every close request pops one page of
     * WebView history while history remains. The activity closes only once canGoBack is false.
     */
    override fun finish() {
        if (mDatabind.webView.canGoBack()) {
            mDatabind.webView.goBack()
        } else {
            super.finish()
        }
    }


    override fun layoutId(): Int {
        return R.layout.activity_web
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //处理上传文件选择结果
        var results: Array<Uri?>? = null
        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK && data != null) {
            val dataString = data.dataString
            //处理多选情况
            data.clipData?.let {
                results = arrayOfNulls(it.itemCount)
                for (i in 0 until it.itemCount) {
                    val item = it.getItemAt(i)
                    results?.set(i, item.uri)
                }
            }
            // This runs after the clipData loop, so a non-null dataString replaces the
            // multi-select array. For example, three clipData items plus a dataString end up as a
            // one-element array holding only the dataString uri.
            dataString?.let {
                results = arrayOf(Uri.parse(it))
            }
        }
        // Called on every result, including failures, so the WebView's pending chooser request is
        // always answered.
        mDatabind.webView.setFileUris(results)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any visible support action bar is hidden because the layout supplies its own title bar.
        val actionBar = supportActionBar
        if (actionBar != null) {
            if (actionBar.isShowing) {
                actionBar.hide()
            }
        }
        StatusBarHelper.setTranslucent(this)
        // The flTranslucent view is sized to the status bar height so the title bar starts below
        // the translucent status bar.
        ViewHeightHelper.setViewHeight(
            mDatabind.flTranslucent,
            StatusBarHelper.getStatusBarHeight(this)
        )
        KeyboardUtils.assistWindow(window)
        // The white flag picks a white strip with light-status-bar mode. Otherwise the strip uses
        // colorSecondaryAccent with dark-status-bar mode.
        if (titleBarBgIsWhite) {
            mDatabind.flTranslucent.setBackgroundColor(getColor(R.color.white))
            StatusBarHelper.setLightStatusBar(this)
        } else {
            mDatabind.flTranslucent.setBackgroundColor(getColor(R.color.colorSecondaryAccent))
            StatusBarHelper.setDarkStatusBar(this)
        }
        mDatabind.setTitleBarAlpha(titleBarBgIsAlpha)
        // The alpha flag is applied after the white/non-white styling, so it overrides that
        // styling when both flags are set.
        if (titleBarBgIsAlpha) {
            StatusBarHelper.setLightStatusBar(this)
            mDatabind.flTranslucent.setBackgroundColor(Color.TRANSPARENT)
            mDatabind.includeTitleBar.tvTitle.gone()
            mDatabind.includeTitleBar.tbTitleBar.apply {
                setBackgroundColor(Color.TRANSPARENT)
                // The flow style uses tool_icon_back; any other style uses flow_icon_back.
                if (AppKT.appState.isFlowStyle()) {
                    setNavigationIcon(R.mipmap.tool_icon_back)
                } else {
                    setNavigationIcon(R.mipmap.flow_icon_back)
                }
            }
            // Constraining the content top to the parent lets the page draw beneath the
            // transparent title bar, which is then fixed at 37dp tall.
            with(mDatabind.clWebContent) {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams = params
            }
            val params = mDatabind.includeTitleBar.tbTitleBar.layoutParams
            params.height = SizeUtils.dp(37)
            mDatabind.includeTitleBar.tbTitleBar.layoutParams = params
        }

        setupViewModel()
    }

    override fun onDestroy() {
        // Child views are removed and the WebView is destroyed before super.onDestroy.
        mDatabind.webView.apply {
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        // Null or empty urls are ignored. Any other download url leaves the app as a BROWSABLE
        // ACTION_VIEW intent instead of being downloaded here.
        if (!TextUtils.isEmpty(url)) {
            openInBrowser(url!!)
        }
    }

    override fun onPause() {
        super.onPause()
        mDatabind.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.webView.onResume()
    }

    override fun onReload() {
        loadUrl()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        with(mDatabind.webView) {
            setDownloadListener(this@WebActivity)
            webLoadingListener = object : WebLoadingListener {
                override fun onPageStarted(
                    webView: WebView,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    // Clears the bound title at the start of each page load, so an error title
                    // from a previous load does not linger.
                    mDatabind.setTitle("")
                }

                override fun onPageFinished(webView: WebView, title: String?, url: String) {

                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // Shows the load error's description as the bound title.
                    mDatabind.setTitle(error?.description.toString())
                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {

                }

                override fun onReceivedTitle(view: WebView, title: String?) {
                }

                override fun onProgressChanged(webView: WebView, newProgress: Int) {
                    mDatabind.progressBar.apply {
                        progress = newProgress
                        // The bar tracks the load and hides at completion. For example, 40 shows
                        // the bar at 40 and 100 hides it.
                        visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * 在浏览器中打开
     */
    private fun openInBrowser(url: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun loadUrl() {
        // A null url skips loading. The field defaults to an empty string, which is still passed
        // to loadUrl. Also used by onReload.
        url?.let { mDatabind.webView.loadUrl(it) }
    }


    private fun setupViewModel() {
        mDatabind.setClick(this)
    }

    /**
     * The route keys are web_titlebar_bg_is_white and web_titlebar_bg_is_alpha. The alpha flag
     * also goes to the binding through setTitleBarAlpha.
     */
    @Autowired(desc = "标题栏背景色是否白色", required = true, name = "web_titlebar_bg_is_white")
    @JvmField
    var titleBarBgIsWhite = false

    @Autowired(desc = "标题栏背景色是否透明", required = true, name = "web_titlebar_bg_is_alpha")
    @JvmField
    var titleBarBgIsAlpha = false

    /**
     * 网页url
     */
    @Autowired(desc = "网页url", required = true, name = "web_url")
    @JvmField
    var url: String? = ""

    /**
     * 网页标题
     */
    @Autowired(desc = "网页标题", required = true, name = "web_title")
    @JvmField
    var title: String = ""


}
