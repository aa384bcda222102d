/*
 * Holds the state of the answer-and-win home page and sends each user action to the network layer,
 * publishing each outcome through its own LiveData field. Most request methods call
 * ApiClient.request(this) with a success/failure callback pair. Success writes the payload, or
 * true, into one LiveData, and failure writes null or false, so observers treat null or false as
 * failure. WeChat binding runs in order: wechatLogin sends an authorization request through a
 * lazily created SDK handle, the code WeChat returns goes to fetchWechatInfo, and the fetched
 * profile is passed on to requestWechatAuth. Sign-up also changes the user data held in
 * AppConfigHolder.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.xyjb.AnswerWinHomeBean
import com.garrilix.common.bean.xyjb.WithdrawInfoBean
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.ApiResult
import com.garrilix.common.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppConfigHolder
import unnamed.CallbackObserver
import unnamed.ApiClient.Callback
import unnamed.RequestCallback
import unnamed.UserManager
import unnamed.WechatBindCallback
import unnamed.WechatInfoRequester

class AnswerWinHomeViewModel : BaseViewModel() {

    /**
     * Wraps the page data in ApiResult so the UI can tell loading, success and error apart;
     * requestAnswerWinHome keeps earlier data when a later request fails.
     */
    val homeResult = MutableLiveData<ApiResult<AnswerWinHomeBean>?>()
    /**
     * Holds the bm_is_success string from sign-up; it is "0" when the response is missing or the
     * sign-up failed.
     */
    val signupStatus = MutableLiveData<String?>()//报名状态
    val takeLives = MutableLiveData<TakeLivesBean.Result?>()//领取次数
    val withdrawInfo = MutableLiveData<WithdrawInfoBean?>()//提现信息
    val answerResult = MutableLiveData<AnswerQYResultBean.Result?>()//提交答案
    val withdrawResult = MutableLiveData<WithdrawResultBean.Result?>()//提现结果
    val reportPassOver = MutableLiveData<Boolean>()//上报过关
    val pendingText = MutableLiveData<String?>()
    val sendCodeMessage = MutableLiveData<String?>()

    val message = MutableLiveData<String?>()
    val sendCode = MutableLiveData<SendCodeBean.Result?>()
    val bindMobileResult = MutableLiveData<Boolean?>()
    val wechatAuth = MutableLiveData<Boolean?>()
    val alipayAuth = MutableLiveData<AlipayAuthBean.Result?>()
    /**
     * Written only by bindAlipay, and true only when the server answers with code 200.
     */
    val answerSubmitted = MutableLiveData<Boolean?>()
    val yiDunPhoneAuth = MutableLiveData<Boolean?>()
    val yiDunVerifyError = MutableLiveData<YiDunVerifyErrorBean.Result?>()
    val yiDunVerify = MutableLiveData<YiDunVerifyBean.Result?>()
    /**
     * Written by requestApplyWithdraw with that request's success or failure.
     */
    val wechatLoginState = MutableLiveData<Boolean?>()


    /**
     * Builds the handle from the application context, so the caller's Context is not kept, and
     * registers the app id with it; both calls use the same id string.
     */
    private fun registerWxApi(mContext: Context) {
        wxApi = WXAPIFactory.createWXAPI(mContext.applicationContext, "YOUR_WECHAT_APP_ID", false)?.apply {
            registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    /**
     * 上报过关
     */
    fun requestReportPassOver() {
        // Only the outcome is published here: true on success, false on failure, and the response
        // body is ignored.
        ApiClient.request(this)
            .reportPassOver(RequestCallback({
                reportPassOver.value = true
            }, {
                reportPassOver.value = false
            }))
    }


    /**
     * 微信授权登录
     */
    private var wxApi: IWXAPI? = null
    fun wechatLogin(context: Context) {
        // The scope asks for profile access, which fetchWechatInfo needs to get the nickname,
        // avatar and location; the state carries the bind marker with the request.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_bind_${BindEventConstants.WECHAT_BIND}"
        // The handle is created on first use. If creation yields null, the safe call skips
        // sendReq, but the flag below is still set.
        if (wxApi == null) {
            registerWxApi(context)
        }
        wxApi?.sendReq(req)
        AppConstants.isWechatBind = true
    }


    /**
     * 微信授权获取信息
     */
    fun fetchWechatInfo(code: String) {
        // Turns the profile into plain strings for requestWechatAuth, and every null field becomes
        // an empty string.
        val requestCallback = object : WechatBindCallback {
            override fun onWechatLoginSuccess(wechatBean: WechatBean?) {
                Log.d("微信bean", Gson().toJson(wechatBean))
                // Gender comes from sex: 2 gives "女", and any other value, null included, gives
                // "男"; for example sex = 1 sends "男".
                requestWechatAuth(
                    wechatBean?.nickname ?: "",
                    wechatBean?.openid ?: "",
                    wechatBean?.province ?: "",
                    wechatBean?.headimgurl ?: "",
                    wechatBean?.city ?: "",
                    if (wechatBean?.sex == 2) "女" else "男",
                    wechatBean?.unionid ?: ""
                )
            }

            // A failure posts false to wechatAuth.
            override fun onWechatLoginFailed(errorMessage: String?) {
                // postValue is used because this callback is not shown to run on the main thread,
                // and postValue is safe from any thread.
                wechatAuth.postValue(false)
            }

            // Refresh events need no action on this screen.
            override fun onWechatBindRefresh() {}
        }
        // The code is the authorization code from the WeChat response, and it is handed to the
        // requester unchanged.
        val wechatInfoRequester = WechatInfoRequester(requestCallback)
        wechatInfoRequester.request(code)
    }


    /**
     * 微信登录
     */
    fun requestWechatAuth(
        nickName: String,
        openid: String,
        province: String,
        avatarUrl: String,
        city: String,
        gender: String,
        unionid: String,
    ) {
        // Writes to the same LiveData as the profile-fetch failure above, so one observer sees a
        // single true/false result whichever step fails.
        ApiClient.request(this)
            .wechatAuth(
                nickName, openid, province,
                avatarUrl, city, gender,
                unionid, RequestCallback({
                    wechatAuth.value = true
                }, {
                    wechatAuth.value = false
                })
            )
    }

    /**
     * 申请提现
     */
    fun requestApplyWithdraw(phone: String, pay_type: String) {
        // Posts the result to wechatLoginState, not to withdrawResult, which requestWithdrawResult
        // fills.
        ApiClient.request(this)
            .applyWithdraw(
                phone, pay_type,
                RequestCallback({
                    wechatLoginState.value = true
                }, {
                    wechatLoginState.value = false
                })
            )
    }

    /**
     * 一盾手机认证
     */
    fun requestYiDunPhoneAuth(token: String, accessToken: String) {
        // Sends both tokens as given and publishes only whether the server accepted them.
        ApiClient.request(this)
            .yiDunPhoneAuth(
                token,
                accessToken,
                RequestCallback({
                    yiDunPhoneAuth.value = true
                }, {
                    yiDunPhoneAuth.value = false
                })
            )
    }

    /**
     * 提现界面的数据
     */
    fun requestPassWithdrawInfo() {
        ApiClient.request(this)
            .withdrawInfo(RequestCallback({
                withdrawInfo.value = it
            }, {
                withdrawInfo.value = null
            }))
    }

    /**
     * 提交答案
     */
    fun requestAnswerResult() {
        ApiClient.request(this)
            .answerResult(RequestCallback({
                answerResult.value = it
            }, {
                answerResult.value = null
            }))
    }

    /**
     * 上报易盾验证错误
     */
    fun requestYiDunVerifyError() {
        ApiClient.request(this)
            .reportYiDunVerifyError(RequestCallback({
                yiDunVerifyError.value = it
            }, {
                yiDunVerifyError.value = null
            }))
    }

    /**
     * 易盾验证
     */
    fun requestYiDunVerify(validate: String, captcha_id: String) {
        // The stored login token from UserManager is sent first, ahead of the validate string and
        // captcha_id.
        ApiClient.request(this)
            .yiDunVerify(UserManager.getInstance().getToken(),
                validate, captcha_id, RequestCallback({
                    yiDunVerify.value = it
                }, {
                    yiDunVerify.value = null
                }))
    }

    /**
     * 提现结果
     */
    fun requestWithdrawResult(prepay: String, withdraw_id: String, pay_type: String) {
        ApiClient.request(this)
            .withdrawResult(prepay, withdraw_id, pay_type, RequestCallback({
                withdrawResult.value = it
            }, {
                withdrawResult.value = null
            }))
    }

    /**
     * 领取次数
     */
    fun requestTakeLives() {
        ApiClient.request(this)
            .takeLives(RequestCallback({
                takeLives.value = it
            }, {
                takeLives.value = null
            }))
    }

    /**
     * 报名
     */
    fun requestSignupActivity() {
        ApiClient.request(this)
            .signupActivity(CallbackObserver({
                // The server's bm_is_success decides the branch, with "0" meaning failure. A null
                // response becomes "0" and shows the server message if there is one, else "报名失败".
                // Any other value, such as "1", shows "报名成功" and updates the cached user data.
                signupStatus.value = it?.bm_is_success ?: "0"
                if ((it?.bm_is_success ?: "0") == "0") {
                    ToastUtils.showToast(if (it != null && !TextUtils.isEmpty(it.msg)) it.msg else "报名失败")
                } else {
                    ToastUtils.showToast("报名成功")
                    // Sets bmCgStatus to 2 in place, and only when both the config and its
                    // userData exist; otherwise nothing changes.
                    AppConfigHolder.config?.apply {
                        userData?.apply {
                            bmCgStatus = 2
                        }
                    }
                }
            }))
    }

    /**
     * 请求首页的数据
     */
    fun requestAnswerWinHome() {
        // The loading state is published only when no data has arrived yet, so a refresh keeps
        // showing the current content.
        if (homeResult.value?.data == null) {
            homeResult.value = ApiResult.loading(null)
            viewModelScope.launch {
                delay(100)
            }
        }
        ApiClient.request(this)
            .answerWinHome(RequestCallback({
                // Every success replaces the old value, so the latest page data always wins.
                homeResult.value = ApiResult.success(it)
            }, {
                // An error is shown only when nothing has loaded; a failed refresh leaves the
                // earlier success in place.
                if (homeResult.value?.data == null) {
                    homeResult.value = ApiResult.error(it.errMsg)
                }
            }))
    }


    /**
     * 请求发送验证码
     */
    fun requestSendVerifyCode(phone: String) {
        ApiClient.request(this)
            .sendVerifyCode(phone, RequestCallback({
                // On failure sendCode becomes null, which the observer reads as the code not being
                // sent.
                sendCode.value = it
            }, {
                sendCode.value = null
            }))
    }

    /**
     * 绑定手机号
     */
    fun requestBindMobile(phone: String, yzm: String) {
        ApiClient.request(this)
            .bindMobile(phone, yzm, RequestCallback({
                bindMobileResult.value = true
            }, {
                bindMobileResult.value = false
            }))
    }

    /**
     * 支付宝授权
     */
    fun requestAlipayAuth() {
        ApiClient.request(this)
            .alipayAuth(RequestCallback({
                alipayAuth.value = it
            }, {
                alipayAuth.value = null
            }))
    }

    /**
     * 支付宝授权
     */
    fun bindAlipay(user_id: String, alipay_open_id: String, auth_code: String) {
        // Uses the plain Callback interface rather than RequestCallback, so the raw response code
        // is visible.
        ApiClient.request(this)
            .alipayBind(
                user_id,
                alipay_open_id,
                auth_code,
                object : Callback<BaseRequestModel> {
                    // Network and server errors both give false; isNetError and code are not
                    // looked at.
                    override fun onError(isNetError: Boolean, code: Int, msg: String) {
                        answerSubmitted.value = false
                    }

                    override fun onSuccess(model: BaseRequestModel, code: Int, msg: String) {
                        // Success alone is not enough: the code must equal 200, so a response with
                        // code 500 in onSuccess still gives false.
                        answerSubmitted.value = code == 200
                    }
                })
    }

}
