package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestCallback

/**
 * The lottery wheel page: the page's state (draws left, cooldown), a draw after the video and the
 * prize taken. The texts of the draw button and the counts are bound in the layout.
 */
class AnswerLotteryViewModel : BaseViewModel() {

    val pageData = MutableLiveData<AnswerLotteryPageBean?>()

    /** The draw the wheel turns to. */
    val resultData = MutableLiveData<AnswerLotteryResultBean?>()

    /** The prize taken. */
    val awardData = MutableLiveData<AnswerLotteryResultBean?>()

    /** A failed load, draw or prize. */
    val errorData = MutableLiveData<RequestFailModel>()

    val btnText = MutableLiveData<String>()

    val cjCountText = MutableLiveData<String>()

    val remainText = MutableLiveData<String>()

    fun loadLottery() {
        ApiClient.getInstance(this).answerLottery(RequestCallback({ pageData.value = it }, { errorData.value = it }))
    }

    /** After the draw video: the last draw is dropped and the wheel's next draw asked for. */
    fun resetState() {
        ApiClient.getInstance(this).answerLotteryDraw(RequestCallback({ resultData.value = it }, { errorData.value = it }))
    }

    fun drawPrize(jpStr: String, isDouble: String) {
        ApiClient.getInstance(this).answerLotteryAward(jpStr, isDouble,
            RequestCallback({ awardData.value = it }, { errorData.value = it }))
    }
}
