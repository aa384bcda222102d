package com.garrilix.common.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens an app's page in the device's app store, or its download link when no store answers. */
object MarketUtils {
    fun openMarket(activity: Activity, packageName: String, downloadLink: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            AppNavigator.openDownloadUrl(activity, downloadLink)
        }
    }
}
