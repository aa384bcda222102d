/*
 * Requests the newcomer second-step sign-in page content for a given day through ApiClient's
 * getWithdrawInfo. The bean or error message is passed to a NewerSignWithdrawListener. The bean
 * may be null and is forwarded as is, while status and error codes are only logged.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean
import unnamed.ApiClient
import unnamed.LogUtil
import unnamed.NewerSignWithdrawListener

/**
 * @Description 新人第二步签到Model实现类
 */
class NewerSecondSignModel(private val listener: NewerSignWithdrawListener) :
    ApiClient.Callback<NewerSecondSignInWithdrawInfoBean> {
    private val tag = NewerSecondSignModel::class.java.simpleName
    private  val model=ApiClient()

    override fun onError(isServerError: Boolean, code: Int, errMsg: String) {
        listener.onError(errMsg)
        LogUtil.d(tag, "serverError = $isServerError errCode = $code errMsg = $errMsg")
    }

    override fun onSuccess(bean: NewerSecondSignInWithdrawInfoBean?, code: Int, msg: String?) {
        LogUtil.d(tag, "status = $code msg = $msg")
        listener.onSuccess(bean)
    }

    /**
     * @Description 请求新人第二步签到页面的内容
     * @param day 签到天数
     */
    fun requestWithdrawInfo(day: String) {
        model.getWithdrawInfo(day, this)
    }
}
