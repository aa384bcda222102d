package com.garrilix.common.bean.walk

/** Asks the home page at [position] to reload its data when [isRefresh]. */
class RefreshHomeEvent(val isRefresh: Boolean, val position: Int) {
    companion object {
        const val POSITION_HOME_MAIN = 0
    }
}
