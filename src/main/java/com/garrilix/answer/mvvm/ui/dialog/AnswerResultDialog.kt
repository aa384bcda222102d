package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.bean.qcjb.AnswerQYResultBean

/**
 * The challenge's outcome. Type 0 invites to sign up for the challenge (the button reports 0),
 * type 1 shows the money won and the levels passed and leads to the withdraw (the button reports
 * 1). Dismissing, by either button or the close, calls onDismissed.
 */
@SuppressLint("ViewConstructor")
class AnswerResultDialog(
    activity: Activity,
    private val type: Int,
    private val result: AnswerQYResultBean.Result?,
    private val onAction: (Int) -> Unit,
    private val onDismissed: () -> Unit
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_answer_result

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_result_title).text =
            if (type == 1) "恭喜闯关成功" else "参加闯关挑战"
        findViewById<TextView>(R.id.tv_result_content).text =
            if (type == 1) "已闯${result?.cg_num ?: 0}关，获得${result?.money ?: "0"}元" else "报名闯关，最高可得1000元"
        findViewById<TextView>(R.id.tv_result_btn).apply {
            text = if (type == 1) "去提现" else "立即报名"
            setOnClickListener {
                dismiss()
                onAction.invoke(type)
            }
        }
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismissed.invoke()
    }
}
