/*
 * Shows a full-screen payout popup styled by payType, with an animated amount, an optional
 * description and an optional bottom ad. In onCreate, setType colors the card, button, title and
 * icon first, and the title text, amount animation, description visibility and ad then follow. The
 * callback receives 1 from the confirm button, 0 from the close button and 2 from onDismiss. Build
 * collects the title, icon, description, type, ad settings and callback, wraps the callback so
 * that only its first code is delivered, and copies the title and icon into the dialog before it
 * is shown.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.garrilix.ad.msdk.presenter.BottomAdLoader
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseFullPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.widget.NumberFlipView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AppConfigHolder

@SuppressLint("ViewConstructor")
class MakePaymentDialog constructor(
    context: Context,
    private val amount: String,
    private val payType:Int = 0,
    private val desc: String = "",
    private val moduleType: String,
    private val showAd: Boolean,
    private val titleMode: Int? = 1,
    private var callback: (Int) -> Unit,) : BaseFullPopupView(context) {
    //支付类型 0-支付宝，1-微信
    override fun getImplLayoutId() = R.layout.dialog_make_payment
    /**
     * These hold defaults that Build overwrites right after construction, and onCreate reads them
     * once, so changing them after creation has no visible effect.
     */
    private var title = "你已获得打款"
    private var titleIcon = R.mipmap.icon_make_payment_title
    /**
     * Stores the lambda as given, without the one-shot wrapping that Build applies, and returns
     * this for chaining.
     */
    fun setCallback(action: (Int) -> Unit): MakePaymentDialog {
        this.callback = action
        return this
    }
    @SuppressLint("CutPasteId")
    override fun onCreate() {
        super.onCreate()
        setType(payType)
        //赋值
        val avatarView = findViewById<ImageView>(com.garrilix.answer.R.id.titleView)
        val titleTv = findViewById<TextView>(R.id.layTitleTv)
        val openTv = findViewById<TextView>(R.id.openIv)
        val descTv = findViewById<TextView>(R.id.descTv)
        titleTv.text = this.title
        avatarView.setImageResource(this.titleIcon)
        // Mode 2 replaces the icon that was just set and relabels the open button, but the lines
        // below recompute descTv's visibility from desc and the amount, so this hide can be
        // undone.
        if (titleMode == 2) {
            avatarView.setImageResource(R.drawable.ic_all_withdraw_title)
            openTv.text = "继续赚钱"
            descTv.gone()
        }
        val amountTv  = findViewById<NumberFlipView>(R.id.layAmountTv)
        // An amount string that does not parse becomes 0, which shows 0 and skips the step loop.
        val totalAmount = amount.toFloatOrNull()?:0f
        var itemMoney = 0.05f //每秒变化单位
        // The step starts at 0.05 and grows by 1 until the amount is under 30 steps: 1.2 keeps
        // 0.05, 10 becomes 1.05, and 100 goes through 1.05, 2.05 and 3.05 to reach 4.05.
        while(totalAmount/itemMoney>=30f){
            itemMoney += 1f
        }
        // Whole amounts of 100 or more drop the decimals, so 150 shows as "150", while 150.5 shows
        // as "150.50" and 50 shows as "50.00".
        val frameStr = if (totalAmount>= 100 && totalAmount - totalAmount.toInt() == 0f) {
            "%.0f"
        } else {
            "%.2f"
        }
        // Both branches make the same call, so a decimal point in the amount does not change the
        // animation from 0 to the total.
        if (amount.split(".").size>=2){
            amountTv.setText(0f, totalAmount,1000,itemMoney, frameStr)
        }else{
            amountTv.setText(0f, totalAmount,1000,itemMoney, frameStr)
        }
        findViewById<View>(R.id.closeIv).setOnClickListener { onCloseClick(it) }
        findViewById<View>(R.id.openIv).setOnClickListener { onConfirmClick(it) }
        if (TextUtils.isEmpty(desc)){
            findViewById<TextView>(R.id.descTv).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.descTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.descTv).text = desc
        }
        // This check runs after the desc check and decides the final visibility: an amount of 0.5
        // hides descTv even when desc is set, and an amount of 2 shows it even when desc is empty.
        if ((amount.toFloatOrNull()?:0f)>=1f){
            descTv.visibility = View.VISIBLE
        }else{
            descTv.visibility = View.GONE
        }

        // The ad loads only when the caller allows it and the remote dialog_bottom_ad_switch is
        // on.
        if (showAd && AppConfigHolder.config.isDialog_bottom_ad_switch()){
            loadBottomAd(rootView)
        }
    }
    private fun loadBottomAd(view: View){
        val adContainerFly = view.findViewById<FrameLayout>(R.id.adContainerFly)?:return
         // VIP users get an INVISIBLE container, which keeps its layout space, and no ad is
         // requested.
         if (AppConstants.isVipUser()) {
            adContainerFly.visibility = View.INVISIBLE
            return
        }
        // The ad loader needs an Activity, so with any other context the container is left
        // untouched.
        if (context is Activity) {
            val adLoader = BottomAdLoader.getInstance(context as Activity)
            adLoader.prepare(true, moduleType, "")
            adLoader.showIn(context as Activity, adContainerFly)
        }
    }
    private fun onConfirmClick(view: View) {
        callback(1)
        dismiss()
    }
    private fun onCloseClick(view: View) {
        callback(0)
        dismiss()
    }
    /**
     * Reports 2 whenever the popup is dismissed, including after a confirm or close tap has
     * already reported its own code.
     */
    override fun onDismiss() {
        super.onDismiss()
        callback(2)
    }
    override fun getPopupHeight() = 0

    override fun getPopupWidth() = 0

    /**
     * Holds the same defaults as the dialog, and because titleMode is never passed, every dialog
     * built here uses mode 1.
     */
    class Build {
        private var title = "你已获得打款"
        private var titleIcon = R.mipmap.icon_make_payment_title
        private var desc = ""
        private var type = 0
        /**
         * The default is a no-op, and only setCallback wraps a caller's lambda in OnceCallback.
         */
        private var callback = {_: Int-> }
        private var showAd = true
        private var moduleType = "打款界面"
        fun setType(type:Int):Build{
            this.type = type
            return this
        }
        fun setTitle(title:String):Build{
            this.title = title
            return this
        }
        /**
         * Clears its reference before invoking, so any later code, such as onDismiss's 2 arriving
         * after a confirm's 1, is dropped, and a call made from inside the callback itself also
         * finds null.
         */
        private class OnceCallback(private var callback: ((Int) -> Unit)?): (Int) -> Unit {
            override fun invoke(p1: Int) {
                invokeOnce(p1)
            }
            fun invokeOnce(data:Int){
                callback?.run {
                    callback = null
                    invoke(data)
                }
            }
        }
        fun setTitleIcon(titleIcon: Int):Build{
            this.titleIcon = titleIcon
            return this
        }
        fun setDesc(desc:String):Build{
            this.desc = desc
            return this
        }
        fun setModule(show:Boolean,type:String):Build{
            this.showAd = show
            this.moduleType = type
            return this
        }
        fun setCallback(action: (Int) -> Unit):Build{
            this.callback = MakePaymentDialog.Build.OnceCallback(action)
            return this
        }
        fun build(activity: Activity,amount:String): MakePaymentDialog {
            // Title and icon are assigned in apply right after construction, before onCreate reads
            // them.
            return MakePaymentDialog(context = activity,amount = amount,payType = type,desc = desc,moduleType,showAd,callback = callback).apply {
                this.title = this@Build.title
                this.titleIcon = this@Build.titleIcon
            }
        }
    }
    private fun setType(type:Int){
        // Only 1 selects the green scheme with icon_wx_big, and every other value, including 0,
        // gets the blue scheme with icon_zhifubao.
        if (type == 1){
            val bgn = findViewById<ShapeConstraintLayout>(com.garrilix.answer.R.id.subContentLay).shapeDrawableBuilder
            bgn.setSolidColor(Color.parseColor("#38C622"))
            bgn.setStrokeColor(Color.parseColor("#128400"))
            bgn.intoBackground()
            val openl = findViewById<ShapeTextView>(R.id.openIv).shapeDrawableBuilder
            openl.setSolidColor(Color.parseColor("#38C622"))
            openl.intoBackground()
            val title = findViewById<TextView>(R.id.layTitleTv)
            title.setTextColor(Color.parseColor("#38C622"))
            val icon =  findViewById<ImageView>(R.id.layTitleIv)
            icon.setImageResource(R.mipmap.icon_wx_big)
            val amt =  findViewById<NumberFlipView>(com.garrilix.answer.R.id.layAmountTv)
            amt.setCharDefaultBackground(R.drawable.bg_ff17aa33_radius_6)
        }else{
            val bgn = findViewById<ShapeConstraintLayout>(com.garrilix.answer.R.id.subContentLay).shapeDrawableBuilder
            bgn.setSolidColor(Color.parseColor("#1576FB"))
            bgn.setStrokeColor(Color.parseColor("#0055A5"))
            bgn.intoBackground()
            val openl = findViewById<ShapeTextView>(R.id.openIv).shapeDrawableBuilder
            openl.setSolidColor(Color.parseColor("#1576FB"))
            openl.intoBackground()
            val title = findViewById<TextView>(R.id.layTitleTv)
            title.setTextColor(Color.parseColor("#1A8EFB"))
            val icon =  findViewById<ImageView>(R.id.layTitleIv)
            icon.setImageResource(R.mipmap.icon_zhifubao)
            val amt =  findViewById<NumberFlipView>(com.garrilix.answer.R.id.layAmountTv)
            amt.setCharDefaultBackground(R.drawable.bg_ff55adff_radius_6)
        }
    }

}
