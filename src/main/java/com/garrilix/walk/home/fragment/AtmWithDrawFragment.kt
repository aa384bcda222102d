/*
 * Runs the ATM withdraw page, which shows the amount from the "money" argument. A tap disables the
 * button and starts the captcha. The captcha's validate string goes with the user's captcha token
 * to WithdrawPresenter.yiDunVerify. onVerifySuccess then sends the withdraw with the account, name
 * and SMS fields. Each hint and each captcha close enables the button again, and yiDunToken stays
 * empty until showUserInfo has run.
 */
package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.walk.UserInfo
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.walk.R
import com.garrilix.walk.home.presenter.WithdrawPresenter
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

/**
 * The ATM withdraw page: the amount ("money" argument) goes to the Alipay account typed in. A tap
 * on withdraw runs the captcha; its validate text is checked with the user's captcha token, and
 * only a passed check sends the withdraw. Hints, refusals and the result show in the hint line.
 */
class AtmWithDrawFragment : Fragment(), CaptchaListener {
    private lateinit var presenter: WithdrawPresenter
    private lateinit var hint: TextView
    private lateinit var withdraw: TextView
    /**
     * Filled by showUserInfo; it stays empty when the user info has no token.
     */
    private var yiDunToken: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_atm_withdraw, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hint = view.findViewById(R.id.tv_atm_hint)
        withdraw = view.findViewById(R.id.tv_atm_withdraw)
        view.findViewById<TextView>(R.id.tv_atm_money).text = "${money()}元"
        presenter = WithdrawPresenter(requireActivity(), this)
        // The user info carries the token that the captcha check is sent with.
        presenter.fetchUserInfo()
        withdraw.setOnClickListener {
            // The button stays disabled until a hint, an error or the captcha's close enables it
            // again, so a second tap cannot start another captcha in the meantime.
            setLoading(true)
            // The captcha is built anew on every tap, with a timeout of 10000 ms, and this
            // fragment receives its events.
            Captcha.getInstance().init(
                CaptchaConfiguration.Builder().captchaId(CAPTCHA_ID)
                    .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA).listener(this)
                    .timeout(10000).build(requireContext())
            ).validate()
        }
    }

    /**
     * Without a "money" argument the amount is "0.3"; the same string fills both amount slots of
     * the withdraw request.
     */
    private fun money(): String = arguments?.getString("money") ?: "0.3"

    /**
     * Reads an input field of the current view, trimmed; requireView throws if the view no longer
     * exists.
     */
    private fun text(id: Int): String = requireView().findViewById<EditText>(id).text.toString().trim()

    fun setLoading(loading: Boolean) {
        withdraw.isEnabled = !loading
    }

    /**
     * Every message path ends here, which also enables the withdraw button again.
     */
    fun showHint(msg: String?, status: Int) {
        setLoading(false)
        hint.text = msg
    }

    fun showError(status: Int, msg: String?) = showHint(msg, status)

    fun showNetError(message: String?, status: Int) = showHint(message, status)

    fun showUserInfo(info: UserInfo) {
        yiDunToken = info.token ?: ""
    }

    /**
     * Shows how many times the check has failed, taken from the error's error_count.
     */
    fun showYiDunError(error: YiDunVerifyErrorBean) = showHint("验证失败${error.error_count}次", 0)

    fun onVerifySuccess() {
        // Argument order: amount, Alipay account, name, amount again, SMS code.
        presenter.requestWithdraw(money(), text(R.id.et_atm_account), text(R.id.et_atm_name), money(), text(R.id.et_atm_sms))
    }

    fun onWithdrawResult(code: Int, result: WithdrawResult?) {
        // A null result clears the hint line, and the button is still enabled again.
        showHint(if (result == null) null else "提现${result.money}元已提交", code)
    }

    fun onUnlockSuccess() = showHint("已解锁", 0)

    fun onSignSuccess() = showHint("签到成功", 0)

    fun onRandomSuccess() = setLoading(false)

    fun onAuthorized() = setLoading(false)

    fun onSignupActivity(result: SignupActivityBean.Result?) = setLoading(false)

    override fun onReady() {
    }

    override fun onValidate(result: String?, validate: String?, msg: String?) {
        // An empty validate string means the captcha gave no pass. The user is asked to verify
        // again, and the button is enabled again.
        if (validate.isNullOrEmpty()) showHint("验证失败，请重新验证!", 0) else presenter.yiDunVerify(yiDunToken, validate)
    }

    override fun onError(code: Int, msg: String?) = showHint(msg, code)

    override fun onClose(closeType: Captcha.CloseType?) = setLoading(false)

    override fun onDestroyView() {
        // Releases the captcha instance that the tap set up before the view is torn down.
        Captcha.getInstance().destroy()
        super.onDestroyView()
    }

    companion object {
        const val CAPTCHA_ID = "atm_withdraw"
    }
}
