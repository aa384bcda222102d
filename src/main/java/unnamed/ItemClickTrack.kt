package unnamed

/** Marks a method whose calls are counted as an item click of a list ([desc] names the step). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ItemClickTrack(val desc: String = "")
