/*
 * Shows the sign-in days in a grid inside a centered popup and reports the user's choice through
 * one callback instead of calling a view model. The caller decides what to request from the type
 * and day it receives.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.GridView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.adapter.SignInDayAdapter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.bean.qcjb.AnswerSignInBean

/**
 * The sign-in days of the idiom challenge. The button reports type "1" with today's day; closing
 * reports type "0", which asks for no sign-in.
 */
@SuppressLint("ViewConstructor")
class AnswerQYSignInDialog(
    activity: Activity,
    private val list: List<AnswerSignInBean.Result.Daily_gold>?,
    private val resultCallback: (type: String, day: String) -> Unit
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_answer_home_sign_in

    override fun onCreate() {
        super.onCreate()
        // The adapter is given a new mutable list built from the read-only one. A null list stays
        // null.
        findViewById<GridView>(R.id.gv_sign_in).adapter = SignInDayAdapter(context, list?.toMutableList())
        findViewById<TextView>(R.id.tv_close).setOnClickListener {
            dismiss()
            // The day is empty because type "0" signs in no day.
            resultCallback("0", "")
        }
        findViewById<TextView>(R.id.tv_sign_in).setOnClickListener {
            // If no entry is marked as today, the dialog neither closes nor reports anything.
            val today = list?.firstOrNull { it.is_today == true } ?: return@setOnClickListener
            dismiss()
            resultCallback("1", today.day.toString())
        }
    }
}
