/*
 * Shows tool tiles whose items are drawable resource ids; the id sets the tile's picture and also
 * picks its label.
 */
package com.bramelix.xsjb.tool.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bramelix.xsjb.R

class ToolFunctionAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.tool_item_function) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items must be Number instances; anything else throws ClassCastException here.
        setPicResource(helper, (item as Number).toInt())
    }

    //资源图
    protected fun setPicResource(helper: BaseViewHolder, resource: Int) {
        val picIv = helper.getView<ImageView>(R.id.picIv)
        picIv.setImageResource(resource)
        // The word of the page each tile opens (ToolMainStepFragment.onFunctionItemClick).
        helper.setText(R.id.nameTv, when (resource) {
            R.mipmap.ltjb_pic_rwgl -> "习惯打卡"
            R.mipmap.ltjb_pic_jkjs -> "健康测算"
            R.mipmap.ltjb_pic_ydjl -> "运动记录"
            R.mipmap.ltjb_pic_jktx -> "定时提醒"
            else -> ""
        })
    }
}
