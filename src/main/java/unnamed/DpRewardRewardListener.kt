package unnamed

/**
 * The owner of the floating reward bubble: a tap on the finished bubble asks for the reward again
 * ([onRefresh]); a reward that was taken or dropped clears the stored reward gold.
 */
interface DpRewardRewardListener {
    fun clearRewardGold()

    fun onRefresh()
}
