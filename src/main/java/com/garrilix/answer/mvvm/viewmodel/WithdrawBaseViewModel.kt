package com.garrilix.answer.mvvm.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference
import com.garrilix.common.app.AppConstants
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.ApiClient
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlipayBindCallback
import unnamed.AlipayBindHelper
import unnamed.RequestCallback
import unnamed.UserManager
import unnamed.WechatBindCallback
import unnamed.WechatInfoRequester

/**
 * A prize's withdraw and what it needs first: binding Alipay or WeChat, the captcha and the
 * phone check. The screen observes the results and retries the withdraw after each check.
 */
open class WithdrawBaseViewModel : BaseViewModel() {

    /** The withdraw on offer: its money, the bound accounts and the checks it needs. */
    val withdrawData = MutableLiveData<NineLotteryBean.Withdraw>()

    /** A WithdrawResult when paid, the captcha's YiDunVerifyBean.Result when it passed, a RequestFailModel on a refusal. */
    val withdrawResult = MutableLiveData<Any>()

    /** The WeChat binding: the WechatBean on success, the reason otherwise. */
    val callbackResult = MutableLiveData<Any?>()

    /** The Alipay binding: 200 on success, another code otherwise. */
    val bindingResult = MutableLiveData<Int>()

    /** The one-pass login's token and open id, or empty when it gave none. */
    val authResult = MutableLiveData<List<String>>()

    /** The phone check passed. */
    val phoneResult = MutableLiveData<Boolean>()

    /** Asks the screen to close. */
    val dismissLiveData = MutableLiveData<Any>()

    /** The withdraw's money in yuan. */
    var money: Double = 0.0

    /** The screen's activity, for the bindings that need one. */
    protected var hostActivity: WeakReference<Activity>? = null

    private var wechatPosition = 0
    private var dismissCallback: DismissCallback? = null

    interface DismissCallback {
        fun onDismiss()
    }

    fun setOnDismissCallback(callback: DismissCallback) {
        dismissCallback = callback
    }

    fun commitWithdrawInfo(money: String, withdrawId: String, type: String, step: String, payType: String) {
        ApiClient.getInstance(this).nineLotteryWithdraw(money, withdrawId, type, step, payType,
            RequestCallback<WithdrawResult>({ withdrawResult.value = it }, { withdrawResult.value = it }))
    }

    /** The captcha; a passed one is checked at the server and its state posted to withdrawResult. */
    fun geeTest(activity: Activity, captchaId: String, verifyMode: String) {
        val listener = object : CaptchaListener {
            override fun onReady() {}

            override fun onValidate(result: String?, validate: String?, msg: String?) {
                if (validate.isNullOrEmpty()) {
                    ApiClient.getInstance(this@WithdrawBaseViewModel).reportYiDunVerifyError(
                        RequestCallback({}, { withdrawResult.value = it }))
                    return
                }
                ApiClient.getInstance(this@WithdrawBaseViewModel).yiDunVerify(UserManager.getInstance().token,
                    validate, captchaId, RequestCallback({ withdrawResult.value = it }, { withdrawResult.value = it }))
            }

            override fun onError(code: Int, msg: String?) {
                withdrawResult.postValue(RequestFailModel(false, code, msg ?: "验证失败，请重新验证!"))
            }

            override fun onClose(closeType: Captcha.CloseType?) {}
        }
        val mode = if (CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == verifyMode)
            CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
        val configuration = CaptchaConfiguration.Builder()
            .captchaId(captchaId)
            .mode(mode)
            .listener(listener)
            .timeout(10000)
            .build(activity)
        Captcha.getInstance().init(configuration).validate()
    }

    /** The phone check: the one-pass login once the phone permission is there, else the permission is asked (code 1000). */
    fun onePassLogin(activity: Activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            YiDunAuthUtil.getInstance().loginByOnePass { accessToken, openId ->
                authResult.value = if (accessToken.isNotEmpty() && openId.isNotEmpty()) listOf(accessToken, openId) else emptyList()
            }
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_PHONE_STATE), 1000)
        }
    }

    fun authExecuteCase(accessToken: String, openId: String) {
        ApiClient.getInstance(this).yiDunPhoneAuth(accessToken, openId,
            RequestCallback({ phoneResult.value = true }, { withdrawResult.value = it }))
    }

    /** No one-pass login: the message check's screen opens and the withdraw's screen closes. */
    fun authStatusCase(activity: Activity) {
        try {
            val intent = Intent(activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"))
            intent.putExtra("position", "NineLotteryFragment")
            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        dismissCallback?.onDismiss()
    }

    /** Binds Alipay from the screen's activity (kept weakly when the screen set up its ads). */
    fun bindAlipay() {
        val activity = hostActivity?.get() ?: return
        AlipayBindHelper(activity, object : AlipayBindCallback {
            override fun onBindZfbSuccess() {
                bindingResult.value = 200
            }

            override fun onBindFailed(msg: String?) {
                bindingResult.value = -1
            }
        }).start()
    }

    /** Asks WeChat to authorise; its code comes back as a BindWXEvent with [position]. */
    fun bindWechat(position: Int) {
        wechatPosition = position
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val api = WXAPIFactory.createWXAPI(AppConstants.appContext, "YOUR_WECHAT_APP_ID", false)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_bind_$position"
        api.sendReq(req)
    }

    /** The WeChat sign-in that a screen's own WeChat bind goes through, when it set one. */
    protected var wxBindHelper: unnamed.WechatBindHelper? = null

    /** A text that the screen shows; cleared after the identity check. */
    val textLiveData = MutableLiveData<String>()

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onBindWxEvent(event: BindWXEvent?) {
        if (event == null || event.position != wechatPosition.toString()) return
        WechatInfoRequester(object : WechatBindCallback {
            override fun onWechatLoginSuccess(wechatBean: WechatBean?) {
                callbackResult.value = wechatBean
            }

            override fun onWechatBindRefresh() {}

            override fun onWechatLoginFailed(errorMessage: String?) {
                callbackResult.value = errorMessage
            }
        }).request(event.code)
    }

    override fun onCleared() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onCleared()
    }
}
