/*
 * Loads home step data for a user, first from CacheHomeDataUtil and then from the network, and
 * reports the data and the count to the presenter under two request types. The first loadData call
 * reads the cache on a coroutine, and every later call goes straight to ApiClient2. Network
 * replies come back through onSuccess, which reports them and then saves the JSON to the cache.
 */
package com.garrilix.walk.home.model

import android.text.TextUtils
import com.google.gson.Gson
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.helper.CacheHomeDataUtil
import com.garrilix.common.network.ApiClient2
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.app.ActivityLauncherHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogUtil
import unnamed.ResultListener

class NewHomeStepModel : ApiClient2.ApiCallback<Any> {

    private val presenter: ResultListener<Any>

    val dataRequestType: Int = ModelRequestType.NEW_HOME_STEP_MODEL_DATA.ordinal

    val timeRequestType: Int = ModelRequestType.NEW_HOME_STEP_MODEL_TIME.ordinal

    private val network: ApiClient2

    constructor(mPresenter: ResultListener<Any>) {
        this.presenter = mPresenter
        this.network = ApiClient2()
    }

    /**
     * Cleared before loadForRoom runs, so any nested loadData call from there goes to the network.
     */
    private var firstLoad: Boolean = true

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        presenter.onError(errMsg, dataRequestType)

        // For errCode 11007 the server message is shown if there is one and the login screen is
        // opened, after the error has already reached the presenter.
        if (errCode == 11007) {
            if (!TextUtils.isEmpty(errMsg)) ToastUtils.show(errMsg)
            ActivityLauncherHelper.getInstance().toLogin()
        }

    }

    fun loadData(uid: String) {
        if (firstLoad) {
            firstLoad = false
            loadForRoom(uid)
        } else {
            network.requestHomeData(uid, this)
        }
    }

    private fun loadForRoom(uid: String) {
        GlobalScope.launch {
            val homeDataUtil = CacheHomeDataUtil
            LogUtil.d("NewHomeStepModel", "CacheHomeDataUtil.list.size== " + homeDataUtil.list?.size)
            // Fall back to the backup cache when the current list is empty
            var homeData = if (homeDataUtil.list.isNullOrEmpty()) {
                homeDataUtil.backupList
            } else {
                homeDataUtil.list
            }


            // Reports on the main thread; an empty cache calls loadData again, which now requests
            // from the network.
            withContext(Dispatchers.Main) {
                if (null == homeData || homeData.isEmpty()) {
                    loadData(uid)
                } else {
                    presenter.onSuccess(homeData, dataRequestType)
                    presenter.onSuccess(homeDataUtil.count, timeRequestType)
                }
            }
            // After 1.5 s, if ClickUtils.isNotFastClick() allows it, the data is fetched again
            // from the network even when cached data was shown; this call runs off the main
            // thread.
            delay(1500)
            if (ClickUtils.isNotFastClick()) loadData(uid)

        }
    }

    override fun onSuccess(data: Any?, time: Int, msg: String) {
        // A null response is dropped without telling the presenter.
        if (data == null) return
        val gson = Gson()
        val json = gson.toJson(data)
        val homeData = CacheHomeDataUtil.toHomeData(json)
        presenter.onSuccess(homeData, dataRequestType)
        presenter.onSuccess(CacheHomeDataUtil.count, timeRequestType)
        CacheHomeDataUtil.saveJson(json)
    }


}
