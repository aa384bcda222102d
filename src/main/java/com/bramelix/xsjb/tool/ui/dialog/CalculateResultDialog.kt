/*
 * Shows a calculation result in a centered popup whose layout depends on type. Type 0 styles the
 * amount as a BMI figure and type 1 styles it as a standard weight in kg with a range line. Type 2
 * hides the amount and styles two parts of a marked result string. Content is filled once in
 * onCreate, after the data binding is attached.
 */
package com.bramelix.xsjb.tool.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.CenterPopupView
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.DialogCalculateResultBinding
import me.hgj.jetpackmvvm.ext.view.gone

@SuppressLint("ViewConstructor")
class CalculateResultDialog(
    mContext: Context,
    private val type: Int = 0,
    private val amount: String = "",
    private val result: String,
) : CenterPopupView(mContext) {

    private var binding: DialogCalculateResultBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_calculate_result
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(this.popupImplView)
        binding?.setListener(ClickHandler())

        // bindContent reads binding, so it has to run after the assignment above; any type other
        // than 0, 1 or 2 leaves the layout's defaults.
        bindContent()
    }

    @SuppressLint("SetTextI18n")
    private fun bindContent() {
        binding?.let { nonNullBinding ->
            when (type) {
                0 -> {
                    // The fixed suffix after amount is 16 characters, so length - 15 ends one past
                    // the amount and the three spans cover the amount and the line break, e.g.
                    // amount "22.5" gives 0..5.
                    SpannableString("${amount}\n您的身体质量指数(BMI) 为").apply {
                        setSpan(
                            ForegroundColorSpan(context.getColor(R.color.color_179FC6)),
                            0,
                            this.length - 15,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            AbsoluteSizeSpan(26, true),
                            0,
                            this.length - 15,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            this.length - 15,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }.let {
                        // The amount box's background and base text color are set before the
                        // styled text is assigned.
                        nonNullBinding.amountText.apply {
                            shapeDrawableBuilder.setSolidColor(context.getColor(R.color.color_E8F7FD))
                            setTextColor(context.getColor(R.color.color_179FC6))
                        }.also { amountText ->
                            amountText.text = it
                        }
                    }

                    nonNullBinding.resultText.text = "BMI 结果：$result"
                }
                1 -> {
                    // Here the suffix "kg\n您的标准体重为" is 10 characters, so length - 10 equals
                    // amount.length and the spans cover only the number, e.g. "60.0" gives 0..4
                    // and leaves "kg" plain.
                    SpannableString("${amount}kg\n您的标准体重为").apply {
                        setSpan(
                            ForegroundColorSpan(context.getColor(R.color.color_2C85E3)),
                            0,
                            this.length - 10,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Sizes 26 in type 0 and 44 here are in dp, because the second argument of
                        // AbsoluteSizeSpan is true.
                        setSpan(
                            AbsoluteSizeSpan(44, true),
                            0,
                            this.length - 10,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            this.length - 10,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }.let {
                        nonNullBinding.amountText.apply {
                            shapeDrawableBuilder.setSolidColor(context.getColor(R.color.color_F0F7FD))
                            setTextColor(context.getColor(R.color.color_2C85E3))
                        }.also { amountText ->
                            amountText.text = it
                        }
                    }

                    nonNullBinding.resultText.text = "正常体重范围：$result"
                }
                2->{
                    // The amount line is hidden; the whole result goes into resultText.
                    nonNullBinding. resumeTitleText.text="测算结果"
                    nonNullBinding.amountText.gone()
                    // startIndex is where the first '*' sits in the raw result; once every '*' is
                    // removed, it points at the character that followed that marker.
                    val startIndex=result.indexOf("*", startIndex = 0, ignoreCase = false)

                    // setSpan throws if a start exceeds its end or the text length. So result must
                    // contain '*' at index 10 or later and leave at least startIndex + 12
                    // characters once stripped. With no '*', startIndex is -1 and this throws.
                    SpannableString(result.replace("*","",false)).apply {
                        // The first styled range runs from fixed offset 10 up to the marker, e.g.
                        // a '*' at 15 styles characters 10 to 14.
                        setSpan(
                            ForegroundColorSpan(context.getColor(R.color.color_E07300)),
                            10,
                            startIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            AbsoluteSizeSpan(18, true),
                            10,
                            startIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            10,
                            startIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // The second range starts 12 characters past the marker and runs to the
                        // end, e.g. from 27 on when the marker was at 15.
                        setSpan(
                            ForegroundColorSpan(context.getColor(R.color.color_E07300)),
                            startIndex+12,
                            this.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            AbsoluteSizeSpan(18, true),
                            startIndex+12,
                            this.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            startIndex+12,
                            this.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }.let {
                        nonNullBinding.resultText.apply {
                            text=it
                            // Adds no extra spacing but multiplies the line height by 1.6.
                            setLineSpacing(0f, 1.6f)
                        }
                    }

                }
                else -> {}
            }
        }
    }

    /**
     * Only a dismiss action exists, and no result is passed back to the caller.
     */
    inner class ClickHandler {

        fun onCancel() {
            dismiss()
        }
    }

}
