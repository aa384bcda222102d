/*
 * Requests a random withdraw from ApiClient2 and forwards the reply to the listener tagged with
 * requestType.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.ApiClient2
import unnamed.LogUtil
import unnamed.ResultListener

class RandomWithdrawModel(private val listener: ResultListener<Any>) :
    ApiClient2.ApiCallback<Any> {

    val requestType = ModelRequestType.NEW_RANDOM_TX_MODEL.ordinal

    private val network = ApiClient2()

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        // Only the message reaches the listener; the server flag and the code are just logged.
        listener.onError(errMsg, requestType)
        LogUtil.d(
            "TiXianModel", "serverError = $serverError errCode = $errCode errMsg = $errMsg"
        )
    }

    override fun onSuccess(data: Any?, time: Int, msg: String) {
        LogUtil.d("TiXianModel", "status = $time msg = $msg")
        // The response is passed on unconverted and may be null; time is only logged, as status.
        listener.onSuccess(data, requestType)
    }

    fun requestWithdraw() {
        network.requestWithdraw(this)
    }

}
