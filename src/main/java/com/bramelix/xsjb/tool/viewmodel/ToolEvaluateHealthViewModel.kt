/*
 * Sends the options chosen for an evaluation id through ApiClient and publishes the server's
 * result to result for observers.
 */
package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolEvaluateTiMuResultModel
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackObserver

class ToolEvaluateHealthViewModel : BaseViewModel() {

    var result: MutableLiveData<ToolEvaluateTiMuResultModel.Result> = MutableLiveData()
        private set

    fun requestEvaluateTiMuSubmit(id :String,selectOptionResult :String) {
        ApiClient.request(this).submitEvaluateTimu(id,selectOptionResult,CallbackObserver {
            // A null callback value is skipped, so result keeps its previous value instead of
            // being cleared.
            it?.let {
                result.value = it
            }
        })
    }

}
