/*
 * Binds each extra-withdraw step through its data-binding holder. It sets the step's text and
 * picks an icon from the step's status.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answer.R
import com.garrilix.answer.databinding.ItemWithdrawExtraBinding
import com.garrilix.common.bean.WithdrawExtraProgressBean

/** The video steps of an extra withdraw: each step's text and an icon by its status. */
class WithdrawExtraItemAdapter :
    BaseQuickAdapter<WithdrawExtraProgressBean, BaseDataBindingHolder<ItemWithdrawExtraBinding>>(R.layout.item_withdraw_extra) {

    override fun convert(holder: BaseDataBindingHolder<ItemWithdrawExtraBinding>, item: WithdrawExtraProgressBean) {
        // When the holder has no binding, the row is left as it was.
        val binding = holder.dataBinding ?: return
        binding.tvText.text = item.text
        binding.ivStatus.setImageResource(
            when (item.status) {
                2 -> R.mipmap.a2_icon_check
                1 -> R.mipmap.icon_samll_ad
                else -> R.mipmap.btn_withdraw_gray
            }
        )
    }
}
