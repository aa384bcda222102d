package unnamed

/** Answer of a dialog with a confirm and a cancel action. */
interface ConfirmCallback {
    fun onConfirm()

    fun onCancel()
}
