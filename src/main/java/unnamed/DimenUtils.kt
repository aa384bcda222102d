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
