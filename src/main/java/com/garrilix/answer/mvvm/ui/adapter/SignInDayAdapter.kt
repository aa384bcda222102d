/*
 * Fills one row of the daily sign-in grid from a daily reward entry: a day label, a money amount,
 * a check-mark image and the clickable state of the row's root layout. Two checks run in order.
 * is_today styles the day label, and is_signed then picks the badge, the money background and
 * whether the row can be tapped. The second check always sets the money background again, so its
 * choice is the one shown.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.widget.adapter.BaseAdapterHelper
import com.garrilix.common.widget.adapter.CommonAdapter

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class SignInDayAdapter(mContext: Context, list: MutableList<AnswerSignInBean.Result.Daily_gold>?) :
    CommonAdapter<AnswerSignInBean.Result.Daily_gold>(mContext, R.layout.item_answer_home_sign_in, list) {

    @SuppressLint("SetTextI18n")
    override fun onUpdate(helper: BaseAdapterHelper?, item: AnswerSignInBean.Result.Daily_gold?, position: Int) {
        val clMain: ConstraintLayout? = helper?.getView(R.id.cl_main)
        val tvDay = helper?.getView<View>(R.id.tv_day) as TextView
        val tvMoney = helper.getView<View>(R.id.tv_money) as TextView
        val tvSignSuccess = helper.getView<View>(R.id.iv_sign_success) as ImageView

        tvDay.text = "第${item?.day}天"
        tvMoney.text = "¥${item?.video_money}"

        if (item?.is_today == true) {
            tvDay.apply {
                setTextColor(context.getColor(R.color.white))
                setBackgroundResource(R.mipmap.bg_sign_in_day)
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
            tvMoney.setBackgroundResource(R.mipmap.bg_item_signed_in)
        } else {
            tvDay.apply {
                setTextColor(context.getColor(R.color.color_896433))
                // Resource 0 clears the highlight background. Recycled rows that last showed today
                // would otherwise keep it.
                setBackgroundResource(0)
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
        }

        // Only an exact 0 counts as unsigned. A null is_signed or a null item falls to the signed
        // branch, which shows the badge and disables the row.
        if (item?.is_signed == 0) {
            tvSignSuccess.gone()
            // Unsigned today gets the signing background. Unsigned on any other day, including a
            // null is_today, gets the unsigned one.
            tvMoney.setBackgroundResource(if (item.is_today == true) R.mipmap.bg_item_signing else R.mipmap.bg_item_unsigned_in)
            // The enabled flag is set on every bind because recycled rows carry over the previous
            // value.
            clMain?.isEnabled = true
        } else {
            tvSignSuccess.visible()
            tvMoney.setBackgroundResource(R.mipmap.bg_item_signed_in)
            clMain?.isEnabled = false
        }
    }

}
