/*
 * Fills each cell of the me page's "more" grid from a NewList item: the title goes into the text
 * view, and the icon is loaded into the image view through GlideImageLoader2 with the adapter's
 * context.
 */
package com.garrilix.walk.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.NewUserModel
import com.garrilix.walk.R
import unnamed.GlideImageLoader2

/** The "more" grid of the me page: each entry's icon and title. */
class NewUserMoreAdapter :
    BaseQuickAdapter<NewUserModel.Result.MyList.Data.NewList, BaseViewHolder>(R.layout.item_new_user_more) {

    override fun convert(holder: BaseViewHolder, item: NewUserModel.Result.MyList.Data.NewList) {
        holder.setText(R.id.tv_new_user_more_title, item.title)
        GlideImageLoader2.loadImage(context, item.icon, holder.getView<ImageView>(R.id.iv_new_user_more_icon))
    }
}
