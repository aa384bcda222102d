/*
 * Hosts a web page in a web view that is made in code and placed full size in the layout's
 * container. The web view is torn down together with the fragment's view.
 */
package com.garrilix.walk.plays.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.garrilix.common.webview.JLWebView
import com.garrilix.walk.R

/**
 * The red-envelope-rain game page: the web page at the "url" argument, full screen. Without a
 * url the page stays empty.
 */
class HbyFragment : Fragment() {

    private var webView: JLWebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_hby, container, false)
        val web = JLWebView(requireContext(), requireActivity())
        root.findViewById<FrameLayout>(R.id.hbyWebContainer).addView(
            web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView = web
        val url = arguments?.getString("url")
        if (!TextUtils.isEmpty(url)) web.loadUrl(url!!)
        return root
    }

    override fun onDestroyView() {
        webView?.let { web ->
            (web.parent as? ViewGroup)?.removeView(web)
            web.destroy()
        }
        webView = null
        super.onDestroyView()
    }
}
