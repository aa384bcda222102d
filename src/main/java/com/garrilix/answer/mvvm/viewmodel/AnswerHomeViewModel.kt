/*
 * Holds the state for an answer-and-rewards home screen. It sends requests through ApiClient and
 * posts each outcome into its own MutableLiveData for the view to observe. Home, rank and
 * task-list results are wrapped in ApiResult, so that loading, empty and error states can be shown
 * while earlier data stays on screen. WeChat login runs in two steps: wechatLogin sends the SDK
 * authorization request, then requestWechatInfo turns the returned code into a profile and submits
 * it through requestWechatAuth.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.ApiResult
import com.garrilix.common.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.AppConfigHolder
import unnamed.CallbackObserver
import unnamed.ApiClient.Callback
import unnamed.RequestCallback
import unnamed.WechatBindCallback
import unnamed.WechatInfoRequester

/**
 * Every request method writes only to its own LiveData. Observers should subscribe before the
 * request is made, because callbacks may publish null or false on failure.
 */
class AnswerHomeViewModel : BaseViewModel() {

    /**
     * Created lazily on the first wechatLogin call and then reused for every later call.
     */
    private var wxApi: IWXAPI? = null

    /**
     * The application context is passed so that the SDK handle does not hold on to the calling
     * Activity.
     */
    private fun initWxApi(context: Context) {
        wxApi = WXAPIFactory.createWXAPI(context.applicationContext, "YOUR_WECHAT_APP_ID", false)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * Only this field, rankLiveData and gameTaskLiveData use the ApiResult wrapper. The other
     * fields hold the raw result, or a Boolean for plain success or failure.
     */
    private val answerHomeLiveData = MutableLiveData<ApiResult<AnswerHomeBean.Result>>()
    val rankLiveData = MutableLiveData<ApiResult<RankBean.Result>>()
    private val signInLiveData = MutableLiveData<AnswerSignInBean.Result>()
    private val signInResultLiveData = MutableLiveData<SignInResultBean.Result>()
    private val rollingResultLiveData = MutableLiveData<AnswerRollingBean.Result>()
    private val answerResultLiveData = MutableLiveData<AnswerQYResultBean.Result>()
    private val alipayAuthLiveData = MutableLiveData<AlipayAuthBean.Result>()//支付宝登录
    private val alipayBindLiveData = MutableLiveData<Boolean>()//绑定支付宝
    private val takeLivesLiveData = MutableLiveData<TakeLivesBean.Result>()//领取续答命
    private val applyWithdrawLiveData = MutableLiveData<Boolean>()//申请提现
    val signupStatus = MutableLiveData<String>()
    private val gameTaskLiveData = MutableLiveData<ApiResult<GameTaskBean.Result>>()
    /**
     * This class only reads the map, in the failure branch of requestGameTaskList, using is_new
     * parsed as an Int as the key.
     */
    val taskMap = mutableMapOf<Int?, List<GameTaskBean.Result.TaskItemBean>?>()

    private val gameTaskResultLiveData = MutableLiveData<GameTaskResultBean.Result>()
    private val sendCodeLiveData = MutableLiveData<SendCodeBean.Result>()//发送验证碼
    private val bindMobileLiveData = MutableLiveData<Boolean>()//绑定手机号碼
    val rankMessage = MutableLiveData<String>()
    val rollingMessage = MutableLiveData<String>()
    val verifyCode = MutableLiveData<String>()
    val wechatMessage = MutableLiveData<String>()
    val signInMessage = MutableLiveData<String>()
    private val wechatAuthLiveData = MutableLiveData<Boolean>()

    /**
     * These getters return the same MutableLiveData instances, so anything holding them can also
     * set values.
     */
    val answerResult get() = answerResultLiveData

    val signInResult get() = signInResultLiveData

    val alipayAuth get() = alipayAuthLiveData

    val answerSignIn get() = signInLiveData

    val gameTaskResult get() = gameTaskResultLiveData

    val rollingResult get() = rollingResultLiveData

    val bindPhoneResult get() = bindMobileLiveData

    val takeLives get() = takeLivesLiveData

    val withdrawStatus get() = applyWithdrawLiveData

    val answerHome get() = answerHomeLiveData

    val wechatAuthStatus get() = wechatAuthLiveData

    val sendCode get() = sendCodeLiveData

    val alipayBind get() = alipayBindLiveData

    val gameTask get() = gameTaskLiveData

    fun requestTakeLives() {
        // On failure null is stored, so observers must treat null as a failed request.
        ApiClient.request(this).takeLives(RequestCallback(onSuccess = {
            takeLivesLiveData.value = it
        }, onFail = {
            takeLivesLiveData.value = null
        }))
    }


    fun requestAnswerSignInList() {
        // The failure handler is empty, so on an error the last sign-in list stays in place and
        // observers are not notified.
        ApiClient.request(this).answerSignInList(RequestCallback(onSuccess = {
            signInLiveData.value = it
        }, onFail = {

        }))
    }


    fun requestRank(type: String) {
        // Loading is shown only while nothing has loaded yet, so a refresh does not blank a list
        // that is already shown.
        if (rankLiveData.value?.data == null) {
            rankLiveData.value = ApiResult.loading(null)
        }
        ApiClient.request(this).rank(type, RequestCallback(onSuccess = {
            rankLiveData.value = ApiResult.success(it)
        }, onFail = {
            if (rankLiveData.value?.data == null) {
                // An error replaces the value only when no data exists. For example, if a first
                // call succeeds and a second call fails, observers still hold the first success.
                rankLiveData.value = ApiResult.error(it.getErrMsg())
            }
        }))
    }

    /**
     * 答题首页
     */
    fun requestAnswerHome(){
        // This uses the same rule as requestRank: loading and error are shown only before any data
        // has arrived.
        if (answerHomeLiveData.value?.data == null) {
            answerHomeLiveData.value = ApiResult.loading(null)
        }
        ApiClient.request(this).answerHome(RequestCallback(onSuccess = {
            answerHomeLiveData.value = ApiResult.success(it)
        }, onFail = {
            if (answerHomeLiveData.value?.data == null) {
                answerHomeLiveData.value = ApiResult.error(it.getErrMsg())
            }
        }))
    }

    /**
     * 发送验证碼
     */

    fun requestSendVerifyCode(phone: String) {
        // Null on failure tells the view that the code was not sent.
        ApiClient.request(this).sendVerifyCode(phone, RequestCallback(onSuccess = {
            sendCodeLiveData.value = it
        }, onFail = {
            sendCodeLiveData.value = null
        }))
    }

    fun requestAnswerResult() {
        ApiClient.request(this).answerResult(RequestCallback(onSuccess = {
            answerResultLiveData.value = it
        }, onFail = {
            answerResultLiveData.value = null
        }))
    }


    /**
     * 提交微信信息
     */
        fun requestWechatAuth(
            nickName: String,
            openid: String,
            province: String,
            avatarUrl: String,
            city: String,
            gender: String,
            unionid: String
        ) {
            // Only success or failure is kept. The response body is not stored.
            ApiClient.request(this).wechatAuth(
                nickName,
                openid,
                province,
                avatarUrl,
                city,
                gender,
                unionid,
                RequestCallback(onSuccess = {
                    wechatAuthLiveData.value = true
                }, onFail = {
                    wechatAuthLiveData.value = false
                })
            )
        }

    /**
     * 申请提现
     */

    fun requestApplyWithdraw(phone: String, pay_type: String) {
        // true means the server accepted the request; false covers every failed call.
        ApiClient.request(this).applyWithdraw(phone, pay_type, RequestCallback(onSuccess = {
            applyWithdrawLiveData.value = true
        }, onFail = {
            applyWithdrawLiveData.value = false
        }))
    }


    fun wechatLogin(context: Context) {
        val req = SendAuth.Req()
        // The snsapi_userinfo scope asks for access to the user's profile, not just their openid.
        req.scope = "snsapi_userinfo"
        // The state carries the bind constant so that the authorization response can be matched to
        // this bind flow.
        req.state = "wechat_sdk_bind_${BindEventConstants.WECHAT_BIND}"
        if (wxApi == null) {
            initWxApi(context)
        }
        // The return value of sendReq is ignored, and the flag below is set whatever the outcome.
        wxApi?.sendReq(req)
        // The global flag marks that a WeChat bind is in progress, for code that handles the SDK
        // response.
        AppConstants.isWechatBind = true
    }


    fun requestAlipayAuth() {
        ApiClient.request(this).alipayAuth(RequestCallback(onSuccess = {
            alipayAuthLiveData.value = it
        }, onFail = {
            alipayAuthLiveData.value = null
        }))
    }

    fun requestGameTaskRed(task_id: String) {
        ApiClient.request(this).gameTaskRed(task_id, RequestCallback(onSuccess = {
            gameTaskResultLiveData.value = it
        }, onFail = {
            gameTaskResultLiveData.value = null
        }))
    }

    fun requestGameTaskList(is_new: String) {
        // The loading state is applied only when no task data has been loaded yet.
        if (gameTaskLiveData.value?.data == null) {
            gameTaskLiveData.value = ApiResult.loading(null)
        }
        ApiClient.request(this).gameTaskList(is_new, RequestCallback(onSuccess = {
            if (it?.taskList.isNullOrEmpty()) {
                // A response with a null or empty taskList is published as empty, and the response
                // object is kept.
                gameTaskLiveData.value = ApiResult.empty(it)
            } else {
                gameTaskLiveData.value = ApiResult.success(it)
            }
        }, onFail = {
            // fall back to the cached task list for this type when the request fails
            if (!taskMap[is_new.toInt()].isNullOrEmpty()) {
                // The cached list for this type is wrapped in a new Result and published as
                // success, so observers cannot tell it apart from fresh data. is_new must be a
                // numeric string, or toInt throws.
                gameTaskLiveData.value = ApiResult.success(GameTaskBean.Result((taskMap[is_new.toInt()])))
            } else {
                // Reached only when no cached list exists for this type.
                gameTaskLiveData.value = ApiResult.error(it.getErrMsg())
            }
        }))
    }

    fun requestBindMobile(phone: String, yzm: String) {
        ApiClient.request(this).bindMobile(phone, yzm, RequestCallback(onSuccess = {
            bindMobileLiveData.value = true
        }, onFail = {
            bindMobileLiveData.value = false
        }))
    }

    fun requestAlipayBind(user_id: String, alipay_open_id: String, auth_code: String) {
        // The raw Callback is used so that errCode can be checked instead of relying on the shared
        // success handler.
        ApiClient.request(this).alipayBind(user_id, alipay_open_id, auth_code, object :
            Callback<BaseRequestModel> {
            override fun onError(isFailed: Boolean, errCode: Int, errMsg: String?) {
                alipayBindLiveData.value = false
            }

            override fun onSuccess(model: BaseRequestModel?, errCode: Int, errMsg: String?) {
                // A response delivered to onSuccess still counts as a bind only when errCode is
                // 200. For example, onSuccess with errCode 400 posts false.
                alipayBindLiveData.value = errCode == 200
            }
        })
    }

    fun requestWechatInfo(code: String?) {
        // The WeChat authorization code is exchanged for a profile, which is then passed on to
        // requestWechatAuth.
        WechatInfoRequester(object : WechatBindCallback {
            override fun onWechatLoginSuccess(wechatBean: WechatBean?) {
                Log.d("微信bean", Gson().toJson(wechatBean))
                // Missing profile fields are sent as empty strings.
                requestWechatAuth(
                    nickName = wechatBean?.nickname ?: "",
                    openid = wechatBean?.openid ?: "",
                    province = wechatBean?.province ?: "",
                    avatarUrl = wechatBean?.headimgurl ?: "",
                    city = wechatBean?.city ?: "",
                    gender = if (wechatBean?.sex == 2) "女" else "男",
                    unionid = wechatBean?.unionid ?: ""
                )
            }

            // A failure to fetch the profile posts false to wechatAuthLiveData.
            override fun onWechatLoginFailed(errorMessage: String?) {
                // postValue is used here because it may be called from any thread, unlike
                // assigning value.
                wechatAuthLiveData.postValue(false)
            }

            // Refresh events are ignored in this flow.
            override fun onWechatBindRefresh() {}
        }).request(code)
    }

    fun requestSignupActivity(){
        // Only a success handler is passed, so a failed request changes neither signupStatus nor
        // the toasts.
        ApiClient.request(this).signupActivity(CallbackObserver(onSuccess = {
            signupStatus.value = it?.bm_is_success?:"0"
            if((it?.bm_is_success ?: "0") == "0"){
                // The server's msg is shown when it is present; otherwise a default failure text
                // is shown.
                ToastUtils.show(if(TextUtils.isEmpty(it?.msg)) "报名失败" else it?.msg)
            }else{
                ToastUtils.show("报名成功")
                // On the shared config, the user's signup status is set to 2. This is skipped when
                // userData is null.
                AppConfigHolder.config.userData?.bmCgStatus=2
            }
        }))
    }
    //权益轮播
    fun requestAnswerRollingList(){
        // Null on failure lets the carousel treat it the same as no data.
        ApiClient.request(this).answerRolling(RequestCallback(onSuccess = {
            rollingResultLiveData.value = it
        }, onFail = {
            rollingResultLiveData.value = null
        }))
    }

    fun requestAnswerSignIn(type: String, day: String) {
        // type and day are passed through unchanged. The result, or null on failure, goes to
        // signInResultLiveData.
        ApiClient.request(this).answerSignIn(type,day,RequestCallback(onSuccess = {
            signInResultLiveData.value = it
        }, onFail = {
            signInResultLiveData.value = null
        }))
    }

}
