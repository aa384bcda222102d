package unnamed

import me.hgj.jetpackmvvm.base.Ktx

/**
 * dp转为 px
 */

fun Float.dpToPx(): Int {
    val density = Ktx.app.resources.displayMetrics.density
    // Adding 0.5 rounds to the nearest pixel, for example 10f at density 2.75 gives 27.5 + 0.5, so
    // 28.
    return ((this * density) + 0.5f).toInt()
}

/** Whole dp to pixels, e.g. 30 at density 3 gives 90. */
fun dpToPx(dp: Int): Int = dp.toFloat().dpToPx()

object DimenUtils {
    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp)

    /** dp to pixels without rounding, for hairlines such as a 0.5dp divider. */
    @JvmStatic
    fun dp2pxF(dp: Float): Float = dp * Ktx.app.resources.displayMetrics.density
}

/** dp to whole pixels, e.g. 15.dp. */
val Int.dp: Int
    get() = dpToPx(this)

/** dp to pixels without rounding, e.g. 0.5f.dp for a hairline. */
val Float.dp: Float
    get() = DimenUtils.dp2pxF(this)
