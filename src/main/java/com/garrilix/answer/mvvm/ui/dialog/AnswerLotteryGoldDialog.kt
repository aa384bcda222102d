package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean

/**
 * The lottery's prize: its name and energy. [onTake] takes it as it is, [onClose] closes, and
 * [onDouble] (shown for a prize a video doubles) asks for the video. Each closes the dialog first.
 */
@SuppressLint("ViewConstructor")
class AnswerLotteryGoldDialog(
    context: Context,
    private val data: AnswerLotteryResultBean,
    private val onTake: () -> Unit,
    private val onClose: () -> Unit,
    private val onDouble: () -> Unit
) : BaseCenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_answer_lottery_gold

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_prize_name).text = data.jp_str
        val energy = findViewById<TextView>(R.id.tv_prize_energy)
        energy.text = "+${data.energy}能量"
        energy.visibility = if (data.energy > 0) View.VISIBLE else View.GONE
        val double = findViewById<TextView>(R.id.tv_prize_double)
        double.visibility = if (data.is_double == 1) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tv_prize_take).setOnClickListener { dismiss(); onTake() }
        findViewById<View>(R.id.iv_prize_close).setOnClickListener { dismiss(); onClose() }
        double.setOnClickListener { dismiss(); onDouble() }
    }
}
