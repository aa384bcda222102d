package unnamed

/** What the older step page's view hands to the home page holding it. */
interface StepListener {
    /** The bottom floating layer was tapped. */
    fun onWidgetClick()

    /** A tool image of the list was tapped. */
    fun onFloatingClick()

    /** Shows the gold just granted: by the sign-in ([isSign]) or by the flow reward. */
    fun showRewardDialog(gold: Int, isSign: Boolean)

    /** The task page should open. */
    fun onTaskPageOpen()

    /** The home page should load its data again. */
    fun onNeedRefresh()

    /** The user's gold is now [gold]. */
    fun updateGold(gold: String)
}
