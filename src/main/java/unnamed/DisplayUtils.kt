/*
 * Converts between dp and pixels using the display density, reports screen width and height in dp
 * rather than pixels, and offers a reified extension that builds an Intent for class T, lets the
 * caller configure it, then starts it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager

object DisplayUtils {

    // 启动目标Activity，并通过block配置Intent
    @JvmStatic
    inline fun <reified T> Context.startActivity(crossinline block: Intent.() -> Unit) {
        // crossinline lets the caller's block run inside apply's lambda, where it configures the
        // Intent before startActivity sees it.
        val intent = Intent(this, T::class.java).apply { block() }
        startActivity(intent)
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        // The result is in dp, e.g. 1080 px at density 3.0 gives 360.
        return pxToDp(dm.widthPixels.toFloat(), context)
    }

    @JvmStatic
    fun dpToPx(dpValue: Float, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5, giving 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun pxToDp(pxValue: Float, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        return pxToDp(dm.heightPixels.toFloat(), context)
    }
}
