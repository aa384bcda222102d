/*
 * Holds display strings for step-related values plus a loading flag for the screen to bind to, and
 * uploads a step count and length as strings. The upload's callback body is empty, so its reply
 * changes none of these fields. Each display string starts as an empty string, while recordNumber
 * has no value yet.
 */
package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackObserver

class ToolMainStepViewModel : BaseViewModel() {

    // Created but never read
    private val unusedLiveData = MutableLiveData<String>()

    //viewModel 关联对象
    val stepsValue = MutableLiveData<String>("")


    //viewModel 关联对象
    val lengthValue = MutableLiveData<String>("")

    //viewModel 关联对象
    val distanceValue = MutableLiveData<String>("")

    //viewModel 关联对象
    val caloriesValue = MutableLiveData<String>("")

    //viewModel 关联对象
    val timeValue = MutableLiveData<String>("")

    //viewModel 关联对象
    val recordNumber = MutableLiveData<String>()

    //viewModel 关联对象
    val loadingState = MutableLiveData<Boolean>()

    /**
     * loadingState already reads true when the view model is created, before any request runs.
     */
    init {
        loadingState.value = true
    }

    fun requestRecordNumber(steps: String, len: String) {
        ApiClient.of(this).uploadRecordNumber(steps, len, CallbackObserver {
        })
    }
}
