package unnamed

/** Marks a method whose calls are counted as a change of the home page's state ([desc] names the step). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class HomepageTrack(val desc: String = "")
