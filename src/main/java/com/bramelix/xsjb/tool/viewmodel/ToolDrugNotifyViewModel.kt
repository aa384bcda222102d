/*
 * Exposes reminderInterval as LiveData with a preset initial label; only this class can replace
 * it.
 */
package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolDrugNotifyViewModel : BaseViewModel() {

    var reminderInterval = MutableLiveData("3天")
        private set

}
