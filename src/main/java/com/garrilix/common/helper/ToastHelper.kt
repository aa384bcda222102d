package com.garrilix.common.helper

import com.garrilix.common.utils.ToastUtils

/** The toast entry point of the helper package; shows through ToastUtils. */
object ToastHelper {

    @JvmStatic
    fun show(message: CharSequence?) = ToastUtils.show(message)

    @JvmStatic
    fun showToast(message: CharSequence?) = ToastUtils.show(message)
}
