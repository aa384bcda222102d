/*
 * Shows a centered red-packet popup filled from RedPackageBean with the balance, a message and the
 * gold amount, plus a bottom ad for users who are not VIP. The close icon and the submit text
 * share one onClick, which calls confirmCallback and then dismisses. The caller therefore gets the
 * same result either way and cannot tell which one was pressed.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.ActionCallback

@SuppressLint("ViewConstructor")
class AnswerCashPacketDialog(
    activity: Activity, val dataBean: RedPackageBean,
    private val confirmCallback: ActionCallback<Unit>
) : BaseCenterPopup(activity), View.OnClickListener {

    private fun loadBottomAd() {
        if (AppConstants.isVipUser()) {//vip用户不显示广告
            return
        }
        // The ad is shown only when the layout has the container; without it the ad is skipped
        // without error.
        findViewById<FrameLayout>(R.id.adContainerFly)?.let {
            showBottomAd(it, BottomADParam(true, "千元答题闯关红包", ""))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_pass_red
    }

    /**
     * Both registered views lead to the same callback, and dismiss always runs after it.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitTv -> {
                confirmCallback.invoke()
            }
            R.id.closeIv -> {
                confirmCallback.invoke()
            }
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()

        loadBottomAd()
        findViewById<ImageView>(R.id.closeIv)?.run {
            setOnClickListener(this@AnswerCashPacketDialog)
        }
        findViewById<TextView>(R.id.submitTv)?.run {
            setOnClickListener(this@AnswerCashPacketDialog)
        }

        findViewById<TextView>(R.id.userRedTv)?.run {
            // Balance is placed into the label with string templating, so it appears in whatever
            // form its toString gives.
            text = "账户余额：${dataBean.balance}元"
        }
        findViewById<TextView>(R.id.levelTxTv)?.run {
            text = dataBean.red_msg
        }
        // The gold amount is formatted into the answer_lottery_money string resource and the
        // result is parsed as HTML, so markup in that resource styles the amount.
        findViewById<TextView>(R.id.moneyTv)?.run {
            text = Html.fromHtml(
                this@AnswerCashPacketDialog.context
                    .getString(R.string.answer_lottery_money, dataBean.gold.toString()),
                Html.FROM_HTML_MODE_COMPACT
            )
        }
    }
}
