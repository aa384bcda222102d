/*
 * Drives the falling phase of a red-envelope rain screen. It fetches and consumes fall counts,
 * uploads the collected coin total and loads withdraw info through ApiClient, and it publishes
 * every result to a MutableLiveData field that the screen observes. EventBus events about skipped
 * ads, continue choices, WeChat binding and identity checks become LiveData updates on the main
 * thread. Creating the view model registers it with EventBus and reads the stored fall duration,
 * and onCleared cancels the countdown and unregisters. The caller keeps totalCoin up to date, and
 * it is read only when the coin update is sent.
 */
package com.garrilix.jxjb.redenveloprain.viewmodel

import android.app.Activity
import android.app.ActivityOptions
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.mvvm.viewmodel.WithdrawBaseViewModel
import com.garrilix.common.bean.RedFallInfoBean
import com.garrilix.common.bean.RedUpdateInfoBean
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.event.CloseMessageAuthEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.network.ApiClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLoadCallback
import unnamed.CallbackObserver
import unnamed.JsonUtils
import unnamed.KvStore
import unnamed.RequestCallback
import unnamed.RewardVideoHelper
import unnamed.ThreadUtils
import java.util.Random

class RedEnvelopRainFallingViewModel : WithdrawBaseViewModel() {

    val redFallInfoLiveData = MutableLiveData<RedFallInfoBean>()
    val redFallConsumeLiveData = MutableLiveData<RedFallInfoBean>()
    val redUpdateLiveData = MutableLiveData<RedUpdateInfoBean>()
    val redWithdrawLiveData = MutableLiveData<RedWithdrawInfoBean>()
    val rewardStateLiveData = MutableLiveData<Int>()
    val countDownLiveData = MutableLiveData<Long>()
    val signFlagLiveData = MutableLiveData<Boolean>()
    val adSkipLiveData = MutableLiveData<Boolean>()

    /**
     * Countdown length in seconds, read once from KvStore key red_fall_time when the view model is
     * created, with 0 as the default.
     */
    private var redFallTime=0
    /**
     * The setter is private so only startCountDown replaces the timer, while the screen can still
     * read it or cancel it.
     */
    var countDownTimer: CountDownTimer?=null
        private set
    val random = Random()
    /**
     * Set from outside as coins are collected; requestRedFallCoinUpdate sends it as a decimal
     * string, so 120 is sent as "120".
     */
    var totalCoin=0

    /**
     * Created lazily on the first ad request and then reused for every later call.
     */
    private var presenter: BestInterFullRewardAdPresenter? = null


    init {
        //注册一下
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        redFallTime = KvStore.getInt("red_fall_time", 0)

    }

    fun showInterstitialAd(activity: Activity,type:Int) {
        if (presenter == null) {
            presenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        // A fresh helper is built for each ad. It gets no callback of its own, and the presenter
        // receives it wrapped in an AdLoadCallback together with its module type.
        val rewardVideoHelper = RewardVideoHelper(activity, 5000)
        rewardVideoHelper.setTaskInfo(type, "", "")
        rewardVideoHelper.callback = null
        presenter?.show(activity, rewardVideoHelper.getModuleType(), AdLoadCallback(rewardVideoHelper))
    }

    /**
     * Clears the window and decor backgrounds, then uses reflection to read the activity's options
     * and call its hidden convertToTranslucent method. Any failure, including a missing method, is
     * caught and only printed.
     */
    fun makeActivityTranslucent(activity: Activity) {
        try {
            activity.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            activity.window.decorView.background = null

            val activityOptions =
                Activity::class.java.getDeclaredMethod("getActivityOptions").apply {
                    isAccessible = true
                }.invoke(activity)
            val translucentConversionListenerClazz: Class<*>? =
                Activity::class.java.declaredClasses.lastOrNull { it.simpleName.contains("TranslucentConversionListener") }
            Activity::class.java.getDeclaredMethod(
                "convertToTranslucent",
                translucentConversionListenerClazz,
                ActivityOptions::class.java
            ).run {
                isAccessible = true
                invoke(activity, null, activityOptions)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun requestRedWithdrawInfo(){
        // Only a successful response reaches the lambda; it replaces the value of
        // redWithdrawLiveData.
        ApiClient.create(this).getRedWithdrawInfo(CallbackObserver<RedWithdrawInfoBean>{
            redWithdrawLiveData.value=it
        })
    }



    /**
     * 获取红包雨掉落信息
     */
    fun requestRedFallInfo() {
        ApiClient.create(this)
            .getRedFallInfo(RequestCallback<RedFallInfoBean>({
                redFallInfoLiveData.value = it
            }, {
                // On failure the error is logged as JSON and redFallInfoLiveData keeps its
                // previous value.
                Log.e("gaohua", "获取红包雨掉落信息失败:"+ JsonUtils.toJson(it))
            }))
    }


    /**
     * 消耗掉落次数
     */
    fun requestRedFallConsume() {
        ApiClient.create(this)
            .consumeRedFall(RequestCallback<RedFallInfoBean>({
                redFallConsumeLiveData.value = it
            }, {
                // A failed consume only logs; redFallConsumeLiveData is not updated.
                Log.e("gaohua", "获取红包雨掉落信息失败:"+ JsonUtils.toJson(it))
            }))
    }

    /**
     * 更新红包金币数据
     */
    fun requestRedFallCoinUpdate(is_tixian:Int) {
        Log.e("gaohua", "maximumAvailable:" + redFallInfoLiveData.value?.maximumAvailable.toString())
        Log.e("gaohua", "total-coin:$totalCoin")
        ApiClient.create(this).updateRedFallCoin(
            totalCoin.toString(),
            is_tixian,
            CallbackObserver<RedUpdateInfoBean>({
                // The response is tagged with the is_tixian flag that was sent, so observers can
                // tell a withdraw update from a plain one.
                it?.set_tixian(is_tixian)
                redUpdateLiveData.value = it
            })
        )
    }

    fun startCountDown(){
        Log.e("gaohua", "开启倒计时----")
        // Ticks every second and posts the remaining whole seconds, truncated. With redFallTime 30
        // the posted values count down from about 30. With redFallTime 0 the timer finishes almost
        // at once.
        countDownTimer =object :CountDownTimer(redFallTime*1000L,1000L){
            override fun onTick(millisUntilFinished: Long) {
                countDownLiveData.value=millisUntilFinished/1000
            }

            override fun onFinish() {
                countDownTimer?.cancel()
                Log.e("gaohua", "倒计时--onFinish----")
                // -1 marks the end and cannot be mistaken for a remaining-seconds value.
                countDownLiveData.value=-1
            }
        }.start()
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkip(event: AdSkipEvent?) {
        adSkipLiveData.value = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent?) {
        val code = event?.type
        // Only the AD_SKIP_CODE type moves the reward state to -1; other types leave it unchanged.
        if (code != null && code == BindEventConstants.AD_SKIP_CODE) {
            //播放直接关闭广告
            rewardStateLiveData.value = -1
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onBindWxEvent(event: BindWXEvent?) {
        // wxBindHelper comes from the base class. A token is fetched only when the event carries a
        // non-empty code and its position matches the red-rain bind position as text.
        if (wxBindHelper != null) {
            if (!TextUtils.isEmpty(event?.code)
                && TextUtils.equals(event?.position, BindEventConstants.BIND_WX_RED_RAIN_POSITION.toString())
            ) {
                wxBindHelper?.fetchToken(event?.code)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops ticks from posting to LiveData after the view model is gone.
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseMessageAuth(event: CloseMessageAuthEvent?) {
        adSkipLiveData.value = true
    }


    /**
     * 根据继续事件类型更新奖励状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(u: ContinueEvent?) {
        val continueType=u?.type
        // Maps continue types 0, 1 and 2 to reward states 0, 1 and 2. A null event or any other
        // type leaves the state unchanged.
        when(continueType){
            BindEventConstants.CONTINUE_TYPE_0->{
                rewardStateLiveData.value=0
            }
            BindEventConstants.CONTINUE_TYPE_1->{
                rewardStateLiveData.value=1

            }
            BindEventConstants.CONTINUE_TYPE_2->{
                rewardStateLiveData.value=2
            }
        }

    }

    /**
     * 监听身份验证成功后处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        // Clears the base class's textLiveData 300 ms after identity verification succeeds.
        ThreadUtils.postDelayed({
            textLiveData.value = ""
        }, 300)
    }
}
