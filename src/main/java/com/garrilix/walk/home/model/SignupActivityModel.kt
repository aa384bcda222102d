/*
 * Requests signup activity data through ApiClient2 and passes the typed result or the error
 * message straight to a ResultCallback.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.network.ApiClient2
import unnamed.ResultCallback

class SignupActivityModel(private val listener: ResultCallback<SignupActivityBean.Result>) :
    ApiClient2.ApiCallback<SignupActivityBean.Result> {

    private val network: ApiClient2 = ApiClient2()


    override fun onSuccess(data: SignupActivityBean.Result?, requestType: Int, message: String) {
        listener.onSuccess(data, requestType)
    }

    /**
     * The second Int, whatever the client puts there, is forwarded to the listener as requestType
     * unchanged.
     */
    override fun onError(serverError: Boolean, requestType: Int, errMsg: String) {
        listener.onError(errMsg, requestType)
    }

    fun requestSignup() {
        network.requestSignup(this)
    }

}
