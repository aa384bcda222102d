/*
 * Builds a centered popup from one level entry. It shows the current level and the level that
 * carries the withdraw note, and its button closes the popup before calling the close callback.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.bean.ccy.QuestionIdiomBean

/** Tells at which level the next withdraw comes, from the level the user is on; the button closes it. */
@SuppressLint("ViewConstructor")
class AnswerTxLevelDialog(
    activity: Activity,
    private val level: QuestionIdiomBean.GkList,
    private val closeCallback: () -> Unit
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_answer_tx_level

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Both numbers come from the same entry. For example, currentGk 3 and gkNum 5 show level 3
        // as current and level 5 as the withdraw level. A null note leaves only the level number.
        findViewById<TextView>(R.id.tv_current_level).text = "当前第${level.currentGk}关"
        findViewById<TextView>(R.id.tv_withdraw_level).text = "第${level.gkNum}关：${level.withdraMsg ?: ""}"
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            closeCallback()
        }
    }
}
