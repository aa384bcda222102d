package unnamed

import android.content.Context
import me.hgj.jetpackmvvm.base.Ktx

/** dp to pixels over the display density, rounded to the nearest pixel. */
object DensityUtils {
    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp2px(context: Context?, dp: Double): Int {
        val density = (context?.resources ?: Ktx.app.resources).displayMetrics.density
        return (dp * density + 0.5).toInt()
    }
}
