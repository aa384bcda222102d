/*
 * Sends the user out of the app in three ways: it opens a URL in a browser through a chooser,
 * checks whether a package exposes any activity, and starts another app's launch activity with an
 * appId extra. The last two use the application object from AppConstants rather than a caller's
 * context.
 */
package com.garrilix.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.garrilix.common.app.AppConstants
import com.garrilix.common.helper.ToastHelper

object AppNavigator {
    private val TAG = this::class.java.simpleName

    @JvmStatic
    fun openDownloadUrl(context: Context, url: String) {
        if (TextUtils.isEmpty(url)) {
            ToastHelper.show("下载链接为空！")
            return
        }
        val intent = android.content.Intent().apply {
            action = android.content.Intent.ACTION_VIEW
            data = android.net.Uri.parse(url)
            addCategory(android.content.Intent.CATEGORY_BROWSABLE)
            // NEW_TASK lets a context that is not an Activity start the activity. The chooser
            // wraps this intent in a new one, so the chooser gets the flag again.
            addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            // A null result means no installed activity handles this VIEW intent, so the chooser
            // would have nothing to offer.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(android.content.Intent.createChooser(intent, "请选择浏览器下载")
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
            } else {
                ToastHelper.show("本机没有安装浏览器")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @JvmStatic
    @SuppressLint("WrongConstant")
    fun isAppInstalled(packageName: String?): Boolean {
        if (TextUtils.isEmpty(packageName)) return false
        val packageManager = AppConstants.application.packageManager
        val intent = android.content.Intent().setPackage(packageName)
        // 32 == PackageManager.GET_INTENT_FILTERS
        val resolveInfoList = packageManager.queryIntentActivities(intent, 32)
        // A package with no matching activity counts as not installed.
        return resolveInfoList.size >= 1
    }

    @JvmStatic
    fun launchApp(appPkg: String, appId: Int) {
        try {
            val intent = AppConstants.application.packageManager.getLaunchIntentForPackage(appPkg)
            // Extras are skipped when the package has no launch intent.
            intent?.putExtras(androidx.core.os.bundleOf("appId" to appId))
            AppConstants.application.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
