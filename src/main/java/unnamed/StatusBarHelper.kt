package unnamed

import android.app.Activity
import android.content.Context
import com.gyf.immersionbar.ImmersionBar

/** Draws the screen under a transparent status bar with dark icons. */
object StatusBarHelper {
    @JvmStatic
    fun setupStatusBar(activity: Activity?) {
        activity ?: return
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true).init()
    }

    /** The status bar's height in pixels, for the spacer views under a transparent bar; 0 without a context. */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        context ?: return 0
        return ImmersionBar.getStatusBarHeight(context)
    }
}

fun setupStatusBar(activity: Activity?) = StatusBarHelper.setupStatusBar(activity)
