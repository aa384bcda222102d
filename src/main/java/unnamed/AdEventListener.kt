/*
 * Callback contract for ad events: shown, clicked and closed.
 */
package unnamed

interface AdEventListener {
    fun onAdShow()

    /**
     * 广告点击
     */
    fun onAdClick()

    /**
     * 广告关闭
     */
    fun onAdClose()
}
