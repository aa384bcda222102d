/*
 * Passes any ApiClient2 common request straight through to a ResultCallback. The raw model or
 * error message is handed on with the response code, and the type string picks which request is
 * made.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.network.ApiClient2
import unnamed.ResultCallback

class CommonRequestModel(private val listener: ResultCallback<BaseRequestModel>) :
    ApiClient2.ApiCallback<BaseRequestModel> {

    private val request = ApiClient2()

    override fun onError(isServerError: Boolean, code: Int, errMsg: String?) {
        listener.onError(errMsg, code)
    }

    override fun onSuccess(model: BaseRequestModel?, code: Int, msg: String?) {
        listener.onSuccess(model, code)
    }

    fun request(type: String) {
        request.requestCommon(type,this)
    }
}
