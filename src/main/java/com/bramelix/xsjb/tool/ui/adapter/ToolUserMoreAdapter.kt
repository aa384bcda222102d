/*
 * Fills each "more" entry with an icon and a caption taken from a
 * ToolMainUserMoreModel.Result.About item.
 */
package com.bramelix.xsjb.tool.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolMainUserMoreModel
import com.bramelix.xsjb.R
import unnamed.GlideImageLoader2

class ToolUserMoreAdapter : BaseQuickAdapter<ToolMainUserMoreModel.Result.About, BaseViewHolder>(R.layout.tool_item_user_more) {
    override fun convert(holder: BaseViewHolder, item: ToolMainUserMoreModel.Result.About) {
        // The icon at item.icon is loaded through GlideImageLoader2.loadGrayImage using the
        // adapter's context.
        GlideImageLoader2.loadGrayImage(context, item.icon, holder.getView<ImageView>(R.id.ivUserMore))
        holder.setText(R.id.tvUserMore, item.text)
    }

}
