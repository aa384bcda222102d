package unnamed

/** Told when the user confirms a dialog. */
fun interface DialogListener {
    fun onConfirm()
}
