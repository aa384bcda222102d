/*
 * Binds each daily sign-in reward into a grid cell in one of three looks: claimable today, already
 * claimed, or an upcoming day. When the adapter attaches to a RecyclerView that already has a
 * GridLayoutManager, it makes position 6, the seventh cell, span two columns. convert picks the
 * look for each item. It checks today-and-unsigned before the claimed status text, then applies
 * the bindings at once.
 */
package com.garrilix.jxjb.ui.adapter

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ItemNewerSignInBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.dp

class NewerSignInAdapter : BaseQuickAdapter<NewerSevenSignInBean.DailyGold, BaseDataBindingHolder<ItemNewerSignInBinding>>(R.layout.item_newer_sign_in, null) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager is GridLayoutManager) {
            (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(i: Int): Int {
                    return if (i == 6) {
                        2
                    } else 1
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemNewerSignInBinding>, item: NewerSevenSignInBean.DailyGold) {
        if (holder.dataBinding != null) {
            val binding = holder.dataBinding!!
            // A null is_today counts as false here. Because this branch comes first, a today item
            // with is_signed 0 shows as claimable whatever its status text says.
            if (item.is_today == true && item.is_signed == 0) {
                // 可领取
                binding.bgView.setBackgroundResource(R.drawable.bg_signin_red)
                binding.tvDayStatus.text = "可领取"
                // Only the trailing unit gets the 16dp size. For money 1.5 the text is "1.5元",
                // length 4, so the span covers index 3 to 4.
                val span = SpannableString(item.money.toString() + "元")
                span.setSpan(
                    AbsoluteSizeSpan(16, true),
                    span.length - "元".length,
                    span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvMoney.apply {
                    // Top padding is reset because a recycled view may still carry the 4dp set for
                    // day 7 in the upcoming-day branch.
                    setPadding(0, 0, 0, 0)
                    setTextColor(context.getColor(R.color.color_F0322B))
                    text = span
                }
                binding.clMoney.visible()
                binding.stvWithdrawAble.setVisibility(if (item.day == 7) View.VISIBLE else View.GONE)
                binding.gpSignIned.gone()
            } else if (TextUtils.equals(item.status, "已领取")) {
                // 已领取
                binding.bgView.setBackgroundResource(R.drawable.bg_item_signined)
                binding.clMoney.gone()
                binding.stvWithdrawAble.gone()
                binding.gpSignIned.visible()
            } else {
                binding.bgView.setBackgroundResource(R.drawable.bg_signin_green)
                binding.tvDayStatus.text = "第${item.day}天"
                val span = SpannableString(item.money.toString() + "元")
                span.setSpan(
                    AbsoluteSizeSpan(16, true),
                    span.length - "元".length,
                    span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvMoney.apply {
                    // Day 7 cells get 4dp of top padding and the withdraw label; other days get
                    // neither.
                    setPadding(0, if (item.day == 7) 4.dp else 0, 0, 0)
                    setTextColor(context.getColor(R.color.color_1DAF4A))
                    text = span
                }
                binding.clMoney.visible()
                binding.stvWithdrawAble.setVisibility(if (item.day == 7) View.VISIBLE else View.GONE)
                binding.gpSignIned.gone()
            }
            // Pending binding expressions are evaluated now instead of on the next frame, before
            // the cell is drawn.
            binding.executePendingBindings()
        }
    }
}
