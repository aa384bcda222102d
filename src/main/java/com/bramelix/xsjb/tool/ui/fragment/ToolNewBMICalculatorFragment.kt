/*
 * Runs a BMI calculator screen. Tapping the weight or height field opens a picker that slides in
 * from the bottom and writes the chosen value back into that field. The calculate button reads
 * both fields, computes BMI, picks a status text and shows both in a result dialog. The two
 * fields' text is the only state shared between the pickers and the calculation, so each parse
 * must match the format its picker writes.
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
import com.bramelix.xsjb.databinding.FragmentToolNewBmiCalculatorBinding
import com.bramelix.xsjb.tool.ui.dialog.CalculateResultDialog
import com.bramelix.xsjb.tool.ui.dialog.SelectAmountDialog
import com.bramelix.xsjb.tool.viewmodel.ToolBMICalculatorViewModel
import unnamed.DensityUtils
import unnamed.SingleClickUtils
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper

/**
 * 工具-新-bmi 计算器
 */
class ToolNewBMICalculatorFragment : BaseDbFragment<ToolBMICalculatorViewModel, FragmentToolNewBmiCalculatorBinding>() {

    override fun layoutId(): Int = R.layout.fragment_tool_new_bmi_calculator

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        setBmiContentSpans()
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the status bar setup on every resume, not only when the view is first created.
        StatusBarHelper.setupStatusBar(getActivity())
    }

    private fun initStatusBar() {
        StatusBarHelper.setupStatusBar(getActivity())
        // Sizes the placeholder view to the status bar height so the content below it starts under
        // the bar.
        ViewHeightHelper.setViewHeight(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(getActivity()))
    }

    private fun setBmiContentSpans() {
        val bmiContent = getString(R.string.bmi_content)
        val spannableString = SpannableString(bmiContent)
        // Highlights the first 20 characters and a 31-character range counted back from the end,
        // so bmi_content must be at least 136 characters long or setSpan throws; for a
        // 200-character string the second range is 64 to 95.
        spannableString.setSpan(ForegroundColorSpan(activity!!.getColor(R.color.color_1EB6E2)), 0, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(activity!!.getColor(R.color.color_1EB6E2)), bmiContent.length - 136, bmiContent.length - 105, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), bmiContent.length - 136, bmiContent.length - 105, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDatabind.tvBmiContent.text = spannableString
    }

    private fun initEvent() {
        SingleClickUtils.setOnSingleClick(mDatabind.titleBar.leftView, listener = {
            activity?.finish()
        })
        SingleClickUtils.setOnSingleClick(mDatabind.etWeigh, listener = {
            showSelectWeighDialog()
        })
        SingleClickUtils.setOnSingleClick(mDatabind.etHeight, listener = {
            showSelectHeightDialog()
        })
        SingleClickUtils.setOnSingleClick(mDatabind.stvCalculate, listener = {
            when {
                // Height is checked first, so when both fields are empty only the height prompt
                // appears.
                TextUtils.isEmpty(mDatabind.etHeight.text) -> ToastHelper.showToast("请选择你的身高")
                TextUtils.isEmpty(mDatabind.etWeigh.text) -> ToastHelper.showToast("请选择你的体重")
                else -> {
                    // Height is parsed as Int because the height picker writes integer text, while
                    // weight is parsed as Float to match the weight picker's Float.toString
                    // output.
                    val height = mDatabind.etHeight.text.toString().toInt()
                    val weight = mDatabind.etWeigh.text.toString().toFloat()
                    val heightM = height / 100f
                    // Height is converted from centimetres to metres; for example 170 cm and 65 kg
                    // give 65 / 1.7 / 1.7 ≈ 22.49, which falls in the normal band.
                    val bmi = weight / heightM / heightM
                    // Each band includes its lower bound: exactly 18.5 is normal, exactly 24.0 is
                    // overweight and 28.0 or more is obese.
                    val status =
                        if (bmi < 18.5) "体重过轻，建议增重"
                        else if (bmi >= 18.5 && bmi < 24.0) "体重正常"
                        else if (bmi >= 24.0 && bmi < 28.0) "超重，建议减重"
                        else "肥胖，建议减重"
                    // The BMI is rounded to two decimals using the default locale's number format.
                    showCalculateResultDialog(String.format("%.2f", bmi), status)
                }
            }
        })
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSelectWeighDialog() {
        val activity = activity ?: return
        // The picker opens at 50 when the field is empty; otherwise it opens at the current value.
        val weight = if (TextUtils.isEmpty(mDatabind.etWeigh.text)) 50f else mDatabind.etWeigh.text.toString().toFloat()
        val xPopupBuilder = XPopup.Builder(context)
        xPopupBuilder.popupAnimation(PopupAnimation.TranslateFromBottom)
        xPopupBuilder.animationDuration(500)
        xPopupBuilder.maxWidth(ScreenUtils.getScreenWidth(activity))
        val pvWeight = SelectAmountDialog(mContext = activity, mode = 0, initialValue = weight, selectListener = { curAmount ->
            mDatabind.etWeigh.setText(curAmount.toString())
        })
        // The builder's animation and width settings are applied to the dialog here, so they must
        // be set before this call and show must come after it.
        xPopupBuilder.asCustom(pvWeight)
        pvWeight.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSelectHeightDialog() {
        val activity = activity ?: return
        // The picker opens at 170 when the field is empty and is limited to 120–250; the chosen
        // value is truncated to an integer so the calculation's toInt parse accepts it.
        val height = if (TextUtils.isEmpty(mDatabind.etHeight.text)) 170f else mDatabind.etHeight.text.toString().toFloat()
        val xPopupBuilder = XPopup.Builder(context)
        xPopupBuilder.popupAnimation(PopupAnimation.TranslateFromBottom)
        xPopupBuilder.animationDuration(500)
        xPopupBuilder.maxWidth(ScreenUtils.getScreenWidth(activity))
        val pvHeight = SelectAmountDialog(mContext = activity, mode = 1, initialValue = height, maxValue = 250f, minValue = 120f, selectListener = { curAmount ->
            mDatabind.etHeight.setText(curAmount.toInt().toString())
        })
        xPopupBuilder.asCustom(pvHeight)
        pvHeight.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showCalculateResultDialog(bmiCount: String, status: String) {
        val activity = activity ?: return
        val builder = DialogUtils.getPopupBuilder(activity)
        // The dialog is 30 dp narrower than the screen.
        builder.maxWidth(ScreenUtils.getScreenWidth(activity) - DensityUtils.dp2px(30))
        val dialog = CalculateResultDialog(activity, 0, bmiCount, status)
        builder.asCustom(dialog)
        dialog.show()
    }

    /**
     * Nothing is observed, because the BMI is computed directly in the click handler rather than
     * through the view model.
     */
    override fun createObserver() {
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
