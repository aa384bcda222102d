package unnamed

/**
 * Marks a method whose calls are counted as the statistics event [name] / [key] / [desc]; [after]
 * counts the call once the method has run instead of before.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class TrackEvent(val name: String = "", val key: String = "", val desc: String = "",
    val after: Boolean = false)
