/*
 * Binds each ToolBloodBean to its row through data binding; executePendingBindings applies the new
 * bean at once, so a recycled row does not draw with the previous item's values.
 */
package com.bramelix.xsjb.tool.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.ltjb.ToolBloodBean
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ItemBloodTypeBinding

class ToolSelectBloodTypeAdapter : BaseQuickAdapter<ToolBloodBean,
        BaseDataBindingHolder<ItemBloodTypeBinding>>(R.layout.item_blood_type) {
    override fun convert(holder: BaseDataBindingHolder<ItemBloodTypeBinding>, item: ToolBloodBean) {
        val binding = holder.dataBinding
        binding?.setBean(item)
        binding?.executePendingBindings()
    }
}
