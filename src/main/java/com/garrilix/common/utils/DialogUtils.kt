package com.garrilix.common.utils

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * Builders for the screens' popups. The screens ask for the builder under several names; each
 * returns a new builder for the given context that the caller sizes and fills.
 */
object DialogUtils {

    @JvmStatic
    fun getPopupBuilder(context: Context): XPopup.Builder = XPopup.Builder(context)

    @JvmStatic
    fun createBuilder(context: Context): XPopup.Builder = getPopupBuilder(context)

    @JvmStatic
    fun createPopupBuilder(context: Context): XPopup.Builder = getPopupBuilder(context)

    @JvmStatic
    fun xPopupBuilder(context: Context): XPopup.Builder = getPopupBuilder(context)

    /** Asks [message] with cancel and confirm buttons; confirm runs [onConfirm]. */
    @JvmStatic
    fun show(context: Context, message: CharSequence, onConfirm: () -> Unit) {
        getPopupBuilder(context).asConfirm("", message, "取消", "确定", { onConfirm() }, null, false, 0).show()
    }
}
