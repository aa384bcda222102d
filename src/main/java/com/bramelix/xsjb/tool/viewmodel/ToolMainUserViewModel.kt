/*
 * Supplies the user page. At construction it fills in the stored id and nickname, and it later
 * loads medal, extra profile and profile data through three independent requests. The profile
 * reply does the most work: it sets the avatar, saves the avatar and each recognised link entry to
 * KvStore, and publishes a filtered list of links. Only non-null replies change any LiveData.
 */
package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolMainUserMoreModel
import com.garrilix.common.model.walk.ToolMedalListModel
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackObserver
import unnamed.KvStore
import unnamed.UserManager

class ToolMainUserViewModel : BaseViewModel() {
    val aboutList = MutableLiveData<MutableList<ToolWalkUserModel.Result.About>>()
    val userMoreResult = MutableLiveData<ToolMainUserMoreModel.Result>()
    val medalListResult = MutableLiveData<ToolMedalListModel.Result>()

    // LiveData for data updates
    val userName: MutableLiveData<String> = MutableLiveData()
    val userIdText: MutableLiveData<String> = MutableLiveData()
    val userAvatar: MutableLiveData<String> = MutableLiveData()
    val stepCountLive: MutableLiveData<String> = MutableLiveData()
    val nicknameLive: MutableLiveData<String> = MutableLiveData()
    val userIdLive: MutableLiveData<String> = MutableLiveData()


    init {
        // Shows as "ID: " followed by the stored user id. userName is the stored nickname, 游客
        // without one.
        userIdText.value = "ID: ${UserManager.getInstance().getUserId()}"
        userName.value = UserManager.getInstance().getUserName().ifEmpty { "游客" }
    }

    fun requestMyMedal() {
        ApiClient.of(this).getMyMedal(CallbackObserver {
            if (it != null) {
                medalListResult.value = it
            }
        })
    }

    fun requestToolUserMore() {
        ApiClient.of(this).getToolUserMore(CallbackObserver {
            if (it != null) {
                userMoreResult.value = it
            }
        })
    }

    fun requestToolUser() {
        ApiClient.of(this).getToolUser(CallbackObserver {
            if (it != null) {
                // The name comes from UserManager rather than from the reply, so it shows whatever
                // the manager holds when the reply arrives.
                userName.value = UserManager.getInstance().userName
                userAvatar.value = it.userImg
                // Saves the avatar address under USER_HEAD_URL so it can be read from KvStore
                // outside this view model.
                KvStore.putString("USER_HEAD_URL", it.userImg)

                val aboutList1 = mutableListOf<ToolWalkUserModel.Result.About>()
                for (about in it.aboutList) {
                    // Recognised texts are saved under a key equal to the text, with two
                    // exceptions: 第三方sdk列表 goes to 第三方SDK列表 and 注销账户 goes to 注销. Texts that aren't
                    // recognised are not saved.
                    when (about.text) {
                        "用户协议" -> KvStore.putString("用户协议", about.url)
                        "隐私政策" -> KvStore.putString("隐私政策", about.url)
                        "在线客服" -> KvStore.putString("在线客服", about.url)
                        "第三方sdk列表" -> KvStore.putString("第三方SDK列表", about.url)
                        "应用权限说明" -> KvStore.putString("应用权限说明", about.url)
                        "常见问题" -> KvStore.putString("常见问题", about.url)
                        "注销账户" -> KvStore.putString("注销",about.url)
                    }

                    // An entry with any of these five texts is kept out of the shown list, and 设置
                    // is filtered out without being saved. For example, the entries [用户协议, 在线客服,
                    // 设置] save two urls and show only 用户协议.
                    if (about.text != "在线客服" &&
                        about.text != "第三方sdk列表" &&
                        about.text != "应用权限说明" &&
                        about.text != "设置" &&
                        about.text != "注销账户"
                    ) {
                        aboutList1.add(about)
                    }
                }

                // Each reply replaces the previous list entirely, even when the new list ends up
                // empty.
                aboutList.value = aboutList1
            }
        })
    }
}
