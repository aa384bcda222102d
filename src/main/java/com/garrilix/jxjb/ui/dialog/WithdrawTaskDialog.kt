/*
 * A full-screen popup that shows a withdrawal task's amount, a progress bar and a countdown, and
 * reports each outcome as an Int through a callback. Only the nested Build can create it, because
 * the constructor is private. onCreate fills the views, wires the two buttons and then starts a
 * coroutine that refreshes the countdown every second and dismisses the popup when the target time
 * passes. The codes are 0 for close and 1 for open, and any dismissal fires 2 afterwards, so the
 * once-only wrapper set by setCallback lets only the first code through.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garrilix.answer.mvvm.ui.dialog.base.BaseFullPopupView
import com.garrilix.walk.R
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.TimeFormatUtils
import unnamed.TrackEvent

@SuppressLint("ViewConstructor")
class WithdrawTaskDialog private constructor(
    context: Context,
    private val amount: String,
    private val progress: Int,
    private val maxProgress: Int,
    private val countDownTime: Calendar,
    private val type: Int,
    private val touchOutsideDismiss: Boolean,
    private val hasShadowBg: Boolean,
    private var callback: (Int) -> Unit
) : BaseFullPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tx_task_video_new
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        popupInfo.dismissOnTouchOutside = touchOutsideDismiss
        popupInfo.hasShadowBg = hasShadowBg
        // Chooses the title image from the type code before the other views are filled in.
        setType(type)

        findViewById<TextView>(R.id.layAmountTv).text = amount
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        progressBar.max = maxProgress
        progressBar.progress = progress
        findViewById<TextView>(R.id.progressTv).text = progress.toString()
        // Together with progressTv this reads as, for example, "3" and "/10".
        findViewById<TextView>(R.id.progressCountTv).text = "/" + maxProgress
        findViewById<View>(R.id.closeIv).setOnClickListener(object : View.OnClickListener {
            @TrackEvent(
                desc = "提现任务弹窗-关闭",
                key = "cashout-popup-click",
                name = "cashout"
            )
            override fun onClick(it: View) {
                // dismiss() below leads to onDismiss, which fires callback(2); the once-only
                // wrapper drops that second call.
                callback(0)
                dismiss()
            }
        })
        findViewById<View>(R.id.openIv).setOnClickListener {
            callback(1)
            dismiss()
        }
        startCountDown()
    }

    private fun startCountDown() {
        val countDownTextView =
            findViewById<TextView>(R.id.countDownTv)
        // The loop runs off the main thread and switches to Main only to touch views. It is tied
        // to lifecycleScope, so it stops when that lifecycle ends.
        lifecycleScope.launch(Dispatchers.IO) {
            val targetTime = countDownTime
            while (true) {
                val currentTime = Calendar.getInstance()

                // The remaining time is worked out again from the clock on every pass, so drift in
                // delay() does not add up. For example, a target of 00:00:01 with the clock at
                // 23:59:00 gives 61000 ms.
                val timeInMillis = targetTime.timeInMillis - currentTime.timeInMillis
                if (timeInMillis <= 0) {
                    //倒计时结束
                    withContext(Dispatchers.Main) {
                        // The isShow() check skips dismissing a popup the user has already closed.
                        if (isShow()) {
                            dismiss()
                        }
                    }
                    break
                }
                var content = ""
                content = TimeFormatUtils.formatDuration(timeInMillis)
                withContext(Dispatchers.Main) {
                    countDownTextView.text = content
                }
                delay(1000)
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // This runs after every kind of dismissal, including countdown expiry and a touch outside.
        callback(2)
    }

    //设置微信还是支付宝，1是微信，其他是支付宝
    private fun setType(type: Int) {
        if (type == 1) {
            findViewById<ImageView>(R.id.layTitleIv)
                .setImageResource(R.mipmap.icon_wx_title)
        } else {
            findViewById<ImageView>(R.id.layTitleIv)
                .setImageResource(R.mipmap.icon_zfb_title)
        }
    }

    class Build {
        private var type = 0
        private var callback: (Int) -> Unit = {}

        //点击外部是否可取消显示
        private var touchOutsideDismiss: Boolean = true

        //是否展示半透明背景
        private var hasShadowBg: Boolean = true

        //倒计时时间，默认设置的明天零点零分一秒
        private var countDownTime: Calendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 1)
        }

        fun setType(type: Int) = apply { this.type = type }
        fun setCallback(action: (Int) -> Unit) = apply {
            //包装回调，保证只回调一次
            this.callback = object : (Int) -> Unit {
                // The action is cleared before it is invoked, so a call made again from inside the
                // action is ignored too.
                private var pendingAction: ((Int) -> Unit)? = action

                override fun invoke(result: Int) {
                    val current = pendingAction ?: return
                    pendingAction = null
                    current(result)
                }
            }
        }

        fun build(
            activity: Activity,
            amount: String,
            progress: Int,
            maxProgress: Int
        ): WithdrawTaskDialog {
            // The Build's own Calendar instance is passed on, and the dialog only reads it.
            return WithdrawTaskDialog(
                activity,
                amount,
                progress,
                maxProgress,
                countDownTime,
                type,
                touchOutsideDismiss,
                hasShadowBg,
                callback
            )
        }
    }

}
