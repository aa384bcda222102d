package com.garrilix.common.bean.walk

/** Asks the home screen to switch to the tab [page]. */
class HomeViewPageEvent(val page: Int) {
    companion object {
        const val HOME_MAIN_PAGE = 0
        const val HOME_CCY_PAGE = 1
        const val HOME_DT_PAGE = 2
        const val HOME_HBQ_PAGE = 3
        const val HOME_HBY_PAGE = 4
    }
}
