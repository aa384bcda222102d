/*
 * Shows a centered popup whose icon, title, message and button text are chosen by the integer
 * type. The same type also decides what the two clickable views do. onCreate binds the layout from
 * getImplLayoutId, fills the views for that type and wires the clicks, and onActionClick and
 * onCloseClick read the type again. Type 7 reports back through callback, and type 8 exits the app
 * and ignores the close view.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.databinding.DataBindingUtil

import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.ActivityLauncherHelper
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawBinding

@SuppressLint("ViewConstructor")
class WithdrawTipDialog(private val activity: Activity,
                        private val type: Int,
                        private val tipMsg:String,
                        private val callback:( Int) -> Unit) : BaseCenterPopup(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // If binding returns null, no text is set and neither click listener is attached.
        DataBindingUtil.bind<DialogWithdrawBinding>(popupImplView)?.apply {
            actionView.setOnClickListener {
                onActionClick(it)
            }
            when(type){
                2->{
                    threeBeiBtn.text="知道了"
                    tvMsg.text="提交失败，请稍后再试"
                    ivType.setBackgroundResource(R.mipmap.shibai)
                }
                6->{
                    tipTitle.visibility = View.VISIBLE
                    tipTitle.text="温馨提示"
                    threeBeiBtn.text="好的"
                    // Types 6 and 8 show tipMsg when it is non-empty and a fixed text otherwise,
                    // and every other type ignores tipMsg.
                    tvMsg.text=  if (TextUtils.isEmpty(tipMsg)) "今日提现次数超过限制！请明日再来" else tipMsg
                    ivType.setBackgroundResource(R.mipmap.shibai)
                }
                7->{
                    // Only type 7 makes actionView visible here, though its listener is attached
                    // for every type.
                    actionView.visibility = View.VISIBLE
                    tipTitle.visibility = View.VISIBLE
                    tipTitle.text = "温馨提示"
                    threeBeiBtn.text = "视频教程"
                    tvMsg.text = "提款机资产不足，请参与天天提款机活动。如需了解天天提款机活动详情，请点击下方视频查看活动介绍。"
                }
                8->{
                    tipTitle.visibility = View.VISIBLE
                    tipTitle.text="温馨提示"
                    tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
                    tvMsg.text= if (TextUtils.isEmpty(tipMsg)) "系统检测账号状态异常" else tipMsg
                    ivType.setBackgroundResource(R.mipmap.tx_icon_remind)
                    threeBeiBtn.text="退出App"
                    threeBeiBtn.setBackgroundResource(R.drawable.bg_shape_896433_r30)
                }
                else->{
                    threeBeiBtn.text="知道了"
                    tvMsg.text="提交成功"
                    ivType.setBackgroundResource(R.mipmap.tijiaochenggong)
                }
            }
            closeView.setOnClickListener {
                onCloseClick(it)
            }
        }
    }
    fun setChecked(checked: Boolean) {

    }
    private fun onCloseClick(view: View) {
        // Type 8 ignores the close view, so the dialog stays until the action view is clicked.
        if(type!=8) {
            dismiss()
        }
    }


    private fun onActionClick(view: View) {
        // The dialog is dismissed before the type-specific step, so callback or exitApp runs after
        // it closes, and other types only dismiss.
        dismiss()
        when (type) {
            7 -> callback(type)
            8 -> {
                ActivityLauncherHelper.getInstance().exitApp(activity)
            }
        }
    }

}
