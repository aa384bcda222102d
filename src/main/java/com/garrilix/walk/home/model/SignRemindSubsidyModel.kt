/*
 * Requests the sign-reminder subsidy for a user and reports a GoldBean holding gold, user_gold and
 * user_money to the listener under requestType. requestRemind starts the call, and onSuccess reads
 * the three fields by serializing the response to JSON and parsing it with JSONObject. A null
 * response is reported as an empty list and a parse failure as an error.
 */
package com.garrilix.walk.home.model

import android.text.TextUtils
import com.google.gson.Gson
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.ApiClient2
import org.json.JSONObject
import unnamed.LogUtil
import unnamed.ResultListener

class SignRemindSubsidyModel : ApiClient2.ApiCallback<Any> {

    val requestType = ModelRequestType.SIGN_REMIND_SUBSIDY_MODEL.ordinal

    private val TAG = javaClass.simpleName

    private val listener: ResultListener<Any>

    private val network: ApiClient2

    constructor(mListener: ResultListener<Any>) {
        this.listener = mListener
        this.network = ApiClient2()
    }

    private fun notifyEmpty() {
        listener.onSuccess(ArrayList<SignRemindSubsidyModel>(), requestType)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        LogUtil.d(TAG, "errMsg = $errMsg")
        listener.onError(errMsg, requestType)
    }


    override fun onSuccess(data: Any?, time: Int, msg: String) {

        if (data == null) {
            notifyEmpty()
            return
        }
        try {
            val gson = Gson()
            val json = gson.toJson(data)
            LogUtil.d("HomeYunDongModel", "json = $json")

            // With empty JSON text the method returns and reports nothing.
            if (TextUtils.isEmpty(json)) return
            val jsonObject = JSONObject(json)
            // Missing or null fields fall back to 0; getInt truncates a numeric value, so a
            // Gson-serialized 12.0 becomes 12.
            val gold: Int = if (!jsonObject.isNull("gold")) jsonObject.getInt("gold") else 0
            val user_gold: Int =
                if (!jsonObject.isNull("user_gold")) jsonObject.getInt("user_gold") else 0
            val user_money: Double =
                if (!jsonObject.isNull("user_money")) jsonObject.getDouble("user_money") else 0.00

            LogUtil.d(TAG, "gold = $gold userGold = $user_gold userMoney = $user_money")
            val goldBean = GoldBean()
            goldBean.gold = gold
            goldBean.user_gold = user_gold
            goldBean.user_money = user_money
            listener.onSuccess(goldBean, requestType)

        } catch (e: Exception) {
            // Any exception while parsing, such as a non-numeric field, is reported as an error
            // with this fixed message instead of data.
            listener.onError("出现错误，稍后重试", requestType)
            e.printStackTrace()
        }
    }

    fun requestRemind(uid: String) {
        if (!TextUtils.isEmpty(uid)) {
            network.requestSignRemind(uid, this)
        }
    }


}
