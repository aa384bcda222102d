package com.garrilix.common.utils

import android.content.pm.PackageInfo
import android.os.Build
import me.hgj.jetpackmvvm.base.Ktx

/** The installed app's version, read from the package manager. */
object AppUtils {

    private fun packageInfo(): PackageInfo? = try {
        Ktx.app.packageManager.getPackageInfo(Ktx.app.packageName, 0)
    } catch (e: Exception) {
        null
    }

    /** The version code, 0 when the package cannot be read. */
    @JvmStatic
    fun versionCode(): Int {
        val info = packageInfo() ?: return 0
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt()
        else @Suppress("DEPRECATION") info.versionCode
    }

    /** The version name, e.g. "1.2.3"; empty when the package cannot be read. */
    @JvmStatic
    fun getVersionName(): String = packageInfo()?.versionName.orEmpty()

    @JvmStatic
    fun getAppVersionName(): String = getVersionName()
}
