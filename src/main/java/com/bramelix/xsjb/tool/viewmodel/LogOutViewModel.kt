/*
 * Asks the server, through ApiClient bound to this view model, to clear the user, and puts the
 * callback's value into userResult; each public property is a getter returning one of the private
 * LiveData instances.
 */
package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.ApiClient
import java.util.Objects
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackObserver

class LogOutViewModel : BaseViewModel() {

    private val logOutSuccessLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val loadingStateLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val loadingState: MutableLiveData<Boolean> get() = loadingStateLiveData

    private var userResultLiveData: MutableLiveData<Objects> = MutableLiveData()
    val userResult: MutableLiveData<Objects> get() = userResultLiveData

    val logOutSuccess: MutableLiveData<Boolean> get() = logOutSuccessLiveData

    fun requestClearUser() {
        ApiClient.request(this).clearUser(CallbackObserver {
            // The value is assigned with no null check, so observers of userResult receive
            // whatever the request hands back.
            userResultLiveData.value = it
        })
    }

}
