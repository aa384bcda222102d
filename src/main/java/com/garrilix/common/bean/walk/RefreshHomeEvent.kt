package com.garrilix.common.bean.walk

/** Asks a home page to reload: whether to refresh and which page. */
class RefreshHomeEvent(val refresh: Boolean, val position: Int) {
    companion object {
        const val POSITION_HOME_MAIN = 0
    }
}
