package unnamed

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/** Draws the screen under a transparent status bar with dark icons. */
object StatusBarHelper {
    @JvmStatic
    fun setupStatusBar(activity: Activity?) {
        activity ?: return
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true).init()
    }
}

fun setupStatusBar(activity: Activity?) = StatusBarHelper.setupStatusBar(activity)
