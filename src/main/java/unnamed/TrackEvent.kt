package unnamed

/** Marks a method whose calls are counted as the statistics event [name] / [key] / [desc]. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class TrackEvent(val name: String = "", val key: String = "", val desc: String = "")
