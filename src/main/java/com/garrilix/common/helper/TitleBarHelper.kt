package com.garrilix.common.helper

import android.app.Activity
import androidx.appcompat.widget.Toolbar

/** Sets up a screen's tool bar: its navigation (back) button closes the screen. */
object TitleBarHelper {
    @JvmStatic
    fun setup(activity: Activity, toolbar: Toolbar) {
        toolbar.title = ""
        toolbar.setNavigationOnClickListener { activity.finish() }
    }
}
