package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/** Asks to keep a prize that a video doubles: [onGiveUp] leaves it, [onWatch] asks for the video. */
@SuppressLint("ViewConstructor")
class AnswerLotteryRetainDialog(
    context: Context,
    private val onGiveUp: () -> Unit,
    private val onWatch: () -> Unit
) : BaseCenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_answer_lottery_retain

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_retain_give_up).setOnClickListener { dismiss(); onGiveUp() }
        findViewById<View>(R.id.tv_retain_continue).setOnClickListener { dismiss(); onWatch() }
    }
}
