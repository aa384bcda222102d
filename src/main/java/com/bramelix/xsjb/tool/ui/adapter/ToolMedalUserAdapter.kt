/*
 * Shows the user's medals, choosing picture and caption from flag. "0" loads img2 with a fixed
 * not-yet-earned caption; any other value loads img1 with riQi wrapped as "-riQi获得-".
 */
package com.bramelix.xsjb.tool.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolMedalListModel
import com.bramelix.xsjb.R
import unnamed.GlideImageLoader2

//我的勋章
class ToolMedalUserAdapter(layoutResId: Int) :
    BaseQuickAdapter<ToolMedalListModel.Result.MyList, BaseViewHolder>(layoutResId) {
    /**
     * The layout is passed in by the caller but must contain ivToolMedalPicUser and
     * tvToolMedalDate.
     */
    override fun convert(helper: BaseViewHolder, item: ToolMedalListModel.Result.MyList) {
        if (item.flag == "0") {
            GlideImageLoader2.loadGrayImage(
                context, item.img2,
                helper.getView<ImageView>(R.id.ivToolMedalPicUser)
            )
            helper.setText(R.id.tvToolMedalDate, "-暂未获得-")
        } else {
            GlideImageLoader2.loadGrayImage(
                context, item.img1,
                helper.getView<ImageView>(R.id.ivToolMedalPicUser)
            )
            helper.setText(R.id.tvToolMedalDate, "-" + item.riQi + "获得-")
        }
    }
}
