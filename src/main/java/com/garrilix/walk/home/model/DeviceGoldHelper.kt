package com.garrilix.walk.home.model

import com.google.gson.Gson
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.ApiClient2
import unnamed.GoldListener

/** Claims the doubled gold of a draw (did) and hands the reward (or the refusal) to its listener. */
class DeviceGoldHelper(private val listener: GoldListener) {
    private val network = ApiClient2()

    /** Each request answers with its own did, so two claims in flight are told apart. */
    fun requestDevice(uid: String, did: String) {
        network.requestDeviceGold(uid, did, object : ApiClient2.ApiCallback<Any> {
            override fun onSuccess(data: Any?, status: Int, msg: String?) {
                val gson = Gson()
                listener.onGoldResult(gson.fromJson(gson.toJson(data), GoldBean::class.java), did)
            }

            override fun onError(serverError: Boolean, status: Int, msg: String?) {
                listener.onError(msg)
            }
        })
    }
}
