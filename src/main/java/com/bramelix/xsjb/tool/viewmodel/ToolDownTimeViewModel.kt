/*
 * Keeps the counter's displayed values as LiveData, mostly strings, so views can observe or bind
 * them. Only init gives them starting values here.
 */
package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolDownTimeViewModel : BaseViewModel() {
    val title: MutableLiveData<String> = MutableLiveData()
    val frequency: MutableLiveData<String> = MutableLiveData()
    val counter: MutableLiveData<String> = MutableLiveData()
    val timer: MutableLiveData<String> = MutableLiveData()
    val amount: MutableLiveData<String> = MutableLiveData()
    val total: MutableLiveData<String> = MutableLiveData()
    val count: MutableLiveData<String> = MutableLiveData()
    val started: MutableLiveData<Boolean> = MutableLiveData()
    val paused: MutableLiveData<Boolean> = MutableLiveData()
    val selectedType: MutableLiveData<String> = MutableLiveData()

    /**
     * Sets zero counts, a frequency of "3", a "00:00:00" timer, a two-decimal "0.00" amount and
     * paused false; title, started and selectedType stay null until set elsewhere.
     */
    init {
        total.value = "0"
        counter.value = "0"
        frequency.value = "3"
        timer.value = "00:00:00"
        amount.value = "0.00"
        count.value = "0"
        paused.value = false
    }

}
