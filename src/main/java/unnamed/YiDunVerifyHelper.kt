package unnamed

import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean as VerifyAnswer
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean as VerifyErrorAnswer
import com.garrilix.common.network.ApiClient

/**
 * The captcha's server side for a withdraw dialog: [verify] checks a solved captcha and hands the
 * host a [YiDunVerifyBean]; [start] reports a failed one and hands a [YiDunVerifyErrorBean] (whether
 * the user is out of tries).
 */
class YiDunVerifyHelper(private val host: ResultCallback<Any>) {

    fun verify(validate: String, captchaId: String?) {
        ApiClient.of(this).yiDunVerify(UserManager.getInstance().getToken() ?: "", validate, captchaId ?: "",
            object : unnamed.ApiClient.Callback<VerifyAnswer.Result> {
                override fun onSuccess(result: VerifyAnswer.Result?, status: Int, msg: String?) {
                    host.onSuccess(YiDunVerifyBean().apply { setResult(result?.result == true) }, status)
                }

                override fun onError(severError: Boolean, errCode: Int, errMsg: String?) {
                    host.onError(errMsg, errCode)
                }
            })
    }

    fun start() {
        ApiClient.of(this).reportYiDunVerifyError(object : unnamed.ApiClient.Callback<VerifyErrorAnswer.Result> {
            override fun onSuccess(result: VerifyErrorAnswer.Result?, status: Int, msg: String?) {
                host.onSuccess(YiDunVerifyErrorBean().apply {
                    setCaptchaVerifyOut(result?.captcha_verify_out == true)
                    setCaptchaVerifyOutText(result?.captcha_verify_out_text)
                }, status)
            }

            override fun onError(severError: Boolean, errCode: Int, errMsg: String?) {
                host.onError(errMsg, errCode)
            }
        })
    }
}
