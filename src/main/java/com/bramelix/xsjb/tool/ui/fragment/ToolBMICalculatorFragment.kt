/*
 * BMI calculator: two text watchers copy the height and weight fields into string fields and
 * restyle the result button after each change. CalculateProxy, bound into the layout, parses those
 * strings, computes BMI with height taken as centimetres, picks one of four category labels and
 * shows both in a BMIResultDialog popup. The two string fields are the only state the watchers and
 * the calculation share.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.hjq.bar.OnTitleBarListener
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentBmiCalculatorBinding
import com.bramelix.xsjb.tool.ui.dialog.BMIResultDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DecimalFormatter

/**
 * BMI计算器Fragment
 */
class ToolBMICalculatorFragment : BaseDbFragment<BaseViewModel, ToolFragmentBmiCalculatorBinding>() {

    // 保存输入数据的变量
    private var height = ""
    /**
     * Both fields start empty, so calculate returns early until each watcher has recorded some
     * text.
     */
    private var weight = ""

    inner class CalculateProxy{

        fun calculate(){
            // Empty input returns here, and text that does not parse as a float, such as "1.2.3",
            // returns on the next lines, with no popup in either case.
            if (TextUtils.isEmpty(weight)||TextUtils.isEmpty(height)) return
            val weightValue = weight.toFloatOrNull() ?: return
            val heightValue = height.toFloatOrNull() ?: return
            // Dividing by 100 turns centimetres into metres; weight 65 and height 170 give 65 /
            // 1.7 / 1.7 ≈ 22.49.
            val bmi = (weightValue / (heightValue / 100f)) / (heightValue / 100f)
            var result = ""
            // The bands are below 18.5, then 18.5 up to 24, then 24 up to 28, then 28 or more,
            // each lower bound inclusive; the 22.49 example lands in the second band.
            if (bmi < 18.5) {
                result = "偏瘦"
            } else if (bmi >= 18.5 && bmi < 24) {
                result = "正常"
            } else if (bmi >= 24 && bmi < 28) {
                result = "超重"
            } else {
                result = "肥胖"
            }

            // With isDestroyOnDismiss, XPopup discards the popup when it closes, so each
            // calculation builds a new one; the BMI is shown as formatted by
            // DecimalFormatter.formatFloat.
            activity?.let { activity ->
                var popupView = XPopup.Builder(activity).run {
                    isDestroyOnDismiss(true)
                    asCustom(BMIResultDialog(activity,DecimalFormatter.formatFloat(bmi),result))
                }
                popupView.show()
            }
        }
    }

    /**
     * 动态更新按钮状态
     */
    private fun updateButtonState() {
        // The button looks active whenever both fields hold text, even if it does not parse as a
        // number, in which case calculate still returns early.
        val isComplete = !TextUtils.isEmpty(height) && !TextUtils.isEmpty(weight)

        mDatabind.resultText.apply {
            if (isComplete) {
                setBackgroundResource(R.drawable.shape_bmi_button_select)
                setTextColor(Color.parseColor("#A56000"))
            } else {
                setBackgroundResource(R.drawable.shape_bmi_button_normal)
                setTextColor(Color.parseColor("#A8A8A8"))
            }
        }
    }

    override fun layoutId() = R.layout.tool_fragment_bmi_calculator

    override fun initView(savedInstanceState: Bundle?) {
        // 设置UI
        mDatabind.setClickProxy(CalculateProxy())
        mDatabind.titleBar.titleBar.setTitle("体重指数")
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                activity?.finish()
            }

            override fun onTitleClick(v: View?) {}
            override fun onRightClick(v: View?) {}
        })

        // 设置文本监听器，使用动态颜色更新
        mDatabind.etHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Reads the EditText rather than the callback's s; both hold the text after the
            // change, and the button style is refreshed on every keystroke.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                height = mDatabind.etHeight.text.toString()
                updateButtonState()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        mDatabind.etWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                weight = mDatabind.etWeight.text.toString()
                updateButtonState()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

    }
}
