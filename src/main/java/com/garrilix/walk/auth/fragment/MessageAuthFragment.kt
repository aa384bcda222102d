/*
 * Each button calls ApiClient with the trimmed field text read at click time. Both callbacks write
 * results or errors to the hint view set up in onViewCreated, and they do nothing once the
 * fragment is no longer added.
 */
package com.garrilix.walk.auth.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.network.ApiClient
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus
import unnamed.ApiClient.Callback

/**
 * Binds the user's phone by SMS: the code is sent to the number typed in, and the number with the
 * code from the SMS binds it; a bound phone tells the flow that asked for it (UserVerityEvent with
 * the "position" argument) and closes the screen.
 */
class MessageAuthFragment : Fragment() {
    /**
     * Assigned in onViewCreated, before either button can be clicked, so both callbacks may write
     * to it.
     */
    private lateinit var hint: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_message_auth, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hint = view.findViewById(R.id.tv_auth_hint)
        view.findViewById<View>(R.id.tv_auth_send).setOnClickListener { sendCode() }
        view.findViewById<View>(R.id.tv_auth_submit).setOnClickListener { bindPhone() }
    }

    /**
     * Looks up an EditText by id in the current view and trims it, so an empty field gives an
     * empty string, which is sent as is. requireView throws if the fragment's view is gone.
     */
    private fun text(id: Int) = requireView().findViewById<EditText>(id).text.toString().trim()

    private fun sendCode() {
        ApiClient.of(this).sendVerifyCode(text(R.id.et_auth_phone), object : Callback<SendCodeBean.Result> {
            override fun onSuccess(data: SendCodeBean.Result?, code: Int, message: String?) {
                // The number shown comes from the response and is blank when the result or its
                // phone is null.
                if (isAdded) hint.text = "验证码已发送至${data?.phone ?: ""}"
            }

            override fun onError(flag: Boolean, code: Int, message: String?) {
                if (isAdded) hint.text = message
            }
        })
    }

    private fun bindPhone() {
        ApiClient.of(this).bindMobile(text(R.id.et_auth_phone), text(R.id.et_auth_code), object : Callback<BaseRequestModel> {
            override fun onSuccess(data: BaseRequestModel?, code: Int, message: String?) {
                // A callback can arrive after the fragment is detached. isAdded keeps the toast,
                // the event and the finish from running then.
                if (!isAdded) return
                ToastUtils.show("手机号绑定成功")
                // newInstance sets no arguments, so unless the caller supplies a "position"
                // argument the event carries null.
                EventBus.getDefault().post(UserVerityEvent(arguments?.getString("position"), true))
                activity?.finish()
            }

            override fun onError(flag: Boolean, code: Int, message: String?) {
                if (isAdded) hint.text = message
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance() = MessageAuthFragment()
    }
}
