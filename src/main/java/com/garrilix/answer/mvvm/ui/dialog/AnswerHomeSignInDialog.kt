/*
 * Shows the sign-in days in a grid inside a centered popup. The close button only dismisses the
 * popup. The sign-in button sends today's day to the view model as a type "1" request.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.GridView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.adapter.SignInDayAdapter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.AnswerSignInBean

/** The seven sign-in days of the answer home; the button signs in today's day. */
@SuppressLint("ViewConstructor")
class AnswerHomeSignInDialog(
    activity: Activity,
    private val viewModel: AnswerHomeViewModel,
    private val list: MutableList<AnswerSignInBean.Result.Daily_gold>?
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_answer_home_sign_in

    override fun onCreate() {
        super.onCreate()
        findViewById<GridView>(R.id.gv_sign_in).adapter = SignInDayAdapter(context, list)
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_sign_in).setOnClickListener {
            // Takes the first entry whose is_today equals true, so a null flag counts as not
            // today. If the list is null or has no such entry, the click does nothing.
            val today = list?.firstOrNull { it.is_today == true } ?: return@setOnClickListener
            // The popup stays open after this request. The idiom-challenge sign-in dialog, by
            // contrast, closes before it reports.
            viewModel.requestAnswerSignIn("1", today.day.toString())
        }
    }
}
