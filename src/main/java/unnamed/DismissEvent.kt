package unnamed

/** Posted when a dialog closes: the tag it was shown with and the result it closed with. */
class DismissEvent(val tag: String?, val result: Any?) {
    val data: Any? get() = result
}
