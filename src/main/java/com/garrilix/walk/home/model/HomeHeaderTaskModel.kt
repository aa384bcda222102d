/*
 * Fetches the header task list for a user and hands it to the presenter tagged with requestType.
 * requestHeaderTask starts the ApiClient2 call with this object as the callback, and the reply
 * arrives through onSuccess or onError. onSuccess turns the loosely typed response into a
 * MainBatteryHeaderTaskBeanList and forwards its list; any missing piece is reported as an empty
 * list rather than as an error.
 */
package com.garrilix.walk.home.model

import android.text.TextUtils
import com.google.gson.Gson
import com.garrilix.common.bean.walk.MainBatteryHeaderTaskBeanList
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.network.ApiClient2
import unnamed.LogUtil
import unnamed.ResultListener

class HomeHeaderTaskModel(mHomeStepPresenter: ResultListener<Any>) :
    ApiClient2.ApiCallback<Any> {

    private val presenter = mHomeStepPresenter

    /**
     * Sent with every result so the listener can tell this request apart; as an enum ordinal it
     * changes if the enum constants are reordered.
     */
    val requestType = ModelRequestType.NEW_HEADER_TASK_MODEL_DATA.ordinal

    private val network = ApiClient2()

    private fun notifyEmpty() {
        presenter.onSuccess(ArrayList<HomeHeaderTaskModel>(), requestType)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        LogUtil.d("HomeMainHeaderTaskModel", "errMsg = $errMsg")
        presenter.onError(errMsg, requestType)
    }


    override fun onSuccess(data: Any?, time: Int, msg: String) {
        if (data == null) {
            notifyEmpty()
            return
        }

        val gson = Gson()
        val json = gson.toJson(data)
        if (TextUtils.isEmpty(json)) {
            notifyEmpty()
            return
        }
        // Serializing and parsing again converts whatever object type the client delivered into
        // the typed bean list.
        val headerTaskList = gson.fromJson(json, MainBatteryHeaderTaskBeanList::class.java)
        if (headerTaskList == null || headerTaskList.list == null) {
            notifyEmpty()
            return
        }
        presenter.onSuccess(headerTaskList.list, requestType)

    }

    fun requestHeaderTask(uid: String) {
        // An empty uid makes no request, so neither callback ever runs.
        if (!TextUtils.isEmpty(uid)) {
            network.requestHeaderTask(uid, this)
        }
    }

}
