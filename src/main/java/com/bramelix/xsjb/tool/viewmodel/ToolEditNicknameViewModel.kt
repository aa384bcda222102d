package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackObserver

class ToolEditNicknameViewModel : BaseViewModel() {

    /**
     * Created without an initial value, so it reads null until the first value is set.
     */
    val nickname: MutableLiveData<String> = MutableLiveData()
    /**
     * Saves the typed nickname, trimmed, on the server, where the user pages read it; a blank one
     * is not sent. The field then shows the name the server holds.
     */
    fun saveNickname() {
        val name = nickname.value?.trim().orEmpty()
        if (name.isEmpty()) return
        ApiClient.request(this).editNickname(name, CallbackObserver {
            if (it != null) {
                nickname.value = it.nickname
            }
        })
    }

}
