package unnamed

/**
 * Declares no members of its own. All behaviour comes from ComparableUtils.
 */
internal class SimpleBase : ComparableUtils()
