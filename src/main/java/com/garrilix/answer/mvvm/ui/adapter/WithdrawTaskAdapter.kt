/*
 * Binds one withdraw-task rule to a row. It sets the data-binding item variable, draws a progress
 * bar of the user's level against the rule's level, and styles the action button by
 * withdraw_status. Statuses 1 and 2 keep the cash text visible and the button enabled, with blue
 * or orange styling. Statuses 3 and 5 hide the cash text and disable a gray button. Pending
 * bindings are flushed at the end so every change appears within this bind.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answer.R
import com.garrilix.answer.databinding.ItemWithdrawTaskBinding
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import kotlin.math.min

class WithdrawTaskAdapter :
    BaseQuickAdapter<AnswerWithdrawBean.Result.Rule_list, BaseDataBindingHolder<ItemWithdrawTaskBinding>>(
        R.layout.item_withdraw_task
    ) {

    /**
     * 1去闯关，2立即提现，3已提现，5正在转账
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemWithdrawTaskBinding>, item: AnswerWithdrawBean.Result.Rule_list) {
        holder.dataBinding?.item = item

        //进度条
        holder.dataBinding?.progressBar?.apply {
            // A null level gives a max of 0, which leaves the bar empty.
            max = item.level ?: 0
            // Progress is clamped to the required level. User level 7 against level 5 gives 5 of
            // 5, a full bar, and 3 against 5 gives 3 of 5.
            progress = min(item.user_level ?: 0, item.level ?: 0)
        }

        // The earlier lines use safe calls, so without a binding this return skips only the button
        // styling and the flush.
        val binding = holder.dataBinding ?: return
        when (item.withdraw_status) {
            1 -> {
                binding.tvCash.visible()
                binding.btnWithdraw.apply {
                    text = "去闯关"
                    setBackgroundResource(R.mipmap.btn_withdraw_blue)
                    setStrokeColor(context.getColor(R.color.color_1371C2))
                    isEnabled = true
                }
            }

            2 -> {
                binding.tvCash.visible()
                binding.btnWithdraw.apply {
                    text = "立即提现"
                    setBackgroundResource(R.mipmap.btn_withdraw_orange)
                    setStrokeColor(context.getColor(R.color.color_CD660A))
                    isEnabled = true
                }
            }

            3 -> {
                binding.tvCash.gone()
                binding.btnWithdraw.apply {
                    text = "已提现"
                    setBackgroundResource(R.mipmap.btn_withdraw_gray)
                    // Statuses 3 and 5 share the gray look and differ only in the button text.
                    setStrokeColor(context.getColor(R.color.color_A2A2A2))
                    isEnabled = false
                }
            }

            5 -> {
                binding.tvCash.gone()
                binding.btnWithdraw.apply {
                    text = "正在转账"
                    setBackgroundResource(R.mipmap.btn_withdraw_gray)
                    setStrokeColor(context.getColor(R.color.color_A2A2A2))
                    isEnabled = false
                }
            }

            else -> {
                // Any status not listed, such as 4 or null, hides the cash text and enables the
                // button. It leaves the button text and colors as they were.
                binding.tvCash.gone()
                binding.btnWithdraw.isEnabled = true
            }
        }

        // Applies the item variable at once rather than on the next frame, so a recycled row does
        // not briefly show the previous item's data.
        binding.executePendingBindings()
    }


}
