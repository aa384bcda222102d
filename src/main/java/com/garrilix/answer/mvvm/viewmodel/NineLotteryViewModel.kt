package com.garrilix.answer.mvvm.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.network.ApiClient
import java.lang.ref.WeakReference
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import unnamed.AdEventListener
import unnamed.AppConfigHolder
import unnamed.RequestCallback

/**
 * The nine-grid lottery: the cells, a draw that runs the light round the cells and stops at the
 * server's cell, the count-down to the automatic draw, and the video some prizes ask before their
 * withdraw. The withdraw itself is the base's.
 */
class NineLotteryViewModel : WithdrawBaseViewModel() {

    val nineLotteryData = MutableLiveData<NineLotteryBean>()

    /** Each step of the light. */
    val adapterNotifyData = MutableLiveData<Int>()

    /** The light stopped at [lotteryIndex]. */
    val changeLaunchData = MutableLiveData<Int>()

    /** Seconds left before the automatic draw. */
    val showCountDown = MutableLiveData<Long>()

    /** After the withdraw's video: true for the losing cell, else the withdraw goes on. */
    val getResult = MutableLiveData<Any>()

    /** The cell the last draw stopped at; 2 is the losing cell. */
    var lotteryIndex = -1
        private set

    private var lotteryType = 0
    private var adScene = 0
    private var goType = "0"
    private val handler = Handler(Looper.getMainLooper())
    private var countDown = 0L

    fun setLotteryType(type: Int) {
        lotteryType = type
    }

    fun setAdScene(scene: Int) {
        adScene = scene
    }

    /** Keeps the screen's activity for the ads and bindings that need one. */
    fun loadBottomAd(activity: Activity) {
        hostActivity = WeakReference(activity)
    }

    /** Step "1" loads the cells; step "2" draws. A refused draw with none left closes the lottery. */
    fun drawLottery(goType: String, step: String, type: Int) {
        this.goType = goType
        ApiClient.getInstance(this).nineLottery(goType, step, type, RequestCallback({ bean ->
            if (bean == null) return@RequestCallback
            withdrawData.value = bean.withdraw
            val current = nineLotteryData.value
            if (step != "2" || current == null) {
                nineLotteryData.value = bean
            } else {
                current.jlspNum = bean.jlspNum
                lotteryIndex = bean.lotteryIndex
                runLight(current)
            }
        }, {
            if (withdrawData.value?.remainNum == 0) dismissLiveData.value = it else withdrawResult.value = it
        }))
    }

    /** Two rounds of the light, then on to the drawn cell. */
    private fun runLight(bean: NineLotteryBean) {
        val list = bean.dataList ?: return
        if (list.isEmpty() || lotteryIndex !in list.indices) return
        val steps = 2 * list.size + lotteryIndex
        for (step in 0..steps) {
            handler.postDelayed({
                list.forEachIndexed { i, data -> data.select = i == step % list.size }
                adapterNotifyData.value = step
                if (step == steps) changeLaunchData.value = lotteryIndex
            }, LIGHT_STEP_MS * step)
        }
    }

    /**
     * The reward video of [adScene] 0, asked before some prizes' withdraw, or 1, asked for another
     * draw. Watched to its end, scene 1 draws again; scene 0 posts getResult (true for [type] 2,
     * the losing cell, else the withdraw goes on). [onFail] runs when no video can be shown.
     */
    fun showAdForWithdraw(activity: Activity, type: Int, onFail: () -> Unit) {
        if (activity.isFinishing) {
            onFail()
            return
        }
        BestInterFullRewardAdPresenter.getInstance(activity).loadAd(activity, "九宫格抽奖-$adScene", object : AdEventListener {
            override fun onAdShow() {}

            override fun onAdClick() {}

            override fun onAdClose() {
                if (adScene == 1) drawLottery(goType, "2", lotteryType)
                else getResult.value = if (type == 2) true else Unit
            }
        })
    }

    fun onWithdrawDataChanged() {
        money = withdrawData.value?.money?.toDoubleOrNull() ?: 0.0
    }

    /** Counts down the configured seconds, then draws. */
    fun startCountDown() {
        stopCountDown()
        countDown = (AppConfigHolder.config.auto_jump_time).toLong()
        tick()
    }

    private val tickRunnable = Runnable { tick() }

    private fun tick() {
        showCountDown.value = countDown
        if (countDown <= 0) {
            drawLottery(goType, "2", lotteryType)
            return
        }
        countDown--
        handler.postDelayed(tickRunnable, 1000L)
    }

    fun stopCountDown() {
        handler.removeCallbacks(tickRunnable)
    }

    /** Stops the count-down and the light; the withdraw waits for nothing more. */
    fun closeWithdraw() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    companion object {
        private const val LIGHT_STEP_MS = 60L
    }
}
