package com.garrilix.common.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

/**
 * Keeps the app's open activities (App registers it for their lifecycle) so that sign-out and exit
 * can close them all.
 */
class ActivityLauncherHelper private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        private val instance = ActivityLauncherHelper()

        @JvmStatic
        fun getInstance(): ActivityLauncherHelper = instance
    }

    private val activities = mutableListOf<Activity>()

    /** Finishes every open activity, the newest first. */
    fun clearAll() {
        activities.reversed().forEach { if (!it.isFinishing) it.finish() }
        activities.clear()
    }

    /** After sign-out, or when the server asks for a login: closes every screen and opens the login page. */
    fun toLogin() {
        val context = AppConstants.appContext
        clearAll()
        val intent = Intent().setClassName(context, "com.garrilix.jxjb.ui.activity.LoginActivity")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /** Leaves the app: the given activity and every other open one are finished. */
    fun exitApp(activity: Activity?) {
        activity?.finish()
        clearAll()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
