package unnamed

/** Told when a dialog closes, with the dialog's result (e.g. 1 closed by the user, 0 after a withdraw). */
fun interface DialogCloseListener {
    fun onClose(result: Int)
}
