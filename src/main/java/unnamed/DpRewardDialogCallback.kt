package unnamed

/** The reward dialog's three buttons: watch a video to double, take the reward, close. */
interface DpRewardDialogCallback {
    fun onDoubleClick()

    fun onConfirmClick()

    fun onCancelClick()
}
