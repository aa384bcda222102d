/*
 * Shows a withdrawal amount rolling up from zero in a full-screen popup themed for one of two
 * payment types, then closes itself. onCreate applies the theme and starts the NumberFlipView
 * animation. It also loads a bottom ad when both the local flag and the remote switch allow it.
 * When the animation ends, a coroutine waits 500 ms, reports to the callback and dismisses, and
 * onDismiss reports again. type, amount, amountText, adId and bottomAdEnabled are read in
 * onCreate, so they must be set before the popup is created.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.hjq.shape.layout.ShapeConstraintLayout
import com.garrilix.ad.msdk.presenter.BottomAdLoader
import com.garrilix.answer.mvvm.ui.dialog.base.BaseFullPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.widget.NumberFlipView
import com.garrilix.walk.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppConfigHolder
import unnamed.dp

/**
 * 自动关闭的金额提现弹框
 */
@SuppressLint("ViewConstructor")
class AutoCloseMakePaymentDialog protected constructor(context: Context) :
    BaseFullPopupView(context) {
    /**
     * Receives 1 after the amount animation ends and 2 on every dismiss, so an auto-close reports
     * 1 and then 2. While it is unassigned, both reports are skipped.
     */
    private lateinit var resultCallback: (Int) -> Unit
    private var type = 0 // 0-支付宝 1-微信
    private var amount = 0L
    private var amountText: String? = null
    private var adId: String? = null //底部广告id

    // 是否显示底部广告
    private var bottomAdEnabled = false


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_auto_close_make_payment
    }

    /**
     * Type 1 gives the green styling; every other value, including the default 0, gives the blue
     * one. It looks views up by id, so it must run after the layout is inflated.
     */
    private fun setType(type: Int) {
        if (type == 1) {
            findViewById<ShapeConstraintLayout>(R.id.subContentLay).shapeDrawableBuilder.setSolidColor(
                Color.parseColor("#38C622")
            ).setStrokeColor(Color.parseColor("#128400")).intoBackground()
            findViewById<TextView>(R.id.layTitleTv).setTextColor(Color.parseColor("#38C622"))
            findViewById<ImageView>(R.id.layTitleIv).setImageResource(R.mipmap.icon_wx_big)
            findViewById<NumberFlipView>(R.id.layAmountTv).setCharDefaultBackground(R.drawable.bg_ff17aa33_radius_12)
        } else {
            findViewById<ShapeConstraintLayout>(R.id.subContentLay).shapeDrawableBuilder.setSolidColor(
                Color.parseColor("#1576FB")
            ).setStrokeColor(Color.parseColor("#0055A5")).intoBackground()
            findViewById<TextView>(R.id.layTitleTv).setTextColor(Color.parseColor("#1A8EFB"))
            findViewById<ImageView>(R.id.layTitleIv).setImageResource(R.mipmap.icon_zhifubao)
            findViewById<NumberFlipView>(R.id.layAmountTv).setCharDefaultBackground(R.drawable.bg_ff55adff_radius_12)
        }
    }

    override fun onCreate() {
        super.onCreate()
        setType(type) // 设置图标和背景
        // 设置金额数字动画
        val tvAmount: NumberFlipView? = findViewById(R.id.layAmountTv)
        tvAmount?.setEndAnimationListener {
            lifecycleScope.launch {
                // The pause keeps the final amount on screen for half a second before the callback
                // and dismiss.
                delay(500)
                if (::resultCallback.isInitialized) resultCallback(1)
                dismiss()
            }
        }
        tvAmount?.setUnitWidth(46.dp, tvAmount.paint.measureText("."))
        // The target falls back to 0 when amountText is null or not a number. The third argument
        // is amount minus 500, floored at zero, so 1500 gives 1000 and 300 gives 0.
        tvAmount?.setText(0f, amountText?.toFloatOrNull() ?: 0f, maxOf(amount - 500, 0), 0.01f)

        if (bottomAdEnabled && AppConfigHolder.config.isDialog_bottom_ad_switch) {
            // 加载底部广告
            loadBottomAd(rootView)
        }
    }

    private fun loadBottomAd(dialogView: View) {
        val ad = dialogView.findViewById<FrameLayout?>(R.id.adContainerFly) ?: return
        // VIP users get INVISIBLE rather than GONE, so the container keeps its space. A missing
        // container skips ad loading altogether.
        if (AppConstants.isVipUser()) {
            // 隐藏广告 已经是vip用户
            ad.visibility = View.INVISIBLE
            return
        }
        // The ad loader takes an Activity; any other context leaves the container empty.
        if (context is Activity) {
            val activity = context as Activity
            val loader = BottomAdLoader.getInstance(activity)
            loader.load(true, adId, "")
            loader.show(activity, ad)
        }
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }


    override fun onDismiss() {
        super.onDismiss()
        if (::resultCallback.isInitialized) resultCallback(2)
    }

}
