package com.garrilix.walk.home.model

import com.google.gson.Gson
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.ApiClient2
import unnamed.GoldListener

/** Claims the gold of a finished task and hands the reward (or the refusal) to its listener. */
class TaskCompleteModel(private val listener: GoldListener) : ApiClient2.ApiCallback<Any> {
    private val network = ApiClient2()

    fun requestGoldByTask(uid: String, taskId: String) {
        network.receiveTask(taskId, this)
    }

    override fun onSuccess(data: Any?, status: Int, msg: String?) {
        val gson = Gson()
        listener.onGoldResult(gson.fromJson(gson.toJson(data), GoldBean::class.java), null)
    }

    override fun onError(serverError: Boolean, status: Int, msg: String?) {
        listener.onError(msg)
    }
}
