/*
 * Shows one seven-day record of steps, distance or calories, chosen by the position argument.
 * initView reads that argument and finds the ToolSportRecordFragment holding the data. updateChart
 * then fills the title, unit and chart once, and nothing observes later changes. Steps and
 * calories use chartView, distance uses floatChartView, and the other view is hidden.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import com.garrilix.mvvm.base.BaseDbFragment
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentSportRecordChartBinding
import com.bramelix.xsjb.tool.viewmodel.ToolSportRecordChartViewModel

class ToolSportRecordChartFragment :
    BaseDbFragment<ToolSportRecordChartViewModel, ToolFragmentSportRecordChartBinding>() {

    private var recordFragment: ToolSportRecordFragment? = null
    /**
     * With no arguments this becomes null and matches no branch, while a bundle without the key
     * yields 0, the steps record.
     */
    private var position: Int? = 0

    override fun layoutId(): Int {
        return R.layout.tool_fragment_sport_record_chart
    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        position = arguments?.getInt("position")
        // The activity's first fragment must be a ToolSportRecordFragment, because the non-null
        // cast throws otherwise, including when activity is null.
        recordFragment = activity?.supportFragmentManager?.fragments?.get(0) as ToolSportRecordFragment
        Log.e("sampletag","fragment:$recordFragment")
        updateChart()
    }

    private fun updateChart() {
        // Any other position leaves the texts and chart visibility as the layout sets them.
        when (position) {
            0 -> {
                //近七日步数记录
                mDatabind.recordTypeText.text = "近七日步数记录"
                mDatabind.recordUnitText.text = "单位：步"
                // Only one chart view is visible at a time, so switching record types never shows
                // both.
                mDatabind.chartView.visibility = View.VISIBLE
                mDatabind.floatChartView.visibility = View.GONE
                mDatabind.chartView.setData(
                    recordFragment?.dailySteps,
                    recordFragment?.dailySteps,
                    recordFragment?.dayLabels
                )
            }

            1 -> {
                //近七日距离记录
                mDatabind.recordTypeText.text = "近七日距离记录"
                mDatabind.recordUnitText.text = "单位：公里"
                mDatabind.chartView.visibility = View.GONE
                mDatabind.floatChartView.visibility = View.VISIBLE
                mDatabind.floatChartView.setData(
                    recordFragment?.dailyDistances,
                    recordFragment?.dailyDistances,
                    recordFragment?.dayLabels
                )
            }

            2 -> {
                //近七日消耗记录
                mDatabind.recordTypeText.text = "近七日消耗记录"
                mDatabind.recordUnitText.text = "单位：千卡"
                mDatabind.chartView.visibility = View.VISIBLE
                mDatabind.floatChartView.visibility = View.GONE
                mDatabind.chartView.setData(
                    recordFragment?.dailyCalories,
                    recordFragment?.dailyCalories,
                    recordFragment?.dayLabels
                )
            }
        }
    }
}
