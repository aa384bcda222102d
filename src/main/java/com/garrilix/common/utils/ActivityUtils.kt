package com.garrilix.common.utils

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

object ActivityUtils {

    /** The activity a view lives in, unwrapping context wrappers; null when there is none. */
    @JvmStatic
    fun getActivity(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
