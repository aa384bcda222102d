package unnamed

/** Marks a method whose calls are counted as a step of an account authorisation ([desc] names the step). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AuthorizeTrack(val desc: String = "")
