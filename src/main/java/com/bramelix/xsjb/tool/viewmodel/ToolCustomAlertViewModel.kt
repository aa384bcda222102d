/*
 * Holds an alert's title, content and duration as observable LiveData, plus isCancelable as a
 * plain flag that views cannot observe; duration starts with a preset label.
 */
package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolCustomAlertViewModel : BaseViewModel() {

    val title: MutableLiveData<String> = MutableLiveData()
    var isCancelable = false
    val duration: MutableLiveData<String> = MutableLiveData("永不")
    val content: MutableLiveData<String> = MutableLiveData()

}
