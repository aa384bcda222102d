/*
 * Binds each ToolSelectRepeatBean to a repeat-day row via data binding. Everything shown comes
 * from the layout's bindings on that bean, and executePendingBindings applies them immediately
 * instead of on the next frame.
 */
package com.bramelix.xsjb.tool.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.ltjb.ToolSelectRepeatBean
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ItemSelectRepeatDaysBinding

class ToolSelectRepeatDaysAdapter : BaseQuickAdapter<ToolSelectRepeatBean,
        BaseDataBindingHolder<ItemSelectRepeatDaysBinding>>(R.layout.item_select_repeat_days) {
    override fun convert(holder: BaseDataBindingHolder<ItemSelectRepeatDaysBinding>, item: ToolSelectRepeatBean) {
        val binding = holder.dataBinding
        binding?.setBean(item)
        binding?.executePendingBindings()
    }
}
