/*
 * Binds each evaluation entry to a row: the button background is tinted one green, the class image
 * is loaded into pic_iv, and the name, subtitle, tester count, question count and minutes are
 * written as text.
 */
package com.bramelix.xsjb.tool.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolMainEvaluateModel
import com.bramelix.xsjb.R
import unnamed.GlideImageLoader2

class ToolMainEvaluateAdapter : BaseQuickAdapter<ToolMainEvaluateModel.Result.Ylist, BaseViewHolder>
(R.layout.tool_item_main_evaluate) {

    override fun convert(helper: BaseViewHolder, item: ToolMainEvaluateModel.Result.Ylist) {
        val evaluateTv = helper.getView<TextView>(R.id.evaluate_tv)
        val drawable = evaluateTv.background as GradientDrawable
        drawable.setColor(context.resources.getColor(R.color.color_23D6A8))
        evaluateTv.background = drawable
        // classImage must be non-null here, as !! throws otherwise.
        GlideImageLoader2.loadGrayImage(context, item.classImage!!, helper.getView<ImageView>(R.id.pic_iv))
        // Counts are joined into phrases, e.g. testNum 120 gives "120人测过" and dimuCount 10 gives
        // "共10题".
        helper.setText(R.id.title_tv, item.className)
            .setText(R.id.desc_tv, item.sub_title)
            .setText(R.id.ceguo_tv, item.testNum.toString() + "人测过")
            .setText(R.id.question_num_tv, "共" + item.dimuCount + "题")
            .setText(R.id.time_tv, "约" + item.testTime + "分钟")
    }
}
