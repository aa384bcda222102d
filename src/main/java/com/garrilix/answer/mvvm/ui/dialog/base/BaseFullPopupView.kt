/*
 * Full-screen popup base with the same flag handling as BaseCenterPopupView:
 * setPopupShowing(false) before creation and setPopupShowing(true) after dismissal completes.
 */
package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import com.garrilix.common.app.AppConstants
import com.lxj.xpopup.impl.FullScreenPopupView

open class BaseFullPopupView(context: Context) : FullScreenPopupView(context) {


    override fun onCreate() {
        AppConstants.application.setPopupShowing(false)
        super.onCreate()
    }


    open override fun onDismiss() {
        super.onDismiss()
        AppConstants.application.setPopupShowing(true)
    }



}
