/*
 * Offers the same one-tap phone login flow over the QuickLogin SDK, but results go through one
 * mutable callback property rather than per-call arguments. initQuickLogin gets the SDK, installs
 * the custom authorization page and starts a background number prefetch that sets
 * prefetchSucceeded on success. loginByOnePass uses that prefetch result: with no successful
 * prefetch it closes the page and reports empty strings, otherwise it calls onePass. The
 * custom-view click, cancel, error and empty-credential cases all report ("", "") through
 * callback, so a caller cannot tell them apart.
 */
package com.garrilix.common.auth.yidun

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.garrilix.common.AppConfig
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import unnamed.LogUtil
import unnamed.LoginUiBuilder

/**
 * @ClassName:      YiDunAuthUtilV2
 * @Description:     一键登录 工具类
 */
class YiDunAuthUtilV2 private constructor() {
    private val TAG = javaClass.simpleName

    /**
     * Callers assign this before calling loginByOnePass. Until then results go to a no-op. A later
     * assignment replaces the earlier receiver for every pending and future report.
     */
    var callback: (yDToken: String, accessCode: String) -> Unit = { _, _ -> }//一键登录成功


    /**
     * Only the prefetch success listener writes this. loginByOnePass reads it to decide whether
     * onePass is attempted.
     */
    private var prefetchSucceeded = false //一键登录预取号是否成功

    companion object {
        private var instance: YiDunAuthUtilV2? = null

        @Synchronized
        fun getInstance(): YiDunAuthUtilV2 {
            return instance ?: YiDunAuthUtilV2().also { instance = it }
        }
    }

    /**
     * Stays null before initQuickLogin, and every call uses ?., so calls made earlier are skipped.
     */
    private var quickLogin: QuickLogin? = null //SDK实例

    /**
     * 初始化sdk
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun initQuickLogin(activity: Activity) {
        //获取SDK实例
        quickLogin = QuickLogin.getInstance()
        // The SDK is initialized with AppConfig.appId before the UI config and prefetch calls that
        // depend on it.
        quickLogin?.init(activity, AppConfig.appId)

        //自定义授权页面UI
        quickLogin?.setUnifyUiConfig(
            LoginUiBuilder.createConfig(activity)
            { context: Context, view: View -> onCustomViewClick(context, view) }
        )

        //仅预取号
        quickLogin?.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(
                YDToken: String,
                mobileNumber: String,
            ) {
                LogUtil.log(TAG, "预取号成功")
                Log.d("一键登录预取号成功", "$YDToken  $mobileNumber")
                prefetchSucceeded = true
            }

            // A failed prefetch leaves the flag unchanged, so a later login returns empty strings
            // unless an earlier prefetch succeeded.
            override fun onGetMobileNumberError(
                YDToken: String,
                msg: String,
            ) {
                LogUtil.log(TAG, "预取号失败")
                Log.d("一键登录预取号失败", "$YDToken  $msg")
            }

        })
    }

    /**
     * 自定义授权页自定义控件的点击事件
     *
     * @param context 上下文对象
     * @param view    自定义的控件
     */
    private fun onCustomViewClick(context: Context, view: View) {
        //授权页关闭
        quickLogin?.quitActivity()
        // A click on the custom view is reported through the shared callback with empty strings,
        // the same as a failed login.
        callback("", "")
    }

    /**
     * 一键登录(使用后台预取号的结果)
     */
    fun loginByOnePass() {
        // This test depends on the asynchronous prefetch started in initQuickLogin. If the
        // prefetch has not succeeded yet, the login fails straight away.
        if (!prefetchSucceeded) {
            quickLogin?.quitActivity()
            callback("", "")
            return
        }

        //一键登录（步骤二）
        quickLogin?.onePass(object : QuickLoginTokenListener {
            override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                LogUtil.log(TAG, "onGetTokenSuccess")

                //关闭授权页
                quickLogin?.quitActivity()

                Log.d("一键登录成功", "")
                //获取YDToken和accessCode成功
                if (TextUtils.isEmpty(YDToken) || TextUtils.isEmpty(accessCode)) {
                    callback("", "")
                    return
                }
                callback(YDToken, accessCode)
            }

            // Cancelling closes the page and reports empty strings, like any other failure.
            override fun onCancelGetToken() {
                //获取token取消
                Log.d("一键登录取消", "")

                //关闭授权页
                quickLogin?.quitActivity()
                callback("", "")
            }

            // The error message is only logged. The page is closed and the receiver gets the same
            // empty pair as for a cancel.
            override fun onGetTokenError(YDToken: String, msg: String) {
                //获取YDToken和accessCode失败
                LogUtil.log(TAG, "onGetTokenError YDToken==$YDToken,msg==$msg")

                Log.d("一键登录失败", "$YDToken  $msg")

                //关闭授权页
                quickLogin?.quitActivity()
                callback("", "")
            }
        })
    }


}
