/*
 * Wraps the QuickLogin SDK as a single shared instance for one-tap phone login. initQuickLogin
 * must run first: it gets the SDK instance, installs a custom authorization-page UI and starts a
 * phone-number prefetch. The prefetch's success listener sets prefetchSucceeded. loginByOnePass
 * checks that flag. Without a successful prefetch it closes the page and reports empty strings at
 * once; otherwise it requests a token and access code through onePass. Each onePass outcome closes
 * the page and calls the caller's lambda, where two empty strings mean no usable credentials.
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
import unnamed.ActionCallback
import unnamed.LogUtil
import unnamed.LoginUiBuilder

/**
 * @ClassName:      YiDunAuthUtil
 * @Description:     一键登录 工具类
 */
class YiDunAuthUtil private constructor() {
    private val TAG = javaClass.simpleName

    /**
     * Only the prefetch success listener sets this. loginByOnePass reads it before attempting
     * onePass.
     */
    private var prefetchSucceeded = false //一键登录预取号是否成功

    companion object {
        private var instance: YiDunAuthUtil? = null

        @Synchronized
        fun getInstance(): YiDunAuthUtil {
            return instance ?: YiDunAuthUtil().also { instance = it }
        }
    }

    /**
     * Stays null until initQuickLogin runs. Every use goes through ?., so calls made before init
     * do nothing, and loginByOnePass then never reaches onePass.
     */
    private var quickLogin: QuickLogin? = null //SDK实例

    /**
     * 初始化sdk
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun initQuickLogin(activity: Activity, callback: ActionCallback<Unit>) {
        //获取SDK实例
        quickLogin = QuickLogin.getInstance()
        // AppConfig.appId is passed as the SDK's init id. Initialization comes before the UI
        // config and prefetch that follow.
        quickLogin?.init(activity, AppConfig.appId)


        //自定义授权页面UI
        quickLogin?.setUnifyUiConfig(
            LoginUiBuilder.createConfig(activity)
            { context: Context, view: View -> onCustomViewClick(context, view, callback) }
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

            // The flag is left as it is here, so a later loginByOnePass short-circuits unless an
            // earlier prefetch succeeded.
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
    private fun onCustomViewClick(context: Context, view: View, callback: ActionCallback<Unit>) {
        //授权页关闭
        quickLogin?.quitActivity()
        // The ActionCallback passed to initQuickLogin is invoked with no arguments once the page
        // is closed.
        callback()
    }

    /**
     * The result arrives through the lambda: a non-empty token and access code on success, or ("",
     * "") on any failure handled here.
     */
    fun loginByOnePass(callback: (yDToken: String, accessCode: String) -> Unit) {
        if (!prefetchSucceeded) {
            // The page is closed before reporting so that a failed attempt does not leave the
            // authorization page open.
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

            // The SDK's error message is only logged; the caller receives the same empty pair as
            // for a cancel.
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
