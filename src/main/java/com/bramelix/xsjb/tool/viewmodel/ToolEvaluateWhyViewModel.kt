/*
 * Fetches two things for one evaluation id through separate requests: its question list and its
 * explanation result, each stored in its own LiveData. The requests don't depend on each other and
 * can be made in either order. Only a non-null reply overwrites a stored value, so a null reply
 * leaves observers untouched.
 */
package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import com.garrilix.common.model.walk.ToolEvaluateWhyModel
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackObserver

class ToolEvaluateWhyViewModel : BaseViewModel() {

    val whyResult = MutableLiveData<ToolEvaluateWhyModel.Result>()
    val timuResult = MutableLiveData<ToolEvaluateTiMuModel.Result>()

    fun requestEvaluateTimuList(id: String) {
        ApiClient.of(this).getEvaluateTimuList(id, CallbackObserver {
            if (it != null) {
                timuResult.value = it
            }
        })
    }

    fun requestEvaluateWhy(id: String) {
        ApiClient.of(this).getEvaluateWhy(id,
            CallbackObserver {
                if (it != null) {
                    whyResult.value = it
                }
            }
        )
    }

}
