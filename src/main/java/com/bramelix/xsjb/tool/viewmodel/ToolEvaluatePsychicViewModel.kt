/*
 * Submits the selected answer string for an evaluation id and publishes each non-null reply to
 * submitResult. A null reply keeps the earlier value, so observers are not notified. Unlike the
 * pain-level view model, it doesn't load questions.
 */
package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolEvaluateTiMuResultModel
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackObserver

class ToolEvaluatePsychicViewModel : BaseViewModel() {

    val submitResult = MutableLiveData<ToolEvaluateTiMuResultModel.Result>()

    /**
     *答案提交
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

}
