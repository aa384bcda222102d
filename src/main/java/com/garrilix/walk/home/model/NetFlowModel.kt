/*
 * Fetches sign-in data for the home step screen and forwards it to a ResultListener, tagged with a
 * request-type ordinal. currentType records which request is in flight and is set just before the
 * call. onSuccess forwards only a reply whose class matches that type, so a success of any other
 * shape is dropped silently.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.ApiClient2
import unnamed.LogUtil
import unnamed.ResultListener

class NetFlowModel (private val mHomeStepPresenter: ResultListener<Any>) : ApiClient2.ApiCallback<Any> {
    private val signType = ModelRequestType.NEW_NET_FLOW_MODEL_SIGN.ordinal
    private val flowType = ModelRequestType.NEW_NET_FLOW_MODEL_FLOW_REWARD.ordinal
    private val exchangeFlowType = ModelRequestType.NEW_NET_FLOW_MODEL_CAN_EXCHANGE_FLOW.ordinal
    private val exchangeGoldType = ModelRequestType.NEW_NET_FLOW_MODEL_EXCHANGE_GOLD.ordinal


    private val request = ApiClient2()
    /**
     * Holds 0, the ordinal of the first ModelRequestType constant, until a request sets it.
     */
    private var currentType = 0
    override fun onError(isServerError: Boolean, code: Int, errMsg: String) {
        LogUtil.d("HomeNetFlowModel", "serverError = $isServerError errCode =  errMsg = $errMsg")
        // Errors are tagged with currentType, so an error arriving after another request has
        // started is labelled with the newer type.
        mHomeStepPresenter?.onError(errMsg, currentType)
    }

    override fun onSuccess(o: Any?, code: Int, msg: String) {
        if (o == null) return
        // For example, after requestSign a SignRewardBean is forwarded with signType, but a
        // FlowRewardBean arriving then is ignored because currentType no longer equals flowType.
        if (currentType == signType && o is SignRewardBean) {
            mHomeStepPresenter?.onSuccess(o, signType)
        } else if (currentType == flowType && o is FlowRewardBean ) {
            mHomeStepPresenter?.onSuccess(o, flowType)
        }
    }

    //签到信息
    fun requestSign(uid: String?, s: String?) {
        if (request != null) {
            currentType = signType
            request.requestSign(uid, s, this)
        }
    }


    fun getSignType(): Int {
        return signType
    }

    fun getFlowType(): Int {
        return flowType
    }
}
