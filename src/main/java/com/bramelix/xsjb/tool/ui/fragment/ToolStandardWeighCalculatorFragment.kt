/*
 * Computes a standard body weight from the chosen gender and height, and shows it with a normal
 * range in a result dialog. initView sets up the status bar spacer, the highlighted explanation
 * text and the click handlers. The gender radio group writes the gender field, and the height
 * field is filled only through the picker dialog. The calculate button reads both, applies the
 * formula for that gender, and formats the weight and a ±10% range as strings for
 * CalculateResultDialog.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.FragmentToolStandardWeighCalculatorBinding
import com.bramelix.xsjb.tool.ui.dialog.CalculateResultDialog
import com.bramelix.xsjb.tool.ui.dialog.SelectAmountDialog
import com.bramelix.xsjb.tool.viewmodel.ToolStandardWeighCalculatorViewModel
import unnamed.DensityUtils
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper
import unnamed.setOnSingleClick

class ToolStandardWeighCalculatorFragment : BaseDbFragment<ToolStandardWeighCalculatorViewModel,FragmentToolStandardWeighCalculatorBinding>() {
    // -1 没选，1男，2女
    private var gender = -1
    override fun layoutId(): Int = R.layout.fragment_tool_standard_weigh_calculator

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarPadding()
        setHighlightedContent()
        initEvent()
    }


    override fun createObserver() {
    }

    override fun initData() {

    }

    /**
     * 设置状态栏的padding
     */
    private fun setStatusBarPadding() {
        StatusBarHelper.setupStatusBar(activity)
        ViewHeightHelper.setViewHeight(
            mDatabind.flStatusBar,
            StatusBarHelper.getStatusBarHeight(activity)
        )
    }

    /**
     * 标准体重内容
     *
     * 高亮显示一段文本，文字颜色改为 #2D87E5
     */
    private fun setHighlightedContent() {
        val content = getString(R.string.standard_weigh_content);
        val spannableString = SpannableString(content)
        // Span offsets are counted back from the end of the text, so the resource must be at least
        // 174 characters long; with 300 characters the span covers indices 126 to 169, which is 43
        // characters.
        val startIndex = spannableString.length - 174
        val endIndex = spannableString.length - 131
        // 设置颜色
        val color = activity!!.getColor(R.color.color_2D87E5)
        val colorSpan = ForegroundColorSpan(color)
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置字体加粗
        val styleSpan = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(styleSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDatabind.tvContent.text = spannableString
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        // 返回
        mDatabind.titleBar.leftView.setOnSingleClick {
            activity?.finish()
        }
        // 性别选择
        mDatabind.genderGroup.setOnCheckedChangeListener { rg, i ->
            gender = when (i) {
                // Any checked id other than stv_male counts as female (2).
                R.id.stv_male -> 1
                else -> 2
            }
        }
        // 选择身高
        mDatabind.etHeight.setOnSingleClick {
            showHeightPicker()
        }
        // 计算
        mDatabind.stvCalculate.setOnSingleClick {
            // Gender is checked before height, so when both are missing only the gender toast
            // appears.
            if (gender == -1) {
                ToastHelper.show("请选择你的性别")
                return@setOnSingleClick
            }
            if (TextUtils.isEmpty(mDatabind.etHeight.text)) {
                ToastHelper.show("请选择你的身高")
                return@setOnSingleClick
            }
            // 男生公式:(身高CM-80)*0.7
            // 女生公式:(身高CM-70)*0.6
            val subtract = if (gender==1) 80 else 70
            val rate = if (gender==1) 0.7 else 0.6

            // Example: a male at 170 gives (170-80)*0.7 = 63.0, and the range 56.7 to 69.3 formats
            // as 57-69kg; a female at 160 gives 54.0 and 49-59kg.
            val weight = (mDatabind.etHeight.text.toString().toFloat() - subtract) * rate
            val result = String.format("%.1f", weight)
            // 正常范围: 标准体重上下10%, in whole kilograms.
            showResultDialog(result, String.format("%.0f-%.0fkg", weight * 0.9, weight * 1.1))
        }
    }

    /**
     * 显示计算结果
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showResultDialog(result: String, range: String) {
        // Skips the dialog when the fragment is no longer attached to an activity.
        if (activity == null) {
            return
        }
        val builder = DialogUtils.createBuilder(activity!!)
        // Caps the dialog at the screen width minus 30dp.
        builder.maxWidth(ScreenUtils.getScreenWidth(activity) - DensityUtils.dp2px(30))
        val dialog = CalculateResultDialog(activity!!, 1, result, range)
        builder.asCustom(dialog)
        dialog.show()
    }

    /**
     * 高度选择
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showHeightPicker() {
        if (activity == null) {
            return
        }
        val content = mDatabind.etHeight.text
        // The picker opens at 170 when no height has been chosen yet, otherwise at the current
        // value.
        var currentHeight = 170f
        if (!TextUtils.isEmpty(content)) {
            currentHeight = content.toString().toFloat()
        }

        val builder = XPopup.Builder(context)
        builder.popupAnimation(PopupAnimation.TranslateFromBottom)
        builder.animationDuration(500)
        builder.maxWidth(ScreenUtils.getScreenWidth(activity))
        // The chosen value is written back as a whole number, so 172.6 becomes 172, and the
        // calculation later parses an integer string.
        val dialog = SelectAmountDialog(activity!!, 1, currentHeight,300f, 140f) { height ->
            mDatabind.etHeight.setText(height.toInt().toString())
        }
        // asCustom applies this builder's animation and width to the dialog, which is why it comes
        // before show.
        builder.asCustom(dialog)
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Status bar setup runs again each time the fragment resumes, not only once in initView.
        StatusBarHelper.setupStatusBar(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
