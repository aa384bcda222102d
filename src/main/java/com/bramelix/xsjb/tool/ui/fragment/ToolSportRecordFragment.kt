/*
 * Shows a seven-day step summary with three tabs for steps, distance and calories, plus today's
 * progress toward a step target. initView sets up the title bar, the status-bar spacer and the tab
 * indicator, and fills the goal views from KvStore. initData reads a JSON step list from KvStore
 * and computes totalSteps, the per-day arrays and the date labels. It then attaches the pager
 * adapter and a callback that rebuilds the summary text from totalSteps whenever a tab is
 * selected. ProxyClick opens a target dialog whose callback refreshes the goal views from the same
 * KvStore keys.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.reflect.TypeToken
import com.garrilix.common.utils.FormatUtils
import unnamed.JsonUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.today.step.lib.TodayStepData
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentSportRecordBinding
import com.bramelix.xsjb.tool.ext.setupSportRecordPager
import com.bramelix.xsjb.tool.ui.dialog.SelectTargetDialog
import com.bramelix.xsjb.tool.viewmodel.ToolSportRecordViewModel
import com.bramelix.xsjb.tool.widget.MagicIndicatorBinder
import java.util.Calendar
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import unnamed.CalorieCalculator
import unnamed.DateFormatUtils
import unnamed.KvStore
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper

class ToolSportRecordFragment : BaseDbFragment<ToolSportRecordViewModel, ToolFragmentSportRecordBinding>() {

    /**
     * The order of these titles matches the pager positions 0, 1 and 2 that onPageSelected
     * switches on, and getCount returns their number as the tab count.
     */
    val titles = arrayOf("步数", "距离", "消耗")
    /**
     * This holds the sum of at most the first seven stored entries. It is written only by initData
     * and read by the page callback to produce each tab's total and average.
     */
    var totalSteps = 0
        private set

    /**
     * initData fills these from the back: list entry 0 goes to index 6, entry 1 to index 5, and so
     * on. Slots with no entry keep 0.
     */
    val dailySteps = intArrayOf(0, 0, 0, 0, 0, 0, 0)//获取保存的数据
    val dailyDistances = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f)//获取保存的数据
    val dailyCalories = intArrayOf(0, 0, 0, 0, 0, 0, 0)//获取保存的数据

    /**
     * Index 6 always stays "今天". initData replaces indices 0 to 5 with the MM.dd date of 6−i days
     * ago.
     */
    val dayLabels = arrayOf("00.00","00.00","00.00","00.00","00.00","00.00","今天")


    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(context)

        // Adjust mode makes the titles share the navigator width. Follow-touch moves the indicator
        // line during a swipe, not only after it settles.
        commonNavigator.isAdjustMode = true
        commonNavigator.isFollowTouch = true

        val adapter =
            object : CommonNavigatorAdapter() {
                override fun getTitleView(
                    context: Context,
                    index: Int
                ): IPagerTitleView {
                    val titleView =
                        SimplePagerTitleView(
                            context
                        )
                    titleView.textSize = 16F
                    titleView.normalColor =
                        resources.getColor(R.color.color_666666)
                    titleView.selectedColor = resources.getColor(R.color.color_1cb880)
                    titleView.text = titles[index]
                    // Setting currentItem changes the page, which fires onPageSelected and
                    // rewrites the summary for that tab.
                    titleView.setOnClickListener {
                        mDatabind.viewPager.currentItem = index
                    }
                    return titleView
                }

                override fun getCount(): Int {
                    // titles is a non-null val, so the null branch is never taken and the count is
                    // always 3.
                    return if (titles == null) 0 else titles.size
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    val indicator =
                        LinePagerIndicator(context)
                    indicator.lineWidth = ScreenUtils.dpToPx(context, 24f)
                    indicator.lineHeight = ScreenUtils.dpToPx(context, 3f)
                    indicator.yOffset = ScreenUtils.dpToPx(context, 2f)
                    // In MODE_EXACTLY the line is drawn at lineWidth (24dp) instead of stretching
                    // to the title text width.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.setColors(resources.getColor(R.color.color_1cb880))
                    return indicator
                }

            }

        commonNavigator.adapter = adapter

        mDatabind.indicator.navigator = commonNavigator

        MagicIndicatorBinder.bind(mDatabind.indicator, mDatabind.viewPager)

    }


    /**
     * 绑定页面切换监听器
     */
    private fun bindPageChangeListener() {
        // 设置适配器
        mDatabind.viewPager.setupSportRecordPager(requireActivity())
        // 注册页面切换回调
        mDatabind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Any other position leaves the summary views unchanged.
                when (position) {
                    0 -> {//步数
                        mDatabind.totalNumTv.text = totalSteps.toString()
                        mDatabind.totalNumText.text = "总步数"
                        // This is integer division by a fixed 7, even when fewer than seven days
                        // are stored. For example, a total of 10000 shows 1428.
                        mDatabind.averageNumTv.text = (totalSteps / 7).toString()
                        mDatabind.averageNumText.text = "日均步数"
                        mDatabind.totalNumUnitTv.visibility = View.GONE
                        mDatabind.averageNumUnitTv.visibility = View.GONE
                    }

                    1 -> {//公里
                        val showDistance = CalorieCalculator.getDistanceFromSteps(totalSteps)
                        val value1 = FormatUtils.formatDistance(showDistance)
                        // The average is derived from the truncated average step count (totalSteps
                        // / 7), not by dividing the total distance by 7.
                        val value2 = FormatUtils.formatDistance(CalorieCalculator.getDistanceFromSteps(totalSteps / 7))

                        mDatabind.totalNumTv.text = value1
                        mDatabind.totalNumText.text = "总距离"
                        mDatabind.averageNumTv.text = value2
                        mDatabind.averageNumText.text = "日均距离"
                        mDatabind.totalNumUnitTv.visibility = View.VISIBLE
                        mDatabind.averageNumUnitTv.visibility = View.VISIBLE
                        mDatabind.totalNumUnitTv.text = "公里"
                        mDatabind.averageNumUnitTv.text = "公里"
                    }

                    2 -> {//千卡
                        val showCalories = CalorieCalculator.getCaloriesFromSteps(totalSteps)
                        val value1 = FormatUtils.formatCalories(showCalories)
                        val value2 = FormatUtils.formatCalories(CalorieCalculator.getCaloriesFromSteps(totalSteps / 7))
                        mDatabind.totalNumTv.text = value1
                        mDatabind.totalNumText.text = "总消耗"
                        mDatabind.averageNumTv.text = value2
                        mDatabind.averageNumText.text = "日均消耗"
                        mDatabind.totalNumUnitTv.visibility = View.VISIBLE
                        mDatabind.averageNumUnitTv.visibility = View.VISIBLE
                        mDatabind.totalNumUnitTv.text = "千卡"
                        mDatabind.averageNumUnitTv.text = "千卡"
                    }
                }
            }
        })
    }



    override fun initData() {
        super.initData();

        // A null parse result is replaced with an empty list below. Both loops then run zero
        // times, and every total and array value stays 0.
        var mDataY: MutableList<TodayStepData>? = JsonUtils.fromJson<MutableList<TodayStepData>>(
            KvStore.getString("KEY_DAY_INFO_STEP_LIST", ""), object : TypeToken<List<TodayStepData>>() {}.type
        )

        if (mDataY == null){
            mDataY = ArrayList()
        }

        var count = 0
        // The total is reset here so that a repeated initData does not add onto an earlier sum.
        totalSteps = 0
        var countStep = 0
        // 获取最新的设备步数，计算总步数
        for (stepData in mDataY) {
            Log.e("stepData","step:" + stepData.step)
            countStep ++

            if (countStep <= 7) {
                totalSteps += stepData.step.toInt()
            }
        }


        // Only the labels are rebuilt here; the array positions they name are filled by the loop
        // below.
        for (i in 0..6){

            if (i == dayLabels.size-1){
                dayLabels[i] = "今天"
            }else{
                val mCalendar = Calendar.getInstance()//获取当前日期
                // For example, i = 0 subtracts 6 days and i = 5 subtracts 1 day. A fresh Calendar
                // is used each time, so the offsets do not accumulate.
                mCalendar.add(Calendar.DAY_OF_MONTH, -(dayLabels.size-i-1))
                dayLabels[i] = DateFormatUtils.format(mCalendar.getTime(),"MM.dd")
            }
        }

        for (s in dayLabels) {
            Log.e("devtag","mDataX-data:" + s)
        }

        for (stepData in mDataY) {

            // Only the first seven entries are stored, matching the cap on totalSteps. Entry 0
            // lands in index 6, which is labelled today.
            if (count < 7) {
                Log.e("devtag","stepData-step:" + stepData.step)
                Log.e("devtag","stepData-step2:" + stepData.step *0.6f)

                // Math.toIntExact throws ArithmeticException if step lies outside the Int range.
                dailySteps[dailySteps.size -1 - count] = Math.toIntExact(stepData.step)
                // This uses 0.6 per step, divided by 1000. For example, 5000 steps gives 3000,
                // then 3.0.
                dailyDistances[dailySteps.size -1 - count] = (stepData.step *0.6f)/1000f
                Log.e("devtag","result-step:" + stepData.step)
                Log.e("devtag","result-data:" + (stepData.step *0.6f)/1000f)
                // This is distance before scaling × 60 × 1.036 / 1000, truncated. For 5000 steps:
                // 3000 × 60 = 180000, × 1.036 = 186480, / 1000 = 186.48, stored as 186.
                dailyCalories[dailySteps.size -1 - count] = ((stepData.step *0.6f)*60*1.036f/1000f).toInt()
                count++
            }
        }

        // 初始化统计数据
        mDatabind.totalNumTv.text = totalSteps.toString()
        mDatabind.totalNumText.text = "总步数"

        mDatabind.averageNumTv.text = (totalSteps / 7).toString()
        mDatabind.averageNumText.text = "日均步数"

        // The adapter and page callback are attached only after the step-tab summary has been
        // written above, so the first view shows steps.
        bindPageChangeListener()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setModel(mViewModel)
        mDatabind.setProxyClick(ProxyClick())

        // Only the title text is made bold, through its Paint, leaving the view's typeface
        // unchanged.
        mDatabind.titleBar.getTitleView().getPaint().setFakeBoldText(true)

        mDatabind.titleBar.getLeftView().setOnClickListener {
            activity?.finish()
        }

        activity?.let {
            StatusBarHelper.setTransparentStatusBar(it)
            StatusBarHelper.setLightStatusBar(it)
            // Sizing the spacer to the status-bar height keeps the layout below it clear of the
            // now transparent status bar.
            ViewHeightHelper.setViewHeight(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(it))
        }

        initMagicIndicator()


        mDatabind.startDataTv.text = KvStore.getInt("KEY_DAY_STEP").toString()+"步"
        // The target falls back to 8000 when no target is stored.
        mDatabind.endDataTv.text = KvStore.getInt("KEY_DAY_TARGET_STEP", 8000).toString()+"步"
        // Progress is today's steps × 100 / target, truncated: 3000 of 8000 gives 37. Going past
        // the target gives more than 100. The Int product can overflow for very large step counts.
        // A stored target of 0 makes the float division infinite, which toInt turns into
        // Int.MAX_VALUE.
        mDatabind.goalProgressBar.progress = ((KvStore.getInt("KEY_DAY_STEP")*100).toFloat()/KvStore.getInt("KEY_DAY_TARGET_STEP", 8000)).toInt()
        mDatabind.progressTv.text = mDatabind.goalProgressBar.progress.toString() + "%"

    }

    override fun layoutId(): Int = R.layout.tool_fragment_sport_record


    /**
     * The class is inner so that the dialog callback can reach mDatabind on the fragment.
     */
    inner class ProxyClick {
        fun showSetTargetDialog() {
            // When the fragment has no activity, nothing is shown.
            val context = activity;
            if (context != null) {
                // The lambda given to SelectTargetDialog re-reads today's steps and the target
                // from KvStore. It then repeats initView's label and progress calculation, so the
                // goal views show whatever was stored.
                val popupView = XPopup.Builder(context).asCustom(SelectTargetDialog(context) {
                    mDatabind.startDataTv.text = KvStore.getInt("KEY_DAY_STEP").toString()+"步"
                    mDatabind.endDataTv.text = KvStore.getInt("KEY_DAY_TARGET_STEP").toString()+"步"
                    // Here the fallback target in the division is 6000, while initView falls back
                    // to 8000.
                    mDatabind.goalProgressBar.progress = ((KvStore.getInt("KEY_DAY_STEP")*100).toFloat()/KvStore.getInt("KEY_DAY_TARGET_STEP", 6000)).toInt()
                    mDatabind.progressTv.text = mDatabind.goalProgressBar.progress.toString() + "%"
                })
                popupView.show()
            }
        }
    }
}
