package unnamed

/**
 * What an AdapterAnimatorFactory builds for an adapter; it has no members of its own.
 */
open class Animator2
