package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolEditNicknameViewModel : BaseViewModel() {

    /**
     * Created without an initial value, so it reads null until the first value is set.
     */
    val nickname: MutableLiveData<String> = MutableLiveData()
    fun saveNickname() {

    }

}
