/*
 * Submits a withdrawal built from the caller's six string fields and relays the WithdrawResult or
 * error message to a WithdrawCallback. The result can be null and is passed through unchecked,
 * while status code and message are only logged.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.ApiClient2
import unnamed.LogUtil
import unnamed.WithdrawCallback

/**
 * @Description 提现Model实现类
 */
class WithdrawModel2(private val listener: WithdrawCallback) : ApiClient2.ApiCallback<WithdrawResult> {
    private val tag = WithdrawModel2::class.java.simpleName
    private  val request= ApiClient2()

    override fun onError(isServerError: Boolean, code: Int, errMsg: String) {
        listener.onWithdrawError( errMsg)
        LogUtil.d(tag, "serverError = $isServerError errCode = $code errMsg = $errMsg")
    }

    override fun onSuccess(result: WithdrawResult?, code: Int, msg: String?) {
        LogUtil.d(tag, "status = $code msg = $msg")
        listener.onSuccess(result)
    }
    fun withdraw(
        pay_type: String,
        prepay: String,
        rule_id: String,
        money: String,
        withdraw_id: String,
        type: String,
    ) {
        // Arguments are passed to ApiClient2.withdraw by position, so their order here must match
        // that method's parameter order.
        request.withdraw(pay_type,prepay,rule_id,money,withdraw_id,type, this)
    }
}
