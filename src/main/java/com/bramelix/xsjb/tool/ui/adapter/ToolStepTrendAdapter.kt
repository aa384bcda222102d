/*
 * Shows one row per day of step trend, with the week and date text and with calories and distance
 * derived from the step count through StepUtils.
 */
package com.bramelix.xsjb.tool.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolStepTrendModel
import com.garrilix.common.utils.FormatUtils
import com.today.step.lib.StepUtils
import com.bramelix.xsjb.R

class ToolStepTrendAdapter : BaseQuickAdapter<ToolStepTrendModel, BaseViewHolder>(R.layout.tool_item_step_trend) {

    override fun convert(helper: BaseViewHolder, item: ToolStepTrendModel) {
        helper.setText(R.id.tvTrendStepNum, item.stepNum.toString())
        // toInt drops any fraction, so a value of 123.9 shows as "123".
        helper.setText(R.id.tvTrendCalorie, StepUtils.calories(item.stepNum.toLong()).toInt().toString())
        helper.setText(R.id.tvTrendDistance, FormatUtils.formatDistance(StepUtils.distance(item.stepNum.toLong())))
        helper.setText(R.id.tvTrendWeek, item.week)
        helper.setText(R.id.tvTrendDate, item.date)
    }

}
