package com.garrilix.common.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

/** The soft keyboard: hiding it for a screen, and letting a window resize above it. */
object KeyboardUtils {

    /** Hides the keyboard shown for [activity]'s focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        val view: View = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftKeyboard(activity: Activity?) = hideKeyboard(activity)

    /** The window's content resizes so the keyboard does not cover its inputs. */
    @JvmStatic
    fun assistWindow(window: Window?) {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
