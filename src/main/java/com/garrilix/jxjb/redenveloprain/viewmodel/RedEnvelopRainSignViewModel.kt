/*
 * Backs the sign-up step of the red-envelope rain. requestRedEnvelopRainSign sends the chosen pay
 * type, publishes the RedSignInfoBean through signInfoLiveData and saves its uGold in KvStore. Ad
 * events reach signFlagLiveData only after the screen calls registerEventBus, and onCleared
 * unregisters.
 */
package com.garrilix.jxjb.redenveloprain.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.RedSignInfoBean
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLoadCallback
import unnamed.CallbackObserver
import unnamed.KvStore
import unnamed.RewardVideoHelper

class RedEnvelopRainSignViewModel : BaseViewModel() {
    val signInfoLiveData = MutableLiveData<RedSignInfoBean>()
    private var presenter: BestInterFullRewardAdPresenter? = null
    val signFlagLiveData = MutableLiveData<Boolean>()

    /**
     * Unlike the falling view model, this one does not register on creation, so its subscriber
     * methods stay silent until this call.
     */
    fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent?) {
        // Any skip event clears the flag, whatever its type.
        signFlagLiveData.value = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(u: ContinueEvent?) {
        val code = u?.type
        // The flag is set only for a ContinueEvent whose type equals AD_SKIP_CODE.
        if (code != null && code == BindEventConstants.AD_SKIP_CODE) {
            signFlagLiveData.value = true
        }

    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    fun requestRedEnvelopRainSign(payType:String) {
        ApiClient.create(this).signRedEnvelopRain(payType,
            CallbackObserver<RedSignInfoBean>
                ({
                    signInfoLiveData.value = it
                    // If the response is null, the safe call yields null and toString stores the
                    // text "null" under random_money.
                    KvStore.putString("random_money", it?.uGold.toString())

                })
        )
    }

    fun showInterstitialAd(activity: Activity,type:Int) {
        if (presenter == null) {
            presenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        // As in the falling view model, a new helper per call feeds the single shared presenter,
        // and no callback is attached to it.
        val rewardVideoHelper = RewardVideoHelper(activity, 5000)
        rewardVideoHelper.setTaskInfo(type, "", "")
        rewardVideoHelper.callback = null
        presenter?.show(activity, rewardVideoHelper.getModuleType(), AdLoadCallback(rewardVideoHelper))
    }

}
