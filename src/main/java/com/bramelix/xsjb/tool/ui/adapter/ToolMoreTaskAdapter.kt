package com.bramelix.xsjb.tool.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.ltjb.ToolNewUserBean
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ItemMoreTaskBinding

// The holder's bound (ViewDataBinding) comes from a library class file, and the compiler does
// not relate it to the data-binding stand-in compiled from source here.
@Suppress("UPPER_BOUND_VIOLATED")
class ToolMoreTaskAdapter : BaseQuickAdapter<ToolNewUserBean.AboutList,
        BaseDataBindingHolder<ItemMoreTaskBinding>>(R.layout.item_more_task) {
    override fun convert(holder: BaseDataBindingHolder<ItemMoreTaskBinding>,
                         item: ToolNewUserBean.AboutList) {
        val binding = holder.dataBinding
        binding?.setAboutList(item)
        // 处理红点显示：仅当 id==4 时检查
        updateBadgeVisibility(item, binding)
        binding?.executePendingBindings()
    }

    /**
     * Only the item with id 4 gets a dot. Rows with other ids have the dot hidden here.
     */
    private fun updateBadgeVisibility(
        item: ToolNewUserBean.AboutList,
        binding: ItemMoreTaskBinding?
    ) {
        // 只有 id==4 的项可显示红点
        val isUpdateItem = item.id == 4
        if (isUpdateItem) {
            // If the binding or redDot is null, the method returns and nothing changes.
            val dotView = binding?.redDot ?: return
            // 更新项：检查VIP状态和更新状态
            val vipStatus = appViewModel.vipStatus.value
            val isVip = vipStatus == 2
            // A null hasUpdate counts as false. The dot shows when vipStatus is 2 or hasUpdate is
            // true.
            val hasUpdate = item.hasUpdate == true
            dotView.visibility = if (isVip || hasUpdate) View.VISIBLE else View.GONE
        } else {
            binding?.redDot?.visibility = View.GONE
        }
    }
}
