/*
 * Sends a take-double-red request for a given did and relays the outcome to a
 * TakeDoubleRedListener. requestTakeDoubleRed starts the call with this object as the callback,
 * and onSuccess or onError answers it.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.xyjb.TakeDoubleRedBean
import unnamed.ApiClient
import unnamed.TakeDoubleRedListener
import unnamed.LogUtil

class TakeDoubleRedModel : ApiClient.Callback<TakeDoubleRedBean?> {

    private var listener: TakeDoubleRedListener

    private val TAG = javaClass.simpleName

    private var api = ApiClient()

    constructor(listener: TakeDoubleRedListener) {
        this.listener = listener
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onError(errMsg)
        LogUtil.d(TAG, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(bean: TakeDoubleRedBean?, status: Int, msg: String) {
        LogUtil.d(TAG, "status = $status msg = $msg")
        // The bean is forwarded as received and may be null; status and message are only logged.
        listener.onSuccess(bean)
    }

    fun requestTakeDoubleRed(did: String) {
        api.requestTakeDoubleRed(did, this)
    }

}
