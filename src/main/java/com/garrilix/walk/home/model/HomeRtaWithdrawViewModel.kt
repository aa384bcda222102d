/*
 * Asks the server for the target withdraw result and publishes it through targetResult for
 * observers.
 */
package com.garrilix.walk.home.model

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.network.ApiClient
import unnamed.RequestCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HomeRtaWithdrawViewModel : BaseViewModel() {

    val targetResult = MutableLiveData<TargetWithdrawResultBean>()

    fun requestTargetWithdrawResult() {
        ApiClient.requestTargetWithdrawResult(this).enqueue(RequestCallback<TargetWithdrawResultBean>({
            targetResult.value = it
        }, {
            // On failure the value becomes null, so observers must handle a null bean.
            targetResult.value = null
        }))
    }

}
