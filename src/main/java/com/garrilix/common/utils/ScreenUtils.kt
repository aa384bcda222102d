package com.garrilix.common.utils

import android.content.Context
import me.hgj.jetpackmvvm.base.Ktx

/**
 * Screen size and dp conversions in pixels. A null context falls back to the application, so a
 * fragment that is already detached still gets a size.
 */
object ScreenUtils {

    private fun Context?.orApp(): Context = this ?: Ktx.app

    /** Width of the display in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = context.orApp().resources.displayMetrics.widthPixels

    /** Height of the display in pixels. */
    @JvmStatic
    fun getScreenHeight(context: Context?): Int = context.orApp().resources.displayMetrics.heightPixels

    /** dp to whole pixels, rounded to the nearest, e.g. 15dp at density 2.75 gives 41. */
    @JvmStatic
    fun dp2px(context: Context?, dpValue: Float): Int = (dpToPx(context, dpValue) + 0.5f).toInt()

    @JvmStatic
    fun dip2px(context: Context?, dpValue: Float): Int = dp2px(context, dpValue)

    /** dp to pixels without rounding, for sizes that are drawn as floats. */
    @JvmStatic
    fun dpToPx(context: Context?, dpValue: Float): Float =
        dpValue * context.orApp().resources.displayMetrics.density

    /** sp to pixels, for text sizes set in code. */
    @JvmStatic
    fun sp2px(context: Context?, spValue: Float): Float =
        spValue * context.orApp().resources.displayMetrics.scaledDensity
}
