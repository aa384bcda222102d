package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.ltjb.ToolNewUserBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.ApiResult
import com.garrilix.common.utils.AppUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiClient.Callback
import unnamed.CallbackObserver

/**
 * The "me" page of the tool home: the server user (with its function grid and more-tasks list),
 * today's steps, calories and distance, the WeChat binding and the update check.
 */
class ToolNewUserViewModel : BaseViewModel() {
    val userInfo = MutableLiveData<ApiResult<ToolNewUserBean>>()
    val updateInfo = MutableLiveData<UpdateInfoBean>()

    /** True once WeChat is bound, which hides the WeChat login entry. */
    val bindWx = MutableLiveData<Boolean>()

    val stepNum = MutableLiveData<String>()
    val calories = MutableLiveData<String>()
    val distance = MutableLiveData<String>()

    /** Loads the user; the page shows loading, then the user or the error. */
    fun requestUserData() {
        userInfo.value = ApiResult.loading(null)
        ApiClient.of(this).getToolNewUser(object : Callback<ToolNewUserBean?> {
            override fun onSuccess(data: ToolNewUserBean?, code: Int, message: String?) {
                userInfo.value = ApiResult.success(data)
            }

            override fun onError(serverError: Boolean, code: Int, message: String?) {
                userInfo.value = ApiResult.error(message)
            }
        })
    }

    /** Asks for the newest release; [force] marks a check that the user started. */
    fun checkUpdate(force: Boolean) {
        ApiClient.of(this).checkVersion(AppUtils.versionCode().toString(), force, CallbackObserver {
            updateInfo.value = it
        })
    }
}
