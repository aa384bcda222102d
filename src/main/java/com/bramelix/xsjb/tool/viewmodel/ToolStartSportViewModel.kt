package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * State of the count-up timer page. runningState: the timer has been started (the layout swaps
 * the start button for the reset and pause buttons). running: true while the started timer is
 * paused.
 */
class ToolStartSportViewModel : BaseViewModel() {
    val runningState: MutableLiveData<Boolean> = MutableLiveData()
    val running: MutableLiveData<Boolean> = MutableLiveData()

    init {
        runningState.value = false
        running.value = false
    }
}
