package com.garrilix.jxjb.withdraw.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.walk.WithdrawPageBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.ApiClient
import com.garrilix.walk.home.model.WithdrawModel2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AdEventListener
import unnamed.ApiClient.Callback
import unnamed.WithdrawCallback

/**
 * The withdraw page's data: the wallet and amounts, a withdraw's outcome, and the events that the
 * page acts on once a reward video has been watched (BindEventConstants.*_EVENT).
 */
open class WithdrawViewModel : BaseViewModel() {

    val pageLiveData = MutableLiveData<WithdrawPageBean>()

    val withdrawResultLiveData = MutableLiveData<WithdrawResult>()

    /** The server's refusal of a withdraw or an extra video. */
    val errorLiveData = MutableLiveData<String>()

    val eventLiveData = MutableLiveData<Int>()

    /** The ad position of the withdraw task that the page is asked to open. */
    val withdrawTaskLiveData = MutableLiveData<Int>()

    val withdrawSuccessLiveData = MutableLiveData<Boolean>()

    /** The withdraw type sent with the next withdraw. */
    var selectedType: String = "1"
        private set

    fun setSelectedType(type: String) {
        selectedType = type
    }

    fun setWithdrawSuccess(success: Boolean) {
        withdrawSuccessLiveData.value = success
    }

    fun refreshData() {
        ApiClient.of(this).withdrawPage(pageCallback)
    }

    /** Loads the user's wallet again after [tag]'s change. */
    fun updateUserInfo(uid: String, type: String, tag: String) {
        Log.d("WithdrawViewModel", "updateUserInfo uid=$uid type=$type tag=$tag")
        refreshData()
    }

    fun sendEvent(event: Int) {
        eventLiveData.value = event
    }

    /** Plays the reward video for [event]; the event reaches the page once the reward is given. */
    fun handleEvent(activity: Activity, event: Int) {
        showRewardVideo(activity, event) { sendEvent(event) }
    }

    fun openWithdrawTask(activity: Activity, position: Int) {
        withdrawTaskLiveData.value = position
    }

    /** Counts one watched extra video; the page comes back with the new count. */
    fun recordExtraVideo() {
        ApiClient.of(this).extraVideo(pageCallback)
    }

    fun withdraw(payType: Int, ruleId: String, money: String) {
        WithdrawModel2(object : WithdrawCallback {
            override fun onSuccess(bean: WithdrawResult?) {
                bean?.payType = payType
                withdrawResultLiveData.value = bean
                refreshData()
            }

            override fun onWithdrawError(message: String) {
                errorLiveData.value = message
            }
        }).withdraw(payType.toString(), "", ruleId, money, "", selectedType)
    }

    /** The reward is given when the video closes; the ad listener tells no early close apart. */
    private fun showRewardVideo(activity: Activity, position: Int, onReward: () -> Unit) {
        BestInterFullRewardAdPresenter.getInstance(activity).loadAd(activity, position.toString(), object : AdEventListener {
            override fun onAdShow() {}

            override fun onAdClick() {}

            override fun onAdClose() {
                onReward()
            }
        })
    }

    private val pageCallback = object : Callback<WithdrawPageBean> {
        override fun onSuccess(data: WithdrawPageBean?, code: Int, message: String?) {
            if (data != null) pageLiveData.value = data
        }

        override fun onError(serverError: Boolean, code: Int, message: String?) {
            errorLiveData.value = message ?: ""
        }
    }
}
