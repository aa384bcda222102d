package unnamed

/** The dialog-closed event under the name its subscribers use. */
typealias CloseDialogFragmentEvent = DismissEvent
