package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolMedalListModel
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackObserver
import unnamed.UserManager

class ToolMedalListViewModel : BaseViewModel() {

    val medalCount: MutableLiveData<String> = MutableLiveData()
    val userName: MutableLiveData<String> = MutableLiveData()
    val medalListResult = MutableLiveData<ToolMedalListModel.Result>()

    /**
     * Shows "0" and 游客 until the first non-null medal reply arrives.
     */
    init {
        medalCount.value = "0"
        userName.value = "游客"
    }


    /**
     * 获取我的勋章
     */
    fun requestMyMedal() {
        ApiClient.of(this).getMyMedal(CallbackObserver {
            if (it != null) {
                medalListResult.value = it
                // The count text comes from medalNum, so 3 becomes "3"; the name is the signed-in
                // user's.
                medalCount.value = it.medalNum.toString()
                userName.value = UserManager.getInstance().userName
            }
        })
    }

}
