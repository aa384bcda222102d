/*
 * Runs the wallet screen's server calls through ApiClient: withdrawal info and payout, life
 * claiming, activity signup, captcha and phone verification, and WeChat binding. Each call
 * publishes its outcome on its own LiveData for the view to observe. WeChat binding takes two
 * steps: bindWx sends the WeChat auth request, then bindWxByCode takes the returned data, fetches
 * the WeChat profile and passes it to requestWechatAuth, which sets wxBindResult. Most failure
 * callbacks write null or false, so observers can tell a failed request from a successful one.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.event.EventPositions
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

    /**
     * Wrapped in ApiResult so the view can tell loading, success and error apart. The other result
     * fields hold raw values, where null means failure.
     */
    val withdrawInfoResult = MutableLiveData<ApiResult<AnswerWithdrawBean.Result>>()

    val withdrawResultData = MutableLiveData<WithdrawResultBean.Result?>()

    val takeLivesResult = MutableLiveData<TakeLivesBean.Result?>()

    val wxBindResult = MutableLiveData<Boolean>()

    val phoneVerifyResult = MutableLiveData<Boolean>()

    /**
     * Created on the first bindWx call and reused after that.
     */
    private var wxApi: IWXAPI? = null

    /**
     * Uses the application context, which outlives any single screen that calls bindWx.
     */
    private fun registerWxApi(context: Context) {
        wxApi = WXAPIFactory.createWXAPI(context.applicationContext, "YOUR_WECHAT_APP_ID", false)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }

    val yiDunErrorResult = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    val yiDunVerifyResult = MutableLiveData<YiDunVerifyBean.Result?>()

    //上报易盾验证结果
    fun verifyCaptcha(validate: String?, captcha_id: String) {
        // A null validate is sent as an empty string, together with the current user's token. On
        // failure yiDunVerifyResult becomes null.
        ApiClient
            .getInstance(this)
            .yiDunVerify(
                UserManager.getInstance().token,
                validate.orEmpty(),
                captcha_id,
                RequestCallback(onSuccess = {
                    yiDunVerifyResult.value = it
                }
                , onFail = { errModel ->
                    yiDunVerifyResult.value = null
                })
            )
    }

    fun bindWx(context: Context) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // WeChat sends the state string back with its auth response. Here it carries the
        // EventPositions.USER_WALLET marker.
        req.state = "wechat_sdk_bind_${EventPositions.USER_WALLET}"
        if (wxApi == null) {
            registerWxApi(context)
        }
        // If registration left wxApi null, the safe call skips sending.
        wxApi?.sendReq(req)
        AppConfig.setOpenThirdParty(true)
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
                    wxBindResult.value = true
                }
                , onFail = { errModel ->
                    wxBindResult.value = false
                })
            )
    }

    /**
     * Both tokens are sent as given. The result is reduced to true or false in phoneVerifyResult.
     */
    fun verifyPhone(token: String, accessToken: String) {
        ApiClient
            .getInstance(this)
            .yiDunPhoneAuth(
                token,
                accessToken,
                RequestCallback(onSuccess = {
                    phoneVerifyResult.value = true
                }
                , onFail = { errModel ->
                    phoneVerifyResult.value = false
                })
            )
    }

    fun loadWithdrawInfo() {
        // Loading is shown only when no data is cached, so a refresh keeps showing the previous
        // info.
        if (withdrawInfoResult.value?.data == null) {
            withdrawInfoResult.value = ApiResult.loading(null)
        }
        ApiClient.getInstance(this).withdrawData(
            RequestCallback<AnswerWithdrawBean.Result>(onSuccess = {
                withdrawInfoResult.value = ApiResult.success(it)
            }
            , onFail = { errModel ->
                if (withdrawInfoResult.value?.data == null) {
                    // A failure only replaces the value when no data was loaded before. For
                    // example, if the first load fails the view gets error(errMsg), but if a
                    // reload fails after a success, the earlier success stays.
                    withdrawInfoResult.value = ApiResult.error(errModel.errMsg)
                }
            })
        )
    }

    /**
     * json is passed unchanged to WechatInfoRequester.request. Its profile callback sets off the
     * server bind request.
     */
    fun bindWxByCode(json: String?) {
        WechatInfoRequester(object : WechatBindCallback {
            override fun onWechatLoginSuccess(wechatBean: WechatBean?) {
                // A null profile returns without touching wxBindResult, so observers get no result
                // in that case.
                wechatBean ?: return
                requestWechatAuth(
                    wechatBean.nickname.orEmpty(),
                    wechatBean.openid.orEmpty(),
                    wechatBean.province,
                    wechatBean.headimgurl.orEmpty(),
                    wechatBean.city,
                    if (wechatBean.sex != 2) "男" else "女",
                    wechatBean.unionid
                )
            }

            // A failed info request posts false to wxBindResult.
            override fun onWechatLoginFailed(errorMessage: String?) {
                // Unlike the value setter used elsewhere, postValue may be called from any thread.
                wxBindResult.postValue(false)
            }

            override fun onWechatBindRefresh() {
            }

        }).request(json)
    }

    fun takeLives() {
        ApiClient.getInstance(this).takeLives(
            RequestCallback<TakeLivesBean.Result>(onSuccess = {
                takeLivesResult.value = it
            }
            , onFail = { errModel ->
                takeLivesResult.value = null
            })
        )
    }

    /**
     * Holds the raw bm_is_success string, or "0" when the result is null.
     */
    val bmCgStatusResult = MutableLiveData<String>()
    /**
     * Only an onSuccess handler is passed. A null result or a bm_is_success of "0" counts as
     * failure. Any other value counts as success and sets bmCgStatus to 2 on the cached user data,
     * if that data exists.
     */
    fun joinLimitedActivity() {
        ApiClient.getInstance(this).signupActivity(
            CallbackObserver<SignupActivityBean.Result>(onSuccess = {
                bmCgStatusResult.value = it?.bm_is_success ?: "0"
                if ((it?.bm_is_success ?: "0") == "0") {
                    ToastUtils.showToast(
                        if (TextUtils.isEmpty(it?.msg)) {
                            "报名失败"
                        } else {
                            // Shows the server's message when there is one, and "报名失败" otherwise.
                            it?.msg
                        }
                    )
                } else {
                    ToastUtils.showToast("报名成功")
                    val appConfig = AppConfigHolder.config
                    appConfig?.userData?.let {
                        it.bmCgStatus = 2
                    }
                }
            }
            )
        )
    }

    /**
     * On success yiDunErrorResult gets the server's reply, and on failure it becomes null.
     */
    fun reportCaptchaFailure() {
        ApiClient.getInstance(this).reportYiDunVerifyError(
            RequestCallback<YiDunVerifyErrorBean.Result>(onSuccess = {
                yiDunErrorResult.value = it
            }
            , onFail = { errModel ->
                yiDunErrorResult.value = null
            })
        )
    }

    /**
     * The three arguments are sent as given. withdrawResultData gets the server result on success,
     * or null on failure.
     */
    fun withdraw(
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
                    withdrawResultData.value = it
                }
                    , onFail = { errModel ->
                        withdrawResultData.value = null
                    })
            )
    }

}
