package unnamed

/** Holds the app's configuration for the whole process. */
object AppConfigHolder {
    @JvmStatic
    val config: AppConfigBean = AppConfigBean()
}
