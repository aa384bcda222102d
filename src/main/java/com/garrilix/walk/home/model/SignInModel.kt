/*
 * Sends a sign-in request and tells the SignInListener only whether it succeeded or failed. The
 * reply body is ignored, so any successful response, even a null one, triggers onSignIn.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.network.ApiClient2
import unnamed.LogUtil
import unnamed.SignInListener

/**
 * @Description 签到Model实现类
 */
class SignInModel(private val listener: SignInListener) : ApiClient2.ApiCallback<Any> {
    private val tag = SignInModel::class.java.simpleName
    private  val request = ApiClient2()

    override fun onError(isServerError: Boolean, code: Int, errMsg: String) {
        listener.onError(errMsg)
        LogUtil.d(tag, "serverError = $isServerError errCode = $code errMsg = $errMsg")
    }

    fun requestData() {
        request.requestSignIn(this)
    }

    override fun onSuccess(o: Any?, code: Int, msg: String?) {
        LogUtil.d(tag, "status = $code msg = $msg")
        listener.onSignIn()
    }
}
