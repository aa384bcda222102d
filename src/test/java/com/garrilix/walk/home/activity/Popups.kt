package com.garrilix.walk.home.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog

/** The windows of the dialogs and popups on show. */
fun popupViews(): List<View> =
    ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

/** The first view of type [T] in a popup on show, or null. */
inline fun <reified T : View> popupView(): T? = popupViews().firstNotNullOfOrNull { find(it, T::class.java) }

fun <T : View> find(view: View, type: Class<T>): T? = when {
    type.isInstance(view) -> type.cast(view)
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
    else -> null
}

/** The texts of [view] and of every view inside it. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The view [id] of the latest dialog, while it shows. */
fun dialogView(id: Int): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id)
