/*
 * Each method starts one request through the API client and returns nothing; the result arrives
 * later in a LiveData that the screen observes. The values are written with setValue, which only
 * works on the main thread, so the callbacks have to run there. How failures are reported differs
 * from method to method.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.AnswerUserInfoBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestCallback

/**
 * The idiom-crossword challenge: loads a question (its 9×9 grid of idioms and the keys), submits
 * a solved one, uses a fast pass, adds lives, claims ad rewards and signs in. Each call posts its
 * answer to a result LiveData and its refusal to the matching fail LiveData; the texts the screen
 * binds live here too.
 */
class AnswerQYViewModel : BaseViewModel() {

    /**
     * Every request has a result LiveData. Only the question, answer, fast pass, add-life and
     * red-package requests also have their own fail LiveData.
     */
    val questionResult = MutableLiveData<QuestionIdiomBean?>()
    val questionFailResult = MutableLiveData<RequestFailModel>()
    val answerResult = MutableLiveData<AnswerResultBean>()
    val answerFailResult = MutableLiveData<RequestFailModel>()
    val fastPassResult = MutableLiveData<BaseRequestModel>()
    val fastPassFailResult = MutableLiveData<RequestFailModel>()
    val addLiveResult = MutableLiveData<LiveBean>()
    val addLiveFailResult = MutableLiveData<RequestFailModel>()
    val redPackageResult = MutableLiveData<RedPackageBean>()
    val redPackageFailResult = MutableLiveData<RequestFailModel>()
    val answerBackResult = MutableLiveData<AnswerBackBean?>()
    val userInfoResult = MutableLiveData<AnswerUserInfoBean?>()
    val signInInfoResult = MutableLiveData<AnswerSignInBean.Result?>()
    val signInResult = MutableLiveData<SignInResultBean.Result?>()
    val dailyTaskResult = MutableLiveData<DailyTaskResultBean.Result?>()
    val closePageResult = MutableLiveData<BaseRequestModel>()

    /**
     * These texts and flags are kept for the layout to bind; none of the request methods below
     * write them.
     */
    val countdownText = MutableLiveData<String>()
    val adPassCdText = MutableLiveData<String>()
    val lotteryCdText = MutableLiveData<String>()
    val lotteryCountText = MutableLiveData<String>()
    val liveCdText = MutableLiveData<String>()
    val liveCdVisible = MutableLiveData<Boolean>()
    val livesText = MutableLiveData<String>()
    val txDesText = MutableLiveData<String>()
    val daiTitle = MutableLiveData<String>()
    val fastNumText = MutableLiveData<String>()
    val fastPassVisible = MutableLiveData<Boolean>()
    val fastPassingState = MutableLiveData<Boolean>()
    val showLevelProgress = MutableLiveData<Boolean>()

    fun getQuestionData() {
        // A null reply is still posted, so anything observing questionResult has to handle null.
        ApiClient.request(this).questionIdiom(RequestCallback(onSuccess = {
            questionResult.value = it
        }, onFail = {
            questionFailResult.value = it
        }))
    }

    /** Submits the solved question; type 1 marks a pass after the reward video, 0 a solved grid. */
    fun submitAnswer(id: String, questionNum: String, type: String) {
        // A null reply is dropped, so answerResult keeps its previous value and observers see no
        // change. addLive and requestAdReward behave the same way.
        ApiClient.request(this).submitIdiomAnswer(id, questionNum, type, RequestCallback(onSuccess = {
            if (it != null) answerResult.value = it
        }, onFail = {
            answerFailResult.value = it
        }))
    }

    fun useFastPass() {
        // A null reply becomes an empty BaseRequestModel, so a success always posts a non-null
        // value. submitTxDate does the same.
        ApiClient.request(this).useFastPass(RequestCallback(onSuccess = {
            fastPassResult.value = it ?: BaseRequestModel()
        }, onFail = {
            fastPassFailResult.value = it
        }))
    }

    fun addLive() {
        ApiClient.request(this).addLive(RequestCallback(onSuccess = {
            if (it != null) addLiveResult.value = it
        }, onFail = {
            addLiveFailResult.value = it
        }))
    }

    fun requestAdReward(rewardId: String) {
        ApiClient.request(this).answerAdReward(rewardId, RequestCallback(onSuccess = {
            if (it != null) redPackageResult.value = it
        }, onFail = {
            redPackageFailResult.value = it
        }))
    }

    fun getAnswerBack() {
        // A failure posts null, just like an empty reply, so observers cannot tell the two apart.
        ApiClient.request(this).answerBack(RequestCallback(onSuccess = {
            answerBackResult.value = it
        }, onFail = {
            answerBackResult.value = null
        }))
    }

    fun getSignInInfo() {
        // A failure is ignored and signInInfoResult keeps its previous value. getUserInfo and
        // submitTxDate ignore failures in the same way.
        ApiClient.request(this).answerSignInList(RequestCallback(onSuccess = {
            signInInfoResult.value = it
        }, onFail = {
        }))
    }

    fun signIn(type: String, day: String) {
        // A failed sign-in posts null, so observers see the same value for a failure as for an
        // empty reply.
        ApiClient.request(this).answerSignIn(type, day, RequestCallback(onSuccess = {
            signInResult.value = it
        }, onFail = {
            signInResult.value = null
        }))
    }

    fun getUserInfo() {
        ApiClient.request(this).answerUserInfo(RequestCallback(onSuccess = {
            userInfoResult.value = it
        }, onFail = {
        }))
    }

    /** Reports the day the withdraw dialog was shown, so the server shows it once a day. */
    fun submitTxDate(date: String) {
        ApiClient.request(this).submitTxDate(date, RequestCallback(onSuccess = {
            closePageResult.value = it ?: BaseRequestModel()
        }, onFail = {
        }))
    }
}
