package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/**
 * Asks to keep the prize about to be left: [onGiveUp] leaves it, [onBack] goes back to it. [type]
 * 0 is the withdraw piece of the lottery.
 */
@SuppressLint("ViewConstructor")
class AnswerLotteryPdRetainDialog(
    context: Context,
    private val type: Int,
    private val onGiveUp: () -> Unit,
    private val onBack: () -> Unit
) : BaseCenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_answer_lottery_retain

    override fun onCreate() {
        super.onCreate()
        if (type == 0) findViewById<TextView>(R.id.tv_retain_title).setText(R.string.a2_lottery_pd_retain)
        findViewById<TextView>(R.id.tv_retain_continue).setText(R.string.a2_lottery_take_back)
        findViewById<View>(R.id.tv_retain_give_up).setOnClickListener { dismiss(); onGiveUp() }
        findViewById<View>(R.id.tv_retain_continue).setOnClickListener { dismiss(); onBack() }
    }
}
