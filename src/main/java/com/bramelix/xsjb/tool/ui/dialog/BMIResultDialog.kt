/*
 * Shows a BMI value and its verdict in a centered popup, and both the close icon and the confirm
 * button only dismiss it.
 */
package com.bramelix.xsjb.tool.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.bramelix.xsjb.R

class BMIResultDialog(
    context: Context, private val bmiNum: String,
    private val bmiResult: String
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.tool_dialog_bmi_result
    }

    override fun getPopupWidth(): Int {

        return 0

    }

    override fun getPopupHeight(): Int {
        return 0

    }

    override fun onCreate() {
        super.onCreate()

        //修改展示的文字
        findViewById<TextView>(R.id.tvMedalDetailTitle)!!.text=bmiNum
        // bmiNum goes to the title view and bmiResult goes to the status view.
        findViewById<TextView>(R.id.tvMedalDetailStatus)!!.text=bmiResult

        //小x退出
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener {
            dismiss()

        }
        //确定退出
        findViewById<ShapeTextView>(R.id.tvClose)!!.setOnClickListener {
            dismiss()

        }

    }



}
