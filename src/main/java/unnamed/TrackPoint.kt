package unnamed

/** Marks a method as a point of the statistics trail, described by [desc]. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class TrackPoint(val desc: String = "")
