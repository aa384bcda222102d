/*
 * Lets the user choose WeChat or Alipay as the withdrawal method, starting authorization for a
 * method that is not yet bound, and then submits the withdrawal. The view model's home result and
 * its wechatAuth and answerSubmitted LiveData decide the choice. The choice is kept in selectedWay
 * and mirrored to the binding. The click handler and both observers write that same field.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogPassSelectWithdrawWayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 选择提现方式并授权绑定的弹窗
 */
@SuppressLint("ViewConstructor")
class PassSelectWithdrawWayDialog(
    context: Context,
    private val viewModel: AnswerWinHomeViewModel
) : BaseCenterPopupView(context) {

    private var binding: DialogPassSelectWithdrawWayBinding? = null
    /**
     * -1 means nothing is chosen, 0 means WeChat and 1 means Alipay; onConfirmClick sends "1" for
     * WeChat and "2" for Alipay.
     */
    private var selectedWay = -1

    inner class WithdrawWayClickHandler {
        fun onWxSelected() {
            // When WeChat is neither bound on the server nor authorized, this starts WeChat login
            // instead of selecting it, and the wechatAuth observer sets the choice afterwards.
            if (viewModel.homeResult.value?.data?.bind_wx != true && viewModel.wechatAuth.value != true) {
                viewModel.wechatLogin(context)
            } else {
                selectedWay = 0
                binding?.setSelectedWay(0)
            }
        }

        fun onAliSelected() {
            // The field is set to 1 before the check, so it stays 1 while Alipay authorization is
            // pending, even though the binding still shows the old choice.
            selectedWay = 1
            if (viewModel.homeResult.value?.data?.bind_ali != true && viewModel.answerSubmitted.value != true) {
                viewModel.requestAlipayAuth()
            } else {
                binding?.setSelectedWay(1)
            }
        }

        fun onConfirmClick() {
            if (selectedWay == -1) {
                ToastHelper.show("请选择提现方式授权绑定")
                return
            }
            // The code from sendCodeMessage falls back to an empty string. For example,
            // selectedWay 1 sends "2".
            viewModel.requestApplyWithdraw(viewModel.sendCodeMessage.value ?: "", if (selectedWay == 0) "1" else "2")
        }

        fun onCancelClick() = dismiss()
    }

    private fun observeBindStatus() {
        // answerSubmitted carries the Alipay bind result here. On failure, the choice falls back
        // to WeChat (0) if WeChat is bound or authorized, and to -1 otherwise.
        viewModel.answerSubmitted.observe(this) { aliSuccess ->
            if (aliSuccess != true) {
                // 支付宝绑定失败时回退到微信（若已绑定）
                val hasBindWx = viewModel.homeResult.value?.data?.bind_wx == true
                selectedWay = if (hasBindWx || viewModel.wechatAuth.value == true) {
                    0
                } else {
                    -1
                }
                binding?.setSelectedWay(selectedWay)
            } else {
                selectedWay = 1
                binding?.setSelectedWay(1)
            }
            ToastHelper.show(if (aliSuccess == true) "绑定支付宝成功" else "绑定支付宝失败")
        }

        // This mirrors the Alipay observer: a failed WeChat bind falls back to Alipay (1) when
        // Alipay is bound or authorized, and to -1 otherwise.
        viewModel.wechatAuth.observe(this) { wxSuccess ->
            if (wxSuccess != true) {
                val hasBindAli = viewModel.homeResult.value?.data?.bind_ali == true
                selectedWay = if (hasBindAli || viewModel.answerSubmitted.value == true) {
                    1
                } else {
                    -1
                }
                binding?.setSelectedWay(selectedWay)
            } else {
                selectedWay = 0
                binding?.setSelectedWay(0)
            }
            ToastHelper.show(if (wxSuccess == true) "绑定微信成功" else "绑定微信失败")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        // The event is acted on only when its code is non-empty and its position equals the
        // WECHAT_BIND constant as a string; that code is then passed to fetchWechatInfo.
        if (event != null && !TextUtils.isEmpty(event.code) && TextUtils.equals(event.position, BindEventConstants.WECHAT_BIND.toString() + "")) {
            viewModel.fetchWechatInfo(event.code!!)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_pass_select_withdraw_way

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        observeBindStatus()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.setHandler(WithdrawWayClickHandler())
            // The initial choice is WeChat if it is bound or authorized, then Alipay if it is
            // bound or authorized, and -1 otherwise. For example, bind_wx false, wechatAuth null
            // and bind_ali true give 1.
            selectedWay = if (viewModel.homeResult.value?.data?.bind_wx != true && viewModel.wechatAuth.value != true) {
                if (viewModel.homeResult.value?.data?.bind_ali == true || viewModel.answerSubmitted.value == true) 1 else -1
            } else 0
            it.setSelectedWay(selectedWay)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
