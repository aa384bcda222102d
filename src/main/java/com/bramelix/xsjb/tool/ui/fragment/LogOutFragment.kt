/*
 * Shows an account-deletion page whose web content comes from a URL stored in KvStore, and takes
 * the user through two confirmation dialogs. ProxyClick, bound into the layout, toggles the view
 * model's logOutSuccess flag and opens a tips dialog whose callback calls requestClearUser. When
 * userResult emits, a success dialog's callback logs out, resets the config flag and goes to
 * login. The fragment is its own WebLoadingListener and sets loadingState to true when the page
 * finishes.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.hjq.bar.OnTitleBarListener
import com.garrilix.common.app.ActivityLauncherHelper
import com.garrilix.mvvm.base.BaseDbFragment
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.FragmentLogOutBinding
import com.bramelix.xsjb.tool.ui.dialog.LogOutSuccessDialog
import com.bramelix.xsjb.tool.ui.dialog.LogOutTipsDialog
import com.bramelix.xsjb.tool.viewmodel.LogOutViewModel
import unnamed.AppConfigHolder
import unnamed.KvStore
import unnamed.StatusBarHelper
import unnamed.UserManager
import unnamed.ViewHeightHelper
import unnamed.WebLoadingListener

class LogOutFragment : BaseDbFragment<LogOutViewModel, FragmentLogOutBinding>() ,WebLoadingListener{

    /**
     * Observes on viewLifecycleOwner, so the dialog only appears while the fragment's view exists;
     * every emission opens a new success dialog, whatever value it carries.
     */
    override fun createObserver() {
        super.createObserver()
        //数据监听
        mViewModel.userResult.observe(viewLifecycleOwner){
            // A detached fragment has a null activity, so no dialog is shown.
            activity?.let { activity ->
                LogOutSuccessDialog(activity, {
                    UserManager.getInstance().logout()
                    AppConfigHolder.config.setNewConfig(false)
                    ActivityLauncherHelper.getInstance().toLogin()
                }).show()
            }
        }
    }
    override fun initData() {
        super.initData()
        // The URL is read under the key "注销" with an empty-string default.
        mDatabind.webView.loadUrl(KvStore.getString("注销",""))
        mDatabind.webView.setWebLoadingListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setProxyClick(ProxyClick())

        //titleBar
        // A transparent status bar with dark icons.
        StatusBarHelper.setupStatusBar(mActivity)
        ViewHeightHelper.setViewHeight(mDatabind.flStatusBar,StatusBarHelper.getStatusBarHeight(mActivity))


        mDatabind.titleBar.setTitle("注销提醒")
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                activity?.finish()
            }

            override fun onTitleClick(v: View?) {
            }

            override fun onRightClick(v: View?) {}
        })
    }

    override fun layoutId(): Int  = R.layout.fragment_log_out


    override fun onResume() {
        super.onResume()
        StatusBarHelper.setupStatusBar(activity)
    }

    inner class ProxyClick {
        fun toggleAgreement(){
            // A null flag counts as false, so the first tap sets it to true.
            var have = (mViewModel.logOutSuccess.value ?: false)
            mViewModel.logOutSuccess.value = !have
        }
        fun toClearUser() {
            // The clear-user request is only sent from the dialog's callback, never straight from
            // the click.
            activity?.let { activity ->
                LogOutTipsDialog(activity, {
                    mViewModel.requestClearUser()
                }).show()
            }

        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    /**
     * Only this callback acts, so load errors never change loadingState.
     */
    override fun onPageFinished(view: WebView?, url: String?, title: String?) {
        mViewModel.loadingState.value = true
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {

    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceResponse?
    ) {

    }

    override fun onReceivedTitle(webView: WebView, title: String) {

    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {

    }
}
