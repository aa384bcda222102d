/*
 * Loads the question list for one evaluation id and submits the chosen answer string for that id.
 * Each call has its own LiveData: a non-null reply replaces the stored value, while a null reply
 * leaves the earlier value in place and observers get no update. The two calls don't depend on
 * each other, and neither has to come first.
 */
package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import com.garrilix.common.model.walk.ToolEvaluateTiMuResultModel
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackObserver

class ToolEvaluatePainLevelViewModel : BaseViewModel() {

    val submitResult = MutableLiveData<ToolEvaluateTiMuResultModel.Result>()
    val timuResult = MutableLiveData<ToolEvaluateTiMuModel.Result>()

    /**
     *疼痛等级答案提交
     */
    fun requestEvaluateTiMuSubmit(id: String, selectOptionResult: String) {
        ApiClient.of(this).submitEvaluateTimu(id, selectOptionResult,
            CallbackObserver {
                if (it != null) {
                    submitResult.value = it
                }
            }
        )
    }

    /**
     *疼痛等级题目
     */
    fun requestEvaluateTimuList(id: String) {
        ApiClient.of(this).getEvaluateTimuList(id, CallbackObserver {
            if (it != null) {
                timuResult.value = it
            }
        })
    }
}
