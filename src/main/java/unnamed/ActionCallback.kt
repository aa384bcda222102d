package unnamed

/** A dialog's action, run when the user takes it; T is what the action gives back. */
typealias ActionCallback<T> = () -> T
