package com.garrilix.jxjb.redenveloprain.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.FirstEnterInfoBean
import com.garrilix.common.bean.RedInfoBean
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.Renwu
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.network.ApiClient
import com.garrilix.walk.plays.activity.LuckyRedActivity
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.AdLoadCallback
import unnamed.AlipayBindCallback
import unnamed.AlipayBindHelper
import unnamed.CallbackObserver
import unnamed.KvStore
import unnamed.RequestCallback
import unnamed.RewardVideoHelper

/**
 * The red-envelope rain page: its info (money toward the withdraw, chances, tasks), the task
 * actions, the cooling and expiry countdowns, the sign-up state and the withdraw of the 100 yuan.
 */
class RedEnvelopRainViewModel : BaseViewModel() {

    /** The page's info; its updateType 1 asks the page to open the sign-up page. */
    val totalCoin = MutableLiveData<RedInfoBean>()
    val enterInfoBeanLiveData = MutableLiveData<RedInfoBean>()
    val withdrawLiveData = MutableLiveData<RedWithdrawInfoBean>()
    val countDownLiveData = MutableLiveData<String>()
    val coolingTimeLiveData = MutableLiveData<String>()
    val adRewardLiveData = MutableLiveData<Boolean>()
    val startRedFallLiveData = MutableLiveData<Boolean>()
    val redGroupJumpLiveData = MutableLiveData<Boolean>()
    val authRequestLiveData = MutableLiveData<Boolean>()
    val redFallConsumeLiveData = MutableLiveData<Boolean>()
    val signFlagLiveData = MutableLiveData<Boolean>()
    val withdrawResultLiveData = MutableLiveData<Any>()
    val redWithdrawLiveData = MutableLiveData<List<String>>()
    val phoneVerifyLiveData = MutableLiveData<Boolean>()
    val mFirstEnterInfo = MutableLiveData<FirstEnterInfoBean>()

    /** The Alipay bind's outcome (200 bound) and the WeChat bind's (the WeChat user when bound). */
    val alipayBindLiveData = MutableLiveData<Int>()
    val wechatBindLiveData = MutableLiveData<Any>()

    var countDownTimer: CountDownTimer? = null
        private set
    private var expiryTimer: CountDownTimer? = null
    private var activity: Activity? = null
    private var openTaskId: String? = null
    /** The task whose clickTask has not answered yet, and the task whose video was watched. */
    private var clickingTaskId: String? = null
    private var watchedTaskId: String? = null
    private var entered = false

    fun getFirstEnterInfo() = mFirstEnterInfo

    fun init(activity: Activity) {
        this.activity = activity
    }

    /**
     * Asks for the page's info; the first answer also counts as entering the page. The rain's
     * length is kept for the game page.
     */
    fun requestRedInfo(updateType: Int) {
        ApiClient.create(this).getRedInfo(updateType, CallbackObserver<RedInfoBean> {
            KvStore.putInt("red_fall_time", it.fall_time)
            totalCoin.value = it
            if (!entered) {
                entered = true
                enterInfoBeanLiveData.value = it
            }
        })
    }

    /** The sign-up state; a user who has signed up before gets the page's info as a sign-up update. */
    fun refreshSign() {
        ApiClient.create(this).getRedFirstEnter(CallbackObserver<FirstEnterInfoBean> {
            mFirstEnterInfo.value = it
        })
    }

    /** After a bind: marks the sign-up as done (1) and asks for the info that opens the sign-up page. */
    fun updateRedSignStatus(status: Int) {
        mFirstEnterInfo.value?.firstEnter = 0
        requestRedInfo(status)
    }

    fun requestRedWithdrawInfo() {
        ApiClient.create(this).getRedWithdrawInfo(CallbackObserver<RedWithdrawInfoBean> {
            withdrawLiveData.value = it
        })
    }

    fun requestWithdraw(money: String, tid: String, type: String, prepay: String, payType: String) {
        ApiClient.create(this).redWithdraw(money, tid, type, prepay, payType,
            RequestCallback({ withdrawResultLiveData.value = it }, { withdrawResultLiveData.value = it }))
    }

    /** Withdraws with the loaded withdraw info and the stored pay type; loads the info first when missing. */
    fun requestWithdraw(type: Int) {
        val vo = withdrawLiveData.value
        if (vo == null) {
            requestRedWithdrawInfo()
            return
        }
        val payType = KvStore.getInt("red_sign_withdraw_type", 2)
        requestWithdraw(vo.money.toString(), vo.tid.toString(), vo.type.toString(), type.toString(), payType.toString())
    }

    /** The task's action: a done task gives its reward, another one is opened. */
    fun doTask(activity: Activity, renwu: Renwu) {
        when (renwu.status) {
            "1" -> receiveReward(renwu.id!!)
            "0" -> {
                clickTask(renwu.renWuId!!)
                when (renwu.renWuId) {
                    "1" -> EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
                    "2" -> activity.startActivity(Intent(activity, LuckyRedActivity::class.java))
                    "3" -> activity.startActivity(Intent(activity, RedEnvelopesActivity::class.java))
                    "4" -> {
                        openTask(renwu.renWuId)
                        showRewardAd(activity, BindEventConstants.TASK_VIDEO)
                    }
                }
            }
        }
    }

    /** Marks the task as done on the server; the page then shows its reward as due. */
    fun clickTask(renWuId: String) {
        clickingTaskId = renWuId
        ApiClient.create(this).clickRedTask(renWuId, CallbackObserver<RedInfoBean> {
            if (clickingTaskId == renWuId) clickingTaskId = null
            totalCoin.value = it
            claimWatchedTask()
        })
    }

    fun receiveReward(id: String) {
        ApiClient.create(this).receiveRedTaskReward(id, RequestCallback<RedInfoBean>({
            totalCoin.value = it
        }, {}))
    }

    /** Remembers the task whose video is being watched. */
    fun openTask(renWuId: String?) {
        openTaskId = renWuId
    }

    /** The video of the open task; watching it to the end gives the task's reward. */
    fun showRewardAd(activity: Activity, type: Int) {
        val id = openTaskId ?: return
        openTaskId = null
        val helper = RewardVideoHelper(activity, 5000).apply { setTaskInfo(type, id, "") }
        BestInterFullRewardAdPresenter.getInstance(activity).show(activity, helper.getModuleType(), object : AdLoadCallback() {
            override fun onAdClose() {
                watchedTaskId = id
                claimWatchedTask()
            }
        })
    }

    /** The watched video's reward, asked for once the server has its task's click. */
    private fun claimWatchedTask() {
        val id = watchedTaskId ?: return
        if (id == clickingTaskId) return
        watchedTaskId = null
        ApiClient.create(this).receiveRedTaskReward(id, RequestCallback<RedInfoBean>({
            adRewardLiveData.value = true
        }, {}))
    }

    /** Starts a rain when chances are left. */
    fun startRedFall(activity: Activity, type: Int) {
        val times = totalCoin.value?.shengYuTimes?.toIntOrNull() ?: 0
        if (times > 0) startRedFallLiveData.value = true
    }

    /** After the coin-finish dialog: the red-envelope group tab takes over. */
    fun onShowCoinFinish() {
        redGroupJumpLiveData.value = true
    }

    /** Counts down to the money's expiry, showing hours:minutes:seconds. */
    fun setCountDownTime(nextTime: Long) {
        expiryTimer?.cancel()
        expiryTimer = object : CountDownTimer(nextTime * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val s = millisUntilFinished / 1000
                countDownLiveData.value = String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
            }

            override fun onFinish() {
                countDownLiveData.value = "00:00:00"
            }
        }.start()
    }

    /** Counts the cooling down in seconds; "-1" tells that it is over. */
    fun startCoolingCountDown(seconds: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                coolingTimeLiveData.value = "${millisUntilFinished / 1000 + 1}s后可再玩"
            }

            override fun onFinish() {
                coolingTimeLiveData.value = "-1"
            }
        }.start()
    }

    /** The pay accounts: binding Alipay reports 200 when bound. */
    fun bindAlipay() {
        AlipayBindHelper(activity ?: return, object : AlipayBindCallback {
            override fun onBindZfbSuccess() {
                alipayBindLiveData.value = 200
            }

            override fun onBindFailed(msg: String?) {
                alipayBindLiveData.value = -1
            }
        }).start()
    }

    fun handleBindEvent(position: Int) {
        authRequestLiveData.value = true
    }

    /** The WeChat authorisation for [requestCode]. */
    fun startAuth(activity: Activity, requestCode: Int) {
        ApiClient.create(this).wechatAuth(KvStore.getString("bind_user_name", ""), "red_rain_$requestCode", "",
            KvStore.getString("bind_avatar", ""), "", "", "", RequestCallback({
                wechatBindLiveData.value = com.garrilix.common.bean.tx.WechatBean()
            }, { wechatBindLiveData.value = it }))
    }

    /** The one-pass phone check with its two tokens; passing it retries the withdraw. */
    fun verifyOnePass(token: String, accessToken: String) {
        ApiClient.create(this).yiDunPhoneAuth(token, accessToken, RequestCallback({
            phoneVerifyLiveData.value = true
        }, { withdrawResultLiveData.value = it }))
    }

    /** No one-pass tokens: the phone has to be bound by code first. */
    fun showPhoneBind(activity: Activity) {
        withdrawResultLiveData.value = RequestFailModel(false, 0, "请先绑定手机号")
    }

    fun verifyCaptcha(activity: Activity, captchaId: String?, verifyMode: Int) {
        ApiClient.create(this).yiDunVerify("", "", captchaId ?: "", RequestCallback({
            withdrawResultLiveData.value = YiDunVerifyBean()
        }, { withdrawResultLiveData.value = it }))
    }

    fun verifyPhone(activity: Activity) {
        activity.requestPermissions(arrayOf(android.Manifest.permission.READ_PHONE_STATE), 1002)
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
        expiryTimer?.cancel()
        activity = null
    }
}
