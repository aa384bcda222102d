/*
 * Holds LiveData for a new-user screen. Construction seeds userName and accountId from
 * UserManager. requestNewUser fills myList from the response, and requestNewVersion publishes the
 * check result to updateInfo.
 */
package com.garrilix.walk.home.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.model.walk.NewUserModel
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackObserver
import unnamed.UserManager

class NewUserViewModel : BaseViewModel() {
    var myList = MutableLiveData<List<NewUserModel.Result.MyList>>()
    var updateInfo = MutableLiveData<UpdateInfoBean>()

    val refreshData = MutableLiveData<Any>()
    val greeting = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val visible = MutableLiveData<Boolean>()
    val hint = MutableLiveData<String>()


    //userName
    val userName = MutableLiveData<String>()

    //accountId
    val accountId = MutableLiveData<String>()
    /**
     * Seeded once at construction; the name falls back to 游客 while no one has signed in.
     */
    init {
        userName.value = UserManager.getInstance().userName.ifEmpty { "游客" }
        // The value is a fixed prefix plus the raw id, so an id of 42 becomes "账户ID:42".
        accountId.value = "账户ID:" + UserManager.getInstance().userId
    }

    fun requestNewUser() {
        // A null result leaves myList unchanged; otherwise the whole list is replaced and each
        // item's data is logged.
        ApiClient.request(this@NewUserViewModel).execute(CallbackObserver { result: NewUserModel.Result? ->

            result?.let {
                myList.value = it.list
                for (i in 0 until it.list.size) {
                    Log.d("requestNewUser", "requestNewUser: ${it.list[i].data}")
                }
            }
        })
    }
    fun requestNewVersion(version:String,force:Boolean?){
        ApiClient.request(this@NewUserViewModel).checkVersion(version,force, CallbackObserver {
            // Uses setValue, which LiveData allows only on the main thread, so this relies on the
            // callback being delivered there.
            updateInfo.value = it
        })

    }

}
