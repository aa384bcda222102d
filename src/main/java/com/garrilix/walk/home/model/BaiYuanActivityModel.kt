/*
 * Sends the activity request for a user id and passes the reply or error message to a
 * ResultListener. Both paths are tagged with the ordinal of BAI_YUAN_HUO_DONG_MODEL, so a listener
 * shared by several models can tell which request answered.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.ApiClient2
import unnamed.LogUtil
import unnamed.ResultListener

/**
 * @Description 百元活动Model实现类
 */
class BaiYuanActivityModel(private val listener: ResultListener<Any>) : ApiClient2.ApiCallback<Any> {
    private val tag = BaiYuanActivityModel::class.java.simpleName
    /**
     * An ordinal changes if ModelRequestType constants are reordered, so callers should compare
     * against getRequestType rather than a fixed number.
     */
    private val requestType = ModelRequestType.BAI_YUAN_HUO_DONG_MODEL.ordinal
    private  val request= ApiClient2()

    override fun onError(isServerError: Boolean, code: Int, errMsg: String) {
        listener.onError(errMsg, getRequestType())
        LogUtil.d(tag, "serverError = $isServerError errCode = $code errMsg = $errMsg")
    }

    fun getRequestType(): Int {
        return requestType
    }

    override fun onSuccess(data: Any, code: Int, msg: String) {
        LogUtil.d(tag, "status = $code msg = $msg")
        listener.onSuccess(data, getRequestType())
    }

    fun requestActivity(uid: String) {
        request.requestActivity(uid, this)
    }
}
