/*
 * Holds the target-withdraw result for observers, and requestTargetWithdrawResult enqueues the
 * ApiClient call and writes the outcome into targetWithdrawResult.
 */
package com.garrilix.jxjb.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.network.ApiClient

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.RequestCallback

class LoginViewModel: BaseViewModel() {
    val targetWithdrawResult = MutableLiveData<TargetWithdrawResultBean>()

    fun requestTargetWithdrawResult() {
        ApiClient.requestTargetWithdrawResult(this)
            .enqueue(RequestCallback({
                targetWithdrawResult.value = it
            }) {
                // On failure the value becomes null, so observers must treat null as a failed
                // request.
                targetWithdrawResult.value = null
            })
    }
}
