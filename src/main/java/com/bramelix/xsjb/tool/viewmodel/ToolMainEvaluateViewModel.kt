/*
 * Requests the list of evaluations with no parameters and stores each non-null reply in
 * evaluateResult. Calling it again replaces the whole result rather than merging with the old one.
 */
package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolMainEvaluateModel
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackObserver

class ToolMainEvaluateViewModel : BaseViewModel() {
    val evaluateResult = MutableLiveData<ToolMainEvaluateModel.Result>()
    /**
     * 测试列表
     */
    fun loadMainEvaluateList() {
        ApiClient.of(this).getMainEvaluateList(CallbackObserver{
            if (it != null) {
                evaluateResult.value = it
            }
        })
    }
}
