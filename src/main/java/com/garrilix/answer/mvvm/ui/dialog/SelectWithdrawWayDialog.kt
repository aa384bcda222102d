/*
 * Lets the user choose WeChat or Alipay as the withdrawal account and submit a withdrawal through
 * AnswerHomeViewModel. The private type field holds the choice (0 for WeChat, 1 for Alipay, -1 for
 * none) and is copied into the binding after each change so the layout can show it. When the
 * chosen account is not bound, a click starts that account's auth flow instead of selecting it.
 * Results come back through the alipayBind and wechatAuthStatus LiveData and through a WeChat auth
 * code delivered over EventBus, and each result updates type. onCreate registers the bus and the
 * observers, and onDestroy unregisters the bus.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class SelectWithdrawWayDialog(
    context: Context,
    private val answerViewModel: AnswerHomeViewModel
) : BaseCenterPopupView(context) {

    private var binding: DialogSelectWithdrawWayBinding? = null
    /**
     * Starts at -1, meaning no account is chosen; onSubmitClick will not submit while type holds
     * this value.
     */
    private var type = -1

    inner class WithdrawWayClickHandler {
        fun onCloseClick() {
            dismiss()
        }

        fun onAliClick() {
            type = 1
            // An account counts as bound if either the home payload flag or the view model's live
            // auth flag is true.
            val bindAli = answerViewModel.answerHome.value?.data?.bind_ali == true || answerViewModel.alipayBind.value == true
            if (!bindAli) {
                answerViewModel.requestAlipayAuth()
            } else {
                binding?.type = type
            }
        }

        fun onWxClick() {
            val bindWx = answerViewModel.answerHome.value?.data?.bind_wx == true || answerViewModel.wechatAuthStatus.value == true
            if (!bindWx) {
                // The result arrives in two steps: onBindWxEvent receives the auth code and calls
                // requestWechatInfo, and the outcome then reaches the wechatAuthStatus observer.
                answerViewModel.wechatLogin(context)
            } else {
                type = 0
                binding?.type = type
            }
        }

        fun onSubmitClick() {
            // On submit, type 0 (WeChat) is sent as "1" and any other chosen type as "2";
            // rollingMessage is passed as the first argument, or an empty string if it has no
            // value.
            if(type == -1)
                ToastHelper.showToast("请选择提现方式授权绑定")
            else
                answerViewModel.requestApplyWithdraw(answerViewModel.rollingMessage.value ?: "",  (if(type == 0) "1" else "2"))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_withdraw_way
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        // Events without an auth code are ignored. Only events tagged with WECHAT_BIND (the position
        // wechatLogin sends) are
        // handled here.
        if (event == null || TextUtils.isEmpty(event.code)) return
        if (TextUtils.equals(event.position, BindEventConstants.WECHAT_BIND.toString() + "")) {
            answerViewModel.requestWechatInfo(event.code)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        // onDestroy unregisters this, so the bus stops holding the dialog after it closes.
        EventBus.getDefault().register(this)
        // The observers are added before binding is assigned, so their callbacks write through
        // binding?. and do nothing to the view while binding is still null.
        observeBindResults()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let { binding ->
            binding.setDialog(WithdrawWayClickHandler())
            // WeChat wins when both accounts are bound. For example, bind_wx=true and
            // bind_ali=true give type 0, and only alipayBind=true gives 1.
            type = if(answerViewModel.answerHome.value?.data?.bind_wx == true || answerViewModel.wechatAuthStatus.value == true)
                        0
                    else if(answerViewModel.answerHome.value?.data?.bind_ali == true || answerViewModel.alipayBind.value == true)
                        1
                    else
                        -1
            binding.type = type
        }
    }

    private fun observeBindResults() {
        // On failure, falls back to WeChat if bound, otherwise -1. On success, type becomes 1
        // and binding.type is updated to match.
        answerViewModel.alipayBind.observe(this) { bound ->
            if(!bound){
                type = if(answerViewModel.answerHome.value?.data?.bind_wx == true || answerViewModel.wechatAuthStatus.value == true)
                            0
                        else
                            -1
                binding?.type = type
            } else {
                type = 1
                binding?.type = type
            }

            // LiveData hands its current value to a newly active observer, so this toast can also
            // appear when the dialog opens if alipayBind already holds a value.
            ToastHelper.showToast(if (bound) "绑定支付宝成功" else "绑定支付宝失败")
        }
        answerViewModel.wechatAuthStatus.observe(this) { authorized ->
            if(!authorized){
                // When WeChat auth fails, type falls back to Alipay if it is bound, otherwise to
                // -1; no failure toast is shown.
                type = if(answerViewModel.answerHome.value?.data?.bind_ali == true || answerViewModel.alipayBind.value == true)
                    1
                else
                    -1
                binding?.type = type
            } else {
                type = 0
                binding?.type = type
                ToastHelper.showToast("绑定微信成功")
            }
        }
    }
}
