/*
 * Holds one observable loading flag, which has no value until something sets or posts it.
 */
package com.weldeza.home.health.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolGuideViewModel : BaseViewModel() {
    val loading = MutableLiveData<Boolean>()
}
