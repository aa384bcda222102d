package com.garrilix.common.webview

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** WebActivity's view model: the page state lives in the WebView and the binding, so it holds nothing. */
class WebViewViewModel : BaseViewModel()
