/*
 * Lets the user pick hours, minutes and seconds on three pickers, then counts that span down one
 * second at a time, showing the remaining time and a percent progress bar. The three string fields
 * hold the picked values and feed both start and reset, the three int fields are the running
 * countdown, and totalSeconds is the start span. A Handler message with code 1001 drives the loop:
 * startTimer posts the first one, each tick posts the next, pause, reset and onDestroyView remove
 * the pending one. The view model's started and paused flags carry the state the bound layout
 * reads.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message

import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.FragmentToolDowntimeBinding
import com.bramelix.xsjb.tool.viewmodel.ToolDownTimeViewModel

import com.garrilix.common.utils.TimeUtils

open class ToolDownTimeFragment : BaseDbFragment<ToolDownTimeViewModel, FragmentToolDowntimeBinding>() {
    /**
     * Set by startTimer and used by tick as the divisor for the progress percent.
     */
    private var totalSeconds = 0
    private var secondsLeft = 0
    private var minutesLeft = 0
    private var hoursLeft = 0
    private lateinit var hourStr:String
    private lateinit var minuterStr:String
    private lateinit var secondStr:String
    override fun layoutId(): Int = R.layout.fragment_tool_downtime
    /**
     * Labels "00" to "59", shared by all three pickers, so a picker's index equals its numeric
     * value.
     */
    private lateinit var listNumber: ArrayList<String>

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1001) {
                tick()
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setFragment(this)
    }

    override fun initData() {
        super.initData()
        listNumber = ArrayList()
        // Zero-pads single digits: 5 becomes "05", 42 stays "42".
        for (i in 0..59) {
            listNumber.add(if (i < 10) "0$i" else "" + i)
        }
        mDatabind.pickerHour.setData(listNumber)
        mDatabind.pickerMinute.setData(listNumber)
        mDatabind.pickerSecond.setData(listNumber)
        // Starts at "00" so startTimer and resetTimer have values before any picker moves.
        hourStr = "00"
        minuterStr = "00"
        secondStr = "00"

        // Each picker updates only its own string and refreshes both labels; the countdown ints
        // stay untouched until start or reset.
        mDatabind.pickerHour.setOnItemSelectedListener { id ->
            hourStr = listNumber[id]
            mDatabind.tvRemainingTime.text = "$hourStr'$minuterStr\"$secondStr"
            mDatabind.tvDowntimeTip.text = "$hourStr'$minuterStr\"$secondStr"
        }
        mDatabind.pickerMinute.setOnItemSelectedListener { id ->
            minuterStr = listNumber[id]
            mDatabind.tvRemainingTime.text = "$hourStr'$minuterStr\"$secondStr"
            mDatabind.tvDowntimeTip.text = "$hourStr'$minuterStr\"$secondStr"
        }
        mDatabind.pickerSecond.setOnItemSelectedListener { id ->
            secondStr = listNumber[id]
            mDatabind.tvRemainingTime.text = "$hourStr'$minuterStr\"$secondStr"
            mDatabind.tvDowntimeTip.text = "$hourStr'$minuterStr\"$secondStr"
        }

    }

    fun startTimer() {
        secondsLeft = TimeUtils.parseInt(secondStr)
        minutesLeft = TimeUtils.parseInt(minuterStr)
        hoursLeft = TimeUtils.parseInt(hourStr)
        // Example: picks 01, 02, 30 give 30 + 120 + 3600 = 3750 seconds.
        totalSeconds = secondsLeft + minutesLeft * 60 + hoursLeft * 60 * 60
        if (totalSeconds <= 0) {
            ToastUtils.show("请选择倒计时时间~")
            return
        }
        mViewModel.started.value = true
        // The first tick fires after one second, and each tick schedules the next.
        handler.sendEmptyMessageDelayed(1001, 1000L)
    }

    /**
     * 暂停或继续倒计时，并切换按钮文字
     */
    fun togglePause() {
        // Resuming posts a fresh tick one second out, while pausing removes the pending one so the
        // loop stops.
        if (mViewModel.paused.value == true) {
            handler.sendEmptyMessageDelayed(1001, 1000L)
            mDatabind.stvPause.text = "暂停"
            mViewModel.paused.value = false
        } else {
            handler.removeMessages(1001)
            mViewModel.paused.value = true
            mDatabind.stvPause.text = "继续"
        }
    }

    /**
     * 重置到最初状态
     */
    fun resetTimer() {
        // Restores the labels and countdown ints to the picked values and the bar to full, then
        // clears both flags and any pending tick.
        mDatabind.tvRemainingTime.text = "$hourStr'$minuterStr\"$secondStr"
        mDatabind.tvDowntimeTip.text = "$hourStr'$minuterStr\"$secondStr"
        mDatabind.countDownProgress.progress = 100
        secondsLeft = TimeUtils.parseInt(secondStr)
        minutesLeft = TimeUtils.parseInt(minuterStr)
        hoursLeft = TimeUtils.parseInt(hourStr)
        mViewModel.started.value = false
        handler.removeMessages(1001)
        mViewModel.paused.value = false
        mDatabind.stvPause.text = "暂停"
    }

    override fun onDestroyView() {
        handler.removeMessages(1001)
        super.onDestroyView()
    }

    /**
     * A null paused value counts as not paused.
     */
    private fun isPaused(): Boolean = mViewModel.paused.value == true

    @SuppressLint("SetTextI18n")
    private fun tick() {
        // A paused countdown neither changes nor schedules another tick.
        if (isPaused()) {
            return
        }
        // Borrows down the units: 1h 0m 0s steps to 0h 59m 59s, and 0m 30s steps to 0m 29s.
        if (secondsLeft > 0) {
            secondsLeft--
        } else {
            if (minutesLeft > 0) {
                minutesLeft--
                secondsLeft = 59
            } else {
                if (hoursLeft > 0) {
                    hoursLeft--
                    minutesLeft = 59
                    secondsLeft = 59
                } else {
                    // Already at zero, so the values stay at zero and the length check below
                    // resets the timer.
                    hoursLeft = 0
                    minutesLeft = 0
                    secondsLeft = 0
                }
            }
        }
        //Repeat this method in 1 second
        handler.sendEmptyMessageDelayed(1001, 1000)
        // Pads each unit to two digits to match the picker labels, e.g. 7 shows as "07".
        val hoursLeftStr = if (hoursLeft < 10) "0$hoursLeft" else "$hoursLeft"
        val minutesLeftStr = if (minutesLeft < 10) "0$minutesLeft" else "$minutesLeft"
        val secondsLeftStr = if (secondsLeft < 10) "0$secondsLeft" else "$secondsLeft"
        mDatabind.tvRemainingTime.text = "$hoursLeftStr'$minutesLeftStr\"$secondsLeftStr"
        val length = secondsLeft + minutesLeft * 60 + hoursLeft * 60 * 60
        // Percent of the start span left, truncated: 3749 of 3750 gives 99.97, shown as 99.
        val progress = (length.toFloat() / totalSeconds * 100.0f).toInt()
        mDatabind.countDownProgress.progress = progress
        // At zero, resetTimer removes the tick posted just above and restores the picked values,
        // ending the countdown.
        if (length <= 0) {
            resetTimer()
        }
    }


}
