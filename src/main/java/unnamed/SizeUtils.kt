package unnamed

/** dp to pixels, as DensityUtils does. */
object SizeUtils {
    @JvmStatic
    fun dp2px(dp: Int): Int = DensityUtils.dp2px(dp)
}
