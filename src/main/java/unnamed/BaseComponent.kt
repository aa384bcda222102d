package unnamed

/**
 * Has no members of its own; ExtendedBase builds on it.
 */
open class BaseComponent
