package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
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
import unnamed.RequestCallback
import unnamed.UserManager
import unnamed.WechatBindCallback
import unnamed.WechatInfoRequester

class UserWalletViewModel : BaseViewModel() {

    val withdrawData = MutableLiveData<ApiResult<AnswerWithdrawBean.Result>>()

    /**
     * Failure callbacks in this class post null to their result LiveData, so observers see null on
     * failure.
     */
    val withdrawResult = MutableLiveData<WithdrawResultBean.Result?>()

    val takeLivesResult = MutableLiveData<TakeLivesBean.Result?>()

    /**
     * True after the auth call succeeds and false after it fails.
     */
    val wechatAuthStatus = MutableLiveData<Boolean>()

    val phoneAuthStatus = MutableLiveData<Boolean>()

    private var wxApi: IWXAPI? = null

    private fun registerWxApi(context: Context) {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }

    val yiDunVerifyErrorResult = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    val yiDunVerifyResult = MutableLiveData<YiDunVerifyBean.Result?>()

    //上报易盾验证结果
    fun requestYiDunVerify(validate: String, captcha_id: String) {
        // The current user's token comes from UserManager, while the phone auth below takes its
        // token as an argument.
        ApiClient
            .getInstance(this)
            .yiDunVerify(
                UserManager.getInstance().token,
                validate,
                captcha_id,
                RequestCallback(onSuccess = {
                    yiDunVerifyResult.value = it
                }
                , onFail = { errModel ->
                    yiDunVerifyResult.value = null
                })
            )
    }

    fun requestWechatLogin(context: Context) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // WeChat returns this state string unchanged with the auth response, which lets it be told
        // apart as a bind request.
        req.state = "wechat_sdk_bind_${BindEventConstants.WECHAT_BIND}"
        // The API object is created and registered once, on first use, and reused for later
        // requests.
        if (wxApi == null) {
            registerWxApi(context)
        }
        wxApi?.sendReq(req)
        // The pending flag is set after the request is handed to WeChat.
        AppConstants.wechatLogin.setPending(true)
    }

    fun requestWechatAuth(
        nickName: String,
        openid: String,
        province: String,
        avatarUrl: String,
        city: String,
        gender: String,
        unionid: String
    ) {
        ApiClient
            .getInstance(this)
            .wechatAuth(
                nickName,
                openid,
                province,
                avatarUrl,
                city,
                gender,
                unionid,
                RequestCallback(onSuccess = {
                    wechatAuthStatus.value = true
                }
                , onFail = { errModel ->
                    wechatAuthStatus.value = false
                })
            )
    }

    fun requestYiDunPhoneAuth(token: String, accessToken: String) {
        ApiClient
            .getInstance(this)
            .yiDunPhoneAuth(
                token,
                accessToken,
                RequestCallback(onSuccess = {
                    phoneAuthStatus.value = true
                }
                , onFail = { errModel ->
                    phoneAuthStatus.value = false
                })
            )
    }

    fun requestWithdrawData() {
        // A loading state is posted only when no data is held yet, so a refresh keeps showing the
        // previous withdraw data instead of blanking it.
        if (withdrawData.value?.data == null) {
            withdrawData.value = ApiResult.loading(null)
        }
        ApiClient.getInstance(this).withdrawData(
            RequestCallback<AnswerWithdrawBean.Result>(onSuccess = {
                withdrawData.value = ApiResult.success(it)
            }
            , onFail = { errModel ->
                if (withdrawData.value?.data == null) {
                    withdrawData.value = ApiResult.error(errModel.errMsg)
                }
            })
        )
    }

    fun requestWechatInfo(json: String) {
        WechatInfoRequester(object : WechatBindCallback {
            override fun onWechatLoginSuccess(wechatBean: WechatBean?) {
                wechatBean ?: return
                requestWechatAuth(
                    wechatBean.nickname,
                    wechatBean.openid,
                    wechatBean.province,
                    wechatBean.headimgurl,
                    wechatBean.city,
                    if (wechatBean.sex != 2) "男" else "女",
                    wechatBean.unionid
                )
            }

            // Failure is ignored here, so wechatAuthStatus is not updated when the info request
            // fails.
            override fun onWechatLoginFailed(errorMessage: String?) {
            }

            override fun onWechatBindRefresh() {
            }

        }).request(json)
    }

    fun requestTakeLives() {
        ApiClient.getInstance(this).takeLives(
            RequestCallback<TakeLivesBean.Result>(onSuccess = {
                takeLivesResult.value = it
            }
            , onFail = { errModel ->
                takeLivesResult.value = null
            })
        )
    }

    val signupStatus = MutableLiveData<String>()
    fun requestSignupActivity() {
        ApiClient.getInstance(this).signupActivity(
            CallbackObserver<SignupActivityBean.Result>(onSuccess = {
                signupStatus.value = it?.bm_is_success ?: "0"
                if (it?.bm_is_success == "0") {
                    ToastUtils.showToast(
                        if (TextUtils.isEmpty(it?.msg)) {
                            "报名失败"
                        } else {
                            it?.msg
                        }
                    )
                } else {
                    ToastUtils.showToast("报名成功")
                    // After a successful signup the cached user data gets bmCgStatus 2; nothing
                    // changes when the config or its userData is null.
                    val appConfig = AppConfigHolder.config
                    appConfig?.userData?.let {
                        it.bmCgStatus = 2
                    }
                }
            }
            )
        )
    }

    fun reportYiDunVerifyError() {
        ApiClient.getInstance(this).reportYiDunVerifyError(
            RequestCallback<YiDunVerifyErrorBean.Result>(onSuccess = {
                yiDunVerifyErrorResult.value = it
            }
            , onFail = { errModel ->
                yiDunVerifyErrorResult.value = null
            })
        )
    }

    fun requestWithdrawResult(
        prepay: String,
        withdraw_id: String,
        pay_type: String
    ) {
        ApiClient
            .getInstance(this)
            .withdrawResult(
                prepay,
                withdraw_id,
                pay_type,
                RequestCallback<WithdrawResultBean.Result>(onSuccess = {
                    withdrawResult.value = it
                }
                    , onFail = { errModel ->
                        withdrawResult.value = null
                    })
            )
    }

}
