/*
 * Loads the stored daily step list and shows it as a seven-day trend. initData reads a JSON list
 * from KvStore and parses it with Gson. It places each of the first seven entries into a fixed
 * slot, counting back from the last slot. It then feeds the slot arrays to the chart view and sums
 * the steps into the view model's count, calories and distance. Finally it builds one adapter row
 * per slot. initView binds the view model, wires the title bar and sets up the list.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.bar.OnTitleBarListener
import com.garrilix.common.model.walk.ToolStepTrendModel
import com.garrilix.common.utils.FormatUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.today.step.lib.TodayStepData
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentStepTrendBinding
import com.bramelix.xsjb.tool.ui.adapter.ToolStepTrendAdapter
import com.bramelix.xsjb.tool.viewmodel.ToolStepTrendViewModel
import java.util.Date
import unnamed.DateFormatUtils
import unnamed.KvStore

class ToolStepTrendFragment : BaseDbFragment<ToolStepTrendViewModel, ToolFragmentStepTrendBinding>() {

    /**
     * Holds one step value per slot. Stored entry 0 goes to slot 6, the last one, and slots with
     * no entry stay 0.
     */
    private var stepCounts = intArrayOf(0, 0, 0, 0, 0, 0, 0)
    /**
     * Holds the date label for each slot. Only the array's contents change, never the array
     * itself. A slot with no stored entry keeps its default label.
     */
    private val dates = arrayOf("00.00", "00.00", "00.00", "00.00", "00.00", "00.00", "今天")
    /**
     * Holds the week name for each slot, filled the same way as dates. It is passed to the chart
     * as its labels.
     */
    private var weeks = arrayOf("00.00", "00.00", "00.00", "00.00", "00.00", "00.00", "今天")


    private val stepTrendAdapter: ToolStepTrendAdapter by lazy {
        ToolStepTrendAdapter()
    }

    private fun initRecyclerView() {

        mDatabind.recyclerView.setupRecyclerView(
            GridLayoutManager(context, 1),
            stepTrendAdapter,
            false
        )
    }

    override fun initData() {
        // An empty default leaves stepList empty, so every slot keeps its default and all totals
        // are zero.
        val json: String? = KvStore.getString("KEY_DAY_INFO_STEP_LIST", "")
        var stepList: List<TodayStepData> = arrayListOf()
        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            // A TypeToken is needed because a plain class literal cannot carry the List element
            // type for Gson.
            val type = object : TypeToken<List<TodayStepData>>() {}.type
            stepList = gson.fromJson(json, type)

        }
        var count = 0
        var total = 0
        stepList.forEachIndexed { index, it ->
            count += 1
            // count is always index + 1, so only entries 0 to 6 are used. With ten stored entries,
            // entries 7 to 9 count toward neither the chart nor the total.
            if (count <= stepCounts.size) {
                total += it.step.toInt()
                // The index is mirrored into the slot: index 0 goes to slot 6, index 2 to slot 4
                // and index 6 to slot 0.
                stepCounts[stepCounts.size - 1 - index] = it.step.toInt()
                val currentDate = DateFormatUtils.formatDate(
                    DateFormatUtils.parseDate(
                        Date().time.toString(),
                        DateFormatUtils.DEFAULT_PATTERN
                    ),
                    "MM.dd"
                )
                // The entry's today string is parsed once, and the result supplies both the MM.dd
                // label and the week name.
                val entitlementDate = DateFormatUtils.parseDate(
                    it.today,
                    DateFormatUtils.DEFAULT_PATTERN
                )
                val dateMMdd = DateFormatUtils.formatDate(
                    entitlementDate,
                    "MM.dd"
                )
                val weekName = DateFormatUtils.getWeekName(
                    entitlementDate
                )
                if (currentDate == dateMMdd) {
                    dates[stepCounts.size - 1 - index] = dateMMdd
                } else {
                    dates[stepCounts.size - 1 - index] = dateMMdd
                }
                weeks[stepCounts.size - 1 - index] = weekName
            }
        }
        // 更新图表
        mDatabind.chartView.setData(stepCounts, stepCounts, weeks)
        mDatabind.chartView.refresh()
        // 更新总步数，消耗的热量，里程
        mViewModel.stepCount.value = total.toString()
        // Calories come from the same total, truncated to an Int before being turned into text.
        mViewModel.calories.value = com.today.step.lib.StepUtils.calories(total.toLong()).toInt().toString()
        mViewModel.distance.value =
            FormatUtils.formatDistance(com.today.step.lib.StepUtils.distance(total.toLong()))

        // Builds one row per slot, pairing the date and week labels that share an index.
        val forEachIndexed = dates.mapIndexed { index, item ->
            ToolStepTrendModel(date = item, week = weeks[index])
        }
        val mutableList = forEachIndexed.toMutableList()
        // Adapter rows are in slot order, so each stored entry's steps go to the row of its slot
        // (entry 0 to the last row); rows with no stored entry keep their default step number.
        if (stepList.isNotEmpty()) {
            dates.forEachIndexed { index, item ->
                if (stepList.size > index) {
                    mutableList[dates.size - 1 - index].stepNum = stepList[index].step.toInt()
                }
            }

        }
        // Replaces the adapter's whole list with the seven rows.
        stepTrendAdapter.setList(mutableList)
    }


    override fun layoutId(): Int {
        return R.layout.tool_fragment_step_trend
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binding the view model here lets the layout show stepCount, calories and distance once
        // initData sets them.
        mDatabind.setViewModel(mViewModel)
        mDatabind.titleBar.titleBar.setTitle("步数趋势")
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                activity?.finish()
            }

            override fun onTitleClick(view: View?) {
            }

            override fun onRightClick(view: View?) {
            }
        })
        initRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
