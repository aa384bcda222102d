/*
 * Loads the new withdrawal info and hands it to a ResultListener as Any. Success and error are
 * both tagged with the ordinal of NEW_WITHDRAW_MONEY_MODEL, so the listener can tell this reply
 * apart from other models sharing it.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.ApiClient2
import unnamed.LogUtil
import unnamed.ResultListener

class NewWithdrawMoneyModel(private val listener: ResultListener<Any>) : ApiClient2.ApiCallback<HomeWithdrawMoneyInfo> {
    private val tag = NewWithdrawMoneyModel::class.java.simpleName
    private val requestType = ModelRequestType.NEW_WITHDRAW_MONEY_MODEL.ordinal
    private val request = ApiClient2()

    override fun onError(isServerError: Boolean, code: Int, errMsg: String) {
        listener.onError(errMsg, getRequestType())
        LogUtil.d(tag, "serverError = $isServerError errCode = $code errMsg = $errMsg")
    }

    override fun onSuccess(data: HomeWithdrawMoneyInfo, code: Int, msg: String) {
        LogUtil.d(tag, "status = $code msg = $msg")
        listener.onSuccess(data, getRequestType())
    }

    /**
     * Lets the listener's owner match the type it receives in onSuccess and onError against this
     * model.
     */
    fun getRequestType(): Int {
        return requestType
    }

    fun request() {
        request.requestNewWithdraw(this)
    }
}
