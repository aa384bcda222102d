/*
 * Counts elapsed time upward and shows it as hours, minutes and seconds. startTiming posts message
 * 1001 after one second, and each handled 1001 runs advanceTimer. That method updates the
 * counters, posts the next 1001 and redraws the text, so ticking goes on until toggleTiming,
 * resetTimer or onDestroyView removes the message.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import com.garrilix.mvvm.base.BaseDbFragment
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.FragmentToolPositivetimingBinding
import com.bramelix.xsjb.tool.viewmodel.ToolStartSportViewModel

class ToolPositiveTimeFragment : BaseDbFragment<ToolStartSportViewModel,
        FragmentToolPositivetimingBinding>() {
    /**
     * seconds and minutes stay within 0 to 59, while hours has no upper bound.
     */
    private var seconds = 0
    private  var minutes: Int = 0
    private  var hours: Int = 0
    // Message 1001 ticks the timer once per second
    @SuppressLint("HandlerLeak")
    private val timerHandler: Handler = object : Handler() {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1001) {
                advanceTimer()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun advanceTimer() {
        if (seconds < 59) {
            seconds++
        } else {
            minutes++
            seconds = 0
        }
        // Example: 0:59:59 becomes minutes 60 and seconds 0 above, then hours 1 and minutes 0
        // here, shown as 01'00"00.
        if (minutes >= 60) {
            minutes = 0
            hours++
        }
        // Posting again on every tick keeps the one-second chain alive, and the delay is counted
        // from this call.
        timerHandler.sendEmptyMessageDelayed(
            1001,
            1000L
        )
        // Values below 10 get a leading zero, and hours of 100 or more print all their digits.
        val mTempHour =
            if (hours < 10) "0$hours" else hours.toString()
        val mTempMinute =
            if (minutes < 10) "0$minutes" else minutes.toString()
        val mTempSecond =
            if (seconds < 10) "0$seconds" else seconds.toString()
        mDatabind.topTextView.text = "$mTempHour'$mTempMinute\"$mTempSecond"
    }


    override fun layoutId(): Int {
        return R.layout.fragment_tool_positivetiming
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setFragment(this)

    }

    override fun initData() {
        super.initData()

    }

    fun resetTimer() {
        mDatabind.topTextView.text = "00'00''00"
        seconds = 0
        minutes = 0
        hours = 0
        mViewModel.runningState.value = false
        timerHandler.removeMessages(1001)

        mViewModel.running.value = false
        mDatabind.thirdButton.text = "暂停"
    }

    /**
     * running must already hold a value when this is called.
     */
    fun toggleTiming() {
        // A true value here means the timer is currently paused
        if (mViewModel.running.value!!) {
            timerHandler.sendEmptyMessageDelayed(
                1001,
                1000L
            )
            mDatabind.thirdButton.text = "暂停"
            mViewModel.running.value = false
        } else {
            timerHandler.removeMessages(1001)

            mViewModel.running.value = true
            mDatabind.thirdButton.text = "继续"
        }
    }

    fun startTiming() {
        mDatabind.firstButton.visibility = View.INVISIBLE
        mViewModel.runningState.value = true
        timerHandler.sendEmptyMessageDelayed(
            1001,
            1000L
        )
    }

    /**
     * Removing pending ticks first stops advanceTimer from writing to the binding after the view
     * is destroyed.
     */
    override fun onDestroyView() {
        timerHandler.removeMessages(1001)
        super.onDestroyView()
    }

}
