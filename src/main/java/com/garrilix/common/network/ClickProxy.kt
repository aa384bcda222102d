package com.garrilix.common.network

/** Clicks of the shared default page (layout_default_page): its reload button asks the screen to load again. */
interface ClickProxy {
    fun onReload() {}
}
