/*
 * Shows a centered prompt built from an AnswerBackBean.Outres and reports the user's choice to
 * resultCallback as a short code string. The numeric field p drives everything: onCreate picks the
 * submit image and which buttons show, the click handlers pick which code to send, and a p of 5
 * turns the title into a live countdown. The timer is the only mutable state. startCountdown
 * creates at most one, and onDismiss cancels it.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.utils.TimeUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class AnswerBackDialog(
    val activity: Activity, val dataBean: AnswerBackBean.Outres,
    private val resultCallback: (jumpUrl: String) -> Unit
) : BaseCenterPopupView(activity) {

    private var countDownTimer: CountDownTimer? = null

    private fun onSubmitClick(view: View) {
        // Only p 2, 3 and 4 send a code here; for 0, 1 or any other p the submit button only
        // tracks the click and closes.
        when (dataBean.p) {
            2 -> {
                resultCallback.invoke("qcj")
            }

            3 -> {
                resultCallback.invoke("ksp")
            }

            4 -> {
                resultCallback.invoke("qqd")
            }
        }
        // Tracked for every p, after any callback has run.
        EventTracker.track(
            AppConstants.userManager,
            "cycg-answer-save",
            "count-popup-click",
            "继续"
        )
        dismiss()
    }

    private fun onFinishClick(view: View) {
        // This button is shown only when p is 5, and only then does it send a code.
        if (dataBean.p == 5) {
            resultCallback.invoke("zdl")
        }
        dismiss()
    }

    private fun onCloseClick(view: View) {
        // Close sends no code, so the caller gets no result; the dialog is dismissed before the
        // click is tracked.
        dismiss()
        EventTracker.track(
            AppConstants.userManager,
            "cycg-answer-save",
            "count-popup-click",
            "关闭"
        )
    }

    private fun onCancelClick(view: View) {
        // Cancel sends the same code whatever p is.
        resultCallback.invoke("finish")
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_back
    }

    override fun onCreate() {
        super.onCreate()
        val closeIv = findViewById<ImageView>(R.id.closeIv)
        closeIv?.setOnClickListener {
            onCloseClick(it)
        }
        val tip_obj = dataBean.tip_obj
        // A null or empty title leaves the title view as the layout defines it.
        if (tip_obj.title_msg.isNullOrEmpty().not()) {
            val titleTv = findViewById<TextView>(R.id.titleTv)
            if (dataBean.p == 5) {
                try {
                    // The title holds an "mm:ss" (or "ss") time that is counted down in place
                    val title_msg = tip_obj.title_msg
                    if (title_msg != null) {
                        // For a title like "left 05:30 now", time becomes the two characters on
                        // each side of the colon, "05:30", and sec is 5*60+30 = 330. With no
                        // colon, indexOf returns -1 and substring throws; non-digit parts make
                        // toInt throw. In both cases the catch shows the title as static HTML.
                        val indexOf = title_msg.indexOf(":")
                        val time = title_msg.substring(indexOf - 2, indexOf + 3)
                        val split = time.split(":")
                        val sec = if (split.size > 1) {
                            (split[0].toInt() * 60) + split[1].toInt()
                        } else {
                            split[0].toInt()
                        }
                        startCountdown(time, sec, title_msg, titleTv)
                    }
                } catch (e: Exception) {
                    titleTv?.text = Html.fromHtml(tip_obj.title_msg, Html.FROM_HTML_MODE_COMPACT)
                }

            } else {
                titleTv?.text = Html.fromHtml(tip_obj.title_msg, Html.FROM_HTML_MODE_COMPACT)
            }

        }
        // The description and button views are used without null checks, so the layout must
        // contain these ids.
        val desTv = findViewById<TextView>(R.id.desTv)
        if (tip_obj.title_msg_sub.isNullOrEmpty().not()) {
            desTv.visible()
            desTv.text = Html.fromHtml(tip_obj.title_msg_sub, Html.FROM_HTML_MODE_COMPACT)
        } else {
            desTv.gone()
        }
        val cancelBtnIv = findViewById<ImageView>(R.id.cancelBtnIv)
        val submitBtnIv = findViewById<ImageView>(R.id.submitBtnIv)
        val iv_i_known = findViewById<ImageView>(R.id.iv_i_known)
        cancelBtnIv.setOnClickListener {
            onCancelClick(it)
        }
        submitBtnIv.setOnClickListener {
            onSubmitClick(it)
        }
        iv_i_known.setOnClickListener {
            onFinishClick(it)
        }
        // With p 2, 3 or 4, each value gets its own submit image and shows cancel and submit. With
        // 5, only the finish button shows. With 0, 1 or any other value, all share one submit
        // image.
        when (dataBean.p) {
            2 -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_qcj)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                iv_i_known.gone()
            }

            3 -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_ksp)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                iv_i_known.gone()
            }

            4 -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_qqd)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                iv_i_known.gone()
            }
            5 -> {
                cancelBtnIv.gone()
                submitBtnIv.gone()
                iv_i_known.visible()
            }

            0, 1 -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_jxcg)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                iv_i_known.gone()
            }
            else ->{
                submitBtnIv.setImageResource(R.mipmap.al_btn_jxcg)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                iv_i_known.gone()
            }
        }
    }

    override fun onDismiss() {
        // Cancelling stops ticks from writing into the title after dismissal, and clearing the
        // field lets a later startCountdown create a new timer.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDismiss()
    }

    private fun startCountdown(time: String, second: Int, titlemsg: String, titleTv: TextView?) {
        // The null check keeps a single timer per dialog even if this is called again.
        if (countDownTimer == null && !TextUtils.isEmpty(titlemsg)) {
            // Runs for second*1000 ms with one tick per second, e.g. 330 seconds runs 330000 ms.
            object : CountDownTimer(second * 1000L, 1000L) {
                override fun onFinish() {
                    // At the end the time is set to 00:00 directly, without waiting for a final
                    // tick.
                    val replace = titlemsg.replace(time, "00:00")
                    titleTv?.text = Html.fromHtml(replace, Html.FROM_HTML_MODE_COMPACT)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Every tick works from the unmodified titlemsg, and replace swaps every
                    // occurrence of the time text, not only the one found by indexOf.
                    titleTv?.text = Html.fromHtml(
                        titlemsg.replace(
                            time,
                            TimeUtils.formatMinutesSeconds(millisUntilFinished / 1000)
                        ),
                        Html.FROM_HTML_MODE_COMPACT
                    )
                }
            }.apply {
                // Stored before start so that onDismiss can cancel it.
                countDownTimer=this
                this.start()
            }
        }
    }
}
