package unnamed

/** Hears the floating reward bubble's progress ring reach its target. */
interface DpRewardListener {
    fun onTaskDone()
}
