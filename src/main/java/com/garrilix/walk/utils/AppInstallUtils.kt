package com.garrilix.walk.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/** Whether an app is installed, and opening a link in it. */
object AppInstallUtils {

    @JvmStatic
    fun isInstalled(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isAppInstalled(context: Context?, packageName: String?): Boolean = isInstalled(context, packageName)

    /** Opens url in the app of packageName; a failure to start it is only printed. */
    @JvmStatic
    fun openApp(context: Context, packageName: String, url: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url ?: ""))
            intent.setPackage(packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
