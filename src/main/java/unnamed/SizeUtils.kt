package unnamed

/** dp to pixels, as DensityUtils does. */
object SizeUtils {
    @JvmStatic
    fun dp2px(dp: Int): Int = DensityUtils.dp2px(dp)

    /** Short form of [dp2px] used where views are laid out in code. */
    @JvmStatic
    fun dp(dp: Int): Int = dp2px(dp)
}
