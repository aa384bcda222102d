package com.garrilix.common.helper

import com.garrilix.common.utils.ToastUtils

/** The toast entry point of the helper package; shows through ToastUtils. */
object ToastHelper {

    @JvmStatic
    fun show(message: CharSequence?) = ToastUtils.show(message)

    @JvmStatic
    fun showToast(message: CharSequence?) = ToastUtils.show(message)

    /** [longDuration] asks for the long toast; the toast shows through ToastUtils either way. */
    @JvmStatic
    fun showToast(message: CharSequence?, longDuration: Boolean) = ToastUtils.show(message)
}
