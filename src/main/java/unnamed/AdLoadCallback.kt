package unnamed

/**
 * Listener of a reward video. Built around a [RewardVideoHelper], it hands the helper the reward
 * of the video once the watched video is closed; subclasses hear the ad shown, closed or failed.
 */
open class AdLoadCallback @JvmOverloads constructor(private val helper: RewardVideoHelper? = null) : AdEventListener {

    override fun onAdShow() {}

    override fun onAdClick() {}

    override fun onAdClose() {
        helper?.let { it.dispatchRewardEvent(it.type, it.position, it.taskId, null) }
    }

    /** The ad could not be loaded or shown. */
    open fun onAdError() {}
}
