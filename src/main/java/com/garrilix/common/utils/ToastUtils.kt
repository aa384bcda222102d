package com.garrilix.common.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import me.hgj.jetpackmvvm.base.Ktx

/** Short toasts over the application context; callable from any thread. */
object ToastUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(message: CharSequence?) {
        // Nothing is shown for an empty message.
        if (message.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Ktx.app, message, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(Ktx.app, message, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun showShort(message: CharSequence?) = show(message)

    @JvmStatic
    fun showToast(message: CharSequence?) = show(message)

    /** A short toast that shows [view] in place of a plain text. */
    @JvmStatic
    fun showCustom(context: Context, view: View) {
        val toast = Toast(context)
        @Suppress("DEPRECATION")
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }
}
