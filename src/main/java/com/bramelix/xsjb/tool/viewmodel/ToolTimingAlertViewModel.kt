package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolTimingAlertViewModel : BaseViewModel() {

    /**
     * Whether the drink-water card and its switch take taps; false while the switch is rewriting
     * the water reminders.
     */
    val drinkChangeEnabled = MutableLiveData(true)

    /**
     * Whether the medicine card and its switch take taps; false while the switch is rewriting the
     * drug reminders.
     */
    val mediChangeEnabled = MutableLiveData(true)

}
