/*
 * Bottom popup with a ruler for picking a value. Mode 1 picks height in whole centimetres with a
 * step of 1; any other mode picks weight in kilograms with a step of 0.1. Both modes use the same
 * bounds, 10 to 200 unless given. `currentValue` holds the last ruler value. Layout buttons call
 * `ClickHandler`, where confirm passes that value to `selectListener` and cancel only dismisses.
 */
package com.bramelix.xsjb.tool.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BottomPopupView
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.DialogSelectAmountBinding
import kotlin.Function1

/**
 * 选择数额
 */
@SuppressLint("ViewConstructor")
class SelectAmountDialog(
    mContext: Context,
    private val mode: Int = 0,
    private val initialValue: Float,
    private val maxValue: Float = 200f,
    private val minValue: Float = 10f,
    private val selectListener: Function1<Float, Unit>
) :
    BottomPopupView(mContext) {
    /**
     * `setupRuler` replaces this with `initialValue`, so confirming without moving the ruler
     * returns `initialValue`.
     */
    private var currentValue = 0f
    private var binding: DialogSelectAmountBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_amount
    }

    override fun onCreate() {
        super.onCreate()

        // The binding must exist before `setupRuler` runs; if it is null, the `apply` block is
        // skipped and the ruler is never set up.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.setListener(ClickHandler())
        setupRuler()

    }

    @SuppressLint("SetTextI18n")
    private fun setupRuler() {
        binding?.apply {
            if (mode == 1) {
                // The label truncates: 170.6 shows as "170cm", while `currentValue` keeps 170.6.
                tvAmount.text = "${initialValue.toInt()}cm"
                tvIndexName.text = "身高"
                currentValue = initialValue
                rulerView.setRange(
                    initialValue,
                    minValue,
                    maxValue,
                    1f
                )
                rulerView.setOnValueChangeListener { value ->
                    onHeightChanged(this, value)
                }
            } else {
                // The label uses Float's text form, so 60f shows as "60.0kg" and 60.5f as
                // "60.5kg".
                tvAmount.text = "${initialValue}kg"
                tvIndexName.text = "体重"
                currentValue = initialValue
                rulerView.setRange(initialValue, minValue, maxValue, 0.1f)
                rulerView.setOnValueChangeListener { value ->
                    onWeightChanged(this, value)
                }
            }

        }
    }

    private fun onWeightChanged(bind: DialogSelectAmountBinding, value: Float) {
        currentValue = value
        bind.tvAmount.text = "${value}kg"
    }

    private fun onHeightChanged(bind: DialogSelectAmountBinding, value: Float) {
        currentValue = value
        // Only the label is truncated; the value handed to the listener keeps any fraction the
        // ruler reports.
        bind.tvAmount.text = "${value.toInt()}cm"
    }


    inner class ClickHandler {
        fun onCancel() {
            dismiss()
        }

        /**
         * The popup is dismissed before the listener receives `currentValue`.
         */
        fun onConfirm() {
            dismiss()
            selectListener.invoke(
                currentValue
            )
        }
    }
}
