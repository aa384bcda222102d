/*
 * Requests a gold reward for the current user and turns the loosely typed reply into a GoldBean
 * for the GoldListener. The reply is first serialized back to JSON with Gson and then read field
 * by field with JSONObject. Each missing or null field falls back to zero or an empty string
 * instead of failing.
 */
package com.garrilix.walk.home.model

import android.text.TextUtils
import com.google.gson.Gson
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.ApiClient2
import org.json.JSONObject
import unnamed.GoldListener
import unnamed.LogUtil
import unnamed.UserManager

/**
 * @Description 金币奖励Model实现类
 */
class GoldRewardModel(private val listener: GoldListener) : ApiClient2.ApiCallback<Any> {
    private val tag = GoldRewardModel::class.java.simpleName
    private val request = ApiClient2()

    override fun onError(isServerError: Boolean, code: Int, errMsg: String) {
        listener.onError(errMsg)
        LogUtil.d(tag, "serverError = $isServerError errCode = $code errMsg = $errMsg")
    }

    fun requestGold(s:String?){
        // The user id comes from the UserManager singleton, not from the caller; s is passed on
        // unchanged.
        val uid = UserManager.getInstance().getUserId()
        request.requestGold(uid,s,this)
    }

    override fun onSuccess(o: Any?, code: Int, msg: String?) {
        // A null reply is dropped without calling the listener, so neither onGoldResult nor
        // onError fires.
        if (o == null) return
        try {
            // Round-tripping through Gson accepts whatever map or object type the client produced.
            // For example, a reply holding only gold 50 gives a bean with gold 50 and with
            // hongbao, money and the two user totals at zero.
            val json = Gson().toJson(o)
            LogUtil.d(tag, "json = $json")
            if (TextUtils.isEmpty(json)) return
            val jsonResult = JSONObject(json)
            val gold = if (!jsonResult.isNull("gold")) jsonResult.getInt("gold") else 0
            val did: String = if (!jsonResult.isNull("did")) jsonResult.getString("did") else ""
            val hongbao = if (!jsonResult.isNull("hongbao")) jsonResult.getInt("hongbao") else 0
            val money = if (!jsonResult.isNull("money")) jsonResult.getDouble("money") else 0.0
            val userHongbao = if (!jsonResult.isNull("user_hongbao")) jsonResult.getInt("user_hongbao") else 0
            val userMoney = if (!jsonResult.isNull("user_money")) jsonResult.getDouble("user_money") else 0.0
            val fanbeiText: String = if (!jsonResult.isNull("fanbei_text")) jsonResult.getString("fanbei_text") else ""
            val txTips: String = if (!jsonResult.isNull("tx_tips")) jsonResult.getString("tx_tips") else ""
            LogUtil.d(tag, "gold = $gold did = $did")
            if (listener != null) {
                val bean = GoldBean()
                bean.setGold(gold)
                bean.setHongbao(hongbao)
                bean.setMoney(money)
                bean.setDid(did)
                bean.setUser_money(userMoney)
                bean.setUser_hongbao(userHongbao)
                bean.setFanbei_text(fanbeiText)
                bean.setTx_tips(txTips)
                listener.onGoldResult(bean, did)
            }
        } catch (e: Exception) {
            // Any parse or type error, such as a non-numeric gold value, is reported with this
            // fixed message instead of the server's.
            listener.onError("出现错误，稍后重试")
            e.printStackTrace()
        }
    }
}
