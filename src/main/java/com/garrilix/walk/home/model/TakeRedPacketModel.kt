/*
 * Sends a take-red-packet request, which takes no arguments, and relays the outcome to a
 * TakeRedPacketListener through onSuccess or onError on this object.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.xyjb.TakeRedPacketBean
import unnamed.ApiClient
import unnamed.TakeRedPacketListener
import unnamed.LogUtil

class TakeRedPacketModel : ApiClient.Callback<TakeRedPacketBean?> {

    private var listener: TakeRedPacketListener

    private val TAG = javaClass.simpleName

    private var api = ApiClient()

    constructor(listener: TakeRedPacketListener) {
        this.listener = listener
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        // Only the message reaches the listener; the server flag and error code are only logged.
        listener.onError(errMsg)
        LogUtil.d(TAG, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(bean: TakeRedPacketBean?, status: Int, msg: String) {
        LogUtil.d(TAG, "status = $status msg = $msg")
        // The bean is forwarded as received and may be null.
        listener.onSuccess(bean)
    }

    fun requestTakeRedPacket() {
        api.requestTakeRedPacket(this)
    }

}
