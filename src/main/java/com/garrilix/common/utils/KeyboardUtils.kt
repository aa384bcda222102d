package com.garrilix.common.utils

import android.view.Window
import android.view.WindowManager

object KeyboardUtils {
    /** The window shrinks above the soft keyboard, so a page's focused input stays visible. */
    @JvmStatic
    fun assistWindow(window: Window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
