package com.garrilix.walk.utils

/**
 * Reads the app's own links: `task://TYPE` names a task target (a game, a withdraw, a video...)
 * and `internal://KEY` an in-app page; any other link is a web page.
 */
object UrlUtils {
    private const val TASK_SCHEME = "task://"
    private const val INTERNAL_SCHEME = "internal://"

    @JvmStatic
    fun isTaskUrl(url: String?): Boolean = url != null && url.startsWith(TASK_SCHEME)

    /** The part after `task://`; empty for any other link. */
    @JvmStatic
    fun getUrlType(url: String?): String =
        if (isTaskUrl(url)) url!!.substring(TASK_SCHEME.length) else ""

    @JvmStatic
    fun isInternal(url: String?): Boolean = url != null && url.startsWith(INTERNAL_SCHEME)

    /** The part after `internal://`; empty for any other link. */
    @JvmStatic
    fun getInternalKey(url: String?): String =
        if (isInternal(url)) url!!.substring(INTERNAL_SCHEME.length) else ""
}
