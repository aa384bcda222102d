package com.garrilix.walk.home.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.NewUserModel
import com.garrilix.walk.R

/** The "my" rows of the me page: each row's text; the last row ([NewList.end]) has no divider. */
class NewUserAdapter :
    BaseQuickAdapter<NewUserModel.Result.MyList.Data.NewList, BaseViewHolder>(R.layout.item_new_user) {

    override fun convert(holder: BaseViewHolder, item: NewUserModel.Result.MyList.Data.NewList) {
        holder.setText(R.id.tv_new_user_text, item.text)
        holder.getView<View>(R.id.v_new_user_divider).visibility = if (item.end) View.GONE else View.VISIBLE
    }
}
