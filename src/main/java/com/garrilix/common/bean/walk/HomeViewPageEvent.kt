package com.garrilix.common.bean.walk

/**
 * Asks the home screen to show one of its pages. The page numbers are the ids of the server's tab
 * list (TabBean.id), so a page shows only when the server lists its tab.
 */
class HomeViewPageEvent(val page: Int) {
    companion object {
        /** The step page. */
        const val HOME_MAIN_PAGE = 16
        /** The idiom guessing page. */
        const val HOME_CCY_PAGE = 17
        /** The answer lobby. */
        const val HOME_DT_PAGE = 18
        /** The red-envelope rain. */
        const val HOME_HBY_PAGE = 19
        /** The red-packet group. */
        const val HOME_HBQ_PAGE = 21
    }
}
