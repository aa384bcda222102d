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

    /** Lets the screen draw under a transparent status bar; the icon colour is left as it is. */
    @JvmStatic
    fun setTransparent(activity: Activity?) {
        activity ?: return
        ImmersionBar.with(activity).transparentStatusBar().init()
    }

    /** Dark status bar icons, for light screens. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity?) {
        activity ?: return
        ImmersionBar.with(activity).statusBarDarkFont(true).init()
    }

    /** Light status bar icons, for dark screens. */
    @JvmStatic
    fun setDarkStatusBar(activity: Activity?) {
        activity ?: return
        ImmersionBar.with(activity).statusBarDarkFont(false).init()
    }

    /**
     * Height of the status bar in pixels, read from the system dimension; 0 without a context.
     * Screens give it to a spacer view so their content starts below the bar.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        context ?: return 0
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    // The screens name the same steps in several ways.
    @JvmStatic fun statusBarHeight(context: Context?) = getStatusBarHeight(context)

    @JvmStatic fun setStatusBarTransparent(activity: Activity?) = setTransparent(activity)
    @JvmStatic fun setTransparentStatusBar(activity: Activity?) = setTransparent(activity)
    @JvmStatic fun translucent(activity: Activity?) = setTransparent(activity)
    @JvmStatic fun setTranslucent(activity: Activity?) = setTransparent(activity)
    @JvmStatic fun applyImmersiveStatusBar(activity: Activity?) = setTransparent(activity)

    @JvmStatic fun setDarkText(activity: Activity?) = setLightStatusBar(activity)

    /** Transparent bar with dark icons, applied again when a screen comes back to the front. */
    @JvmStatic fun applyStatusBarStyle(activity: Activity?) = setupStatusBar(activity)
    @JvmStatic fun resetStatusBar(activity: Activity?) = setupStatusBar(activity)
    @JvmStatic fun updateStatusBar(activity: Activity?) = setupStatusBar(activity)
}

fun setupStatusBar(activity: Activity?) = StatusBarHelper.setupStatusBar(activity)
