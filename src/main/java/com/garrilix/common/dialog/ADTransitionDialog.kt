package com.garrilix.common.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * The pause before a reward video: the ad service shows its own loading, so the transition only
 * hands on to [action] on the main thread (nothing when the activity is already gone).
 */
object ADTransitionDialog {
    @JvmStatic
    fun show(activity: Activity, action: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            if (!activity.isFinishing && !activity.isDestroyed) action()
        }
    }
}
