package com.bramelix.xsjb.tool.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.ltjb.ToolNewUserBean
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ItemCommonFunctionBinding

// The holder's bound (ViewDataBinding) comes from a library class file, and the compiler does
// not relate it to the data-binding stand-in compiled from source here.
@Suppress("UPPER_BOUND_VIOLATED")
class ToolCommonFunctionAdapter : BaseQuickAdapter<ToolNewUserBean.HeaderList,
        BaseDataBindingHolder<ItemCommonFunctionBinding>>(R.layout.item_common_function) {
    override fun convert(holder: BaseDataBindingHolder<ItemCommonFunctionBinding>,
                         item: ToolNewUserBean.HeaderList) {
        val binding = holder.dataBinding
        // dataBinding may be null. executePendingBindings applies the new item now, so a recycled
        // row does not show the old one.
        binding?.setHeader(item)
        binding?.executePendingBindings()
    }
}
