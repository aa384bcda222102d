/*
 * Submits a newer sign-in withdraw request with the given money, type, withdraw id, prepay and pay
 * type, and passes the outcome to a WithdrawResultCallback. The reply arrives through onSuccess or
 * onError on this object.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean
import unnamed.ApiClient
import unnamed.WithdrawResultCallback
import unnamed.LogUtil

class NewerSignInWithdrawModel(private var listener: WithdrawResultCallback) :
    ApiClient.Callback<NewerSignInWithdrawResultBean> {

    private val TAG = javaClass.simpleName

    private var api: ApiClient

    init {
        api = ApiClient()
    }

    /**
     * Failures go through onError, never through onResult with false.
     */
    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onError(errMsg)
        LogUtil.d(
            TAG, "serverError = $serverError errCode = $errCode errMsg = $errMsg"
        )
    }

    override fun onSuccess(bean: NewerSignInWithdrawResultBean?, status: Int, msg: String) {
        LogUtil.d(TAG, "status = $status msg = $msg")
        // Every success is reported with true, and the bean may be null.
        listener.onResult(true, bean)
    }

    fun requestNewerSignInWithdraw(
        money: String,
        type: String,
        withdraw_id: String,
        prepay: String,
        pay_type: String
    ) {
        // Arguments are passed through unchanged and in order, with this object as the callback.
        api.requestNewerSignInWithdraw(money, type, withdraw_id, prepay, pay_type, this)
    }
}
