package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The step trend totals of the stored days, as shown text: steps, kilocalories and kilometres. */
class ToolStepTrendViewModel : BaseViewModel() {
    val stepCount = MutableLiveData<String>()
    val calories = MutableLiveData<String>()
    val distance = MutableLiveData<String>()
}
