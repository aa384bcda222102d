package unnamed

import android.app.Activity

/** Whether an activity can still show windows: present, not finishing and not destroyed. */
object ActivityChecker {

    @JvmStatic
    fun isAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
