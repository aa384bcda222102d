package com.garrilix.common.event

/** Tells the main screen that the tab bar is shown again; [onShow] runs the poster's callback. */
class ShowTabBarEvent(private val callback: (() -> Unit)? = null) {
    fun onShow() {
        callback?.invoke()
    }
}
