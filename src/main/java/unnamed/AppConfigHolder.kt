package unnamed

/** Holds the app's configuration for the whole process. */
object AppConfigHolder {
    @JvmStatic
    val config: AppConfigBean = AppConfigBean()

    /** The items that one round of the video page's reward bubble needs, as the server last said. */
    var red_need_news_num: Int = 0
}
