/*
 * Shows a full-screen popup with tomorrow's sign-in money amount and a main button that either
 * asks to add a sign-in reminder to the calendar or, once one exists, closes the dialog; the
 * result reaches dismissCallback as 0 for close, 1 for the main button and 2 for any other
 * dismissal. onCreate registers the dialog with the default EventBus and picks the button's mode
 * from SignCalendarUtils.checker.isAdded, and onDismiss unregisters it. While it is registered, a
 * CalendarRemindEvent delivered on the main thread switches the button: open true makes it close
 * with 1, and false makes it retry the calendar add. dismissInternal and onDismiss each swap the
 * callback for a no-op before calling it, so only one result is reported.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.BottomAdLoader
import com.garrilix.answer.mvvm.ui.dialog.base.BaseFullPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.event.CalendarRemindEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.R
import com.garrilix.walk.utils.SignCalendarUtils
import com.garrilix.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigHolder

@SuppressLint("ViewConstructor")
class MyTomorrowSignBalanceDialog protected constructor(
    context: Context
) : BaseFullPopupView(context) {
    private var dismissCallback: ((Int) -> Unit)? = null
    private var adPosId: String? = null
    private var moneyText: String? = null
    private var showBottomAd: Boolean = false
    private var activity: Activity? = context as? Activity

    private fun loadBottomAd(contentView: View) {
        val adContainer = contentView.findViewById<FrameLayout>(R.id.adContainerFly) ?: return

        // VIP users get no ad, and the container keeps its space while hidden.
        if (AppConstants.isVipUser()) {
            adContainer.visibility = View.INVISIBLE
            return
        }
        val activity = context
        if (activity is Activity) {
            val bottomAdLoader: BottomAdLoader = BottomAdLoader.getInstance(activity)
            bottomAdLoader.load(true, adPosId, "")
            bottomAdLoader.show(
                activity,
                adContainer
            )
        }
    }

    /**
     * Hands the result to the callback once; the callback is swapped for a no-op first.
     */
    private fun dismissInternal(result: Int) {
        // it holds the old callback, so the caller still receives result even though the field
        // already holds the no-op that onDismiss would find.
        dismissCallback.let {
            dismissCallback = {}
            dismiss()
            it?.invoke(result)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_my_tomorrow_sign_balance
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: CalendarRemindEvent?) {
        if (event == null) {
            return
        }
        // Events that arrive while the dialog is not showing are ignored, so a late reminder
        // result changes no views.
        if (isShow()) {
            // On success the label switches to the come-back text, and the button now closes the
            // dialog with result 1.
            if (event.open) {
                ToastUtils.showToast("已成功添加至日历")
                findViewById<TextView>(R.id.openTv).text = "明日再来"
                findViewById<View>(R.id.openIv).setOnClickListener {
                    dismissInternal(1)
                }
            } else {
                ToastUtils.showToast("添加失败！")
                findViewById<TextView>(R.id.openTv).text = "提醒我"
                // On failure the button retries the same addToCalendar call with the same
                // arguments.
                findViewById<View>(R.id.openIv).setOnClickListener {
                    SignCalendarUtils().addToCalendar(39321, activity, true)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The isRegistered guard keeps a repeated onCreate from registering twice, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewById<View>(R.id.closeIv).setOnClickListener {
            dismissInternal(0)
        }
        findViewById<TextView>(R.id.contentMoneyTv).text = moneyText
        if (showBottomAd) {
            if (AppConfigHolder.config.isDialog_bottom_ad_switch) {
                loadBottomAd(rootView)
            }
        }
        val openTv = findViewById<TextView>(R.id.openTv)
        // The starting mode depends on whether a reminder already exists: without one the button
        // asks to add it, and with one it just closes with 1.
        if (!SignCalendarUtils.checker.isAdded(activity)) {
            openTv.text = "提醒我"
            findViewById<View>(R.id.openIv).setOnClickListener {
                // isClickAllowed throttles rapid taps, so one press does not start several
                // calendar inserts.
                if (ClickUtils.isClickAllowed()) {
                    SignCalendarUtils().addToCalendar(39321, activity, true)
                }
            }
        } else {
            openTv.text = "明日再来"
            findViewById<View>(R.id.openIv).setOnClickListener {
                dismissInternal(1)
            }
        }
    }

    override fun onDismiss() {
        // Unregistering before the callback runs means no CalendarRemindEvent can change the views
        // after dismissal.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDismiss()
        dismissCallback.let {
            dismissCallback = {}
            it?.invoke(2)
        }
    }
}
