/*
 * A centred popup that confirms a reward, or first asks for a permission checked by
 * PermissionHelper when it is missing. onCreate registers the popup on EventBus, wires the close
 * and open buttons, and picks the open button's image and action from the permission state;
 * onDetachedFromWindow unregisters it. A CalendarRemindEvent whose open flag is true can also
 * close the popup. Every path that closes the popup invokes confirmCallback and then dismiss().
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.ImageView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.event.CalendarRemindEvent
import com.garrilix.walk.R
import com.garrilix.walk.utils.PermissionHelper
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionCallback
import unnamed.EventTracker
import unnamed.NetworkChecker
import unnamed.SingleClickUtils
import unnamed.TrackEvent

@SuppressLint("ViewConstructor")
class RandomTxGoldDialog(private val activity: Activity, private val confirmCallback: ActionCallback<Unit>) : BaseCenterPopupView(activity) {

    /**
     * Set to the click time just before the permission request.
     */
    private var startTime:Long = 0

    override fun onCreate() {
        super.onCreate()
        // EventBus throws if one subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Closing also confirms; taps within 2000 ms of the last one are ignored.
        SingleClickUtils.setOnSingleClick(findViewById<ImageView>(R.id.closeIv), 2000) @TrackEvent(name = "money-unlock", key = "money-unlock-click", desc = "random-close") {
            confirmCallback.invoke()
            dismiss()
        }
        val openIv = findViewById<ImageView>(R.id.openIv)
        // The permission is checked once here, so the button image and action are fixed for the
        // popup's lifetime.
        if (PermissionHelper.isGranted(activity)) {
            showKnowTrack()
            openIv.setImageResource(R.mipmap.dialog_accept_btn)
            openIv.setOnClickListener {
                confirmCallback.invoke()
                dismiss()
            }
        } else {
            showTipTrack()
            openIv.setImageResource(R.mipmap.button_accept_set_btn)
            EventTracker.trackEvent(context, "jbtx_opennote_show")
            SingleClickUtils.setOnSingleClick(openIv, 2000) @TrackEvent(name = "money-unlock", key = "money-unlock-click", desc = "明日再来-提醒我-开启提现") {
                EventTracker.trackEvent(context, "jbtx_opennote_click")
                // Checked again at click time, so a permission granted after creation confirms
                // directly.
                if (!PermissionHelper.isGranted(activity)) {
                    startTime = System.currentTimeMillis()
                    // 请求开启，39321 为请求码
                    val permissionHelper: PermissionHelper = PermissionHelper()
                    // The popup stays open after the request and closes only when a matching
                    // CalendarRemindEvent arrives.
                    permissionHelper.request(39321, activity, true)
                } else {
                    confirmCallback.invoke()
                    dismiss()
                }
            }
        }
    }

    /**
     * The body is empty; calling it records the show event declared on its annotation.
     */
    @TrackEvent(name = "money-unlock", key = "money-unlock-show", desc = "明日再来-提醒我")
    private fun showTipTrack() {
    }

    @TrackEvent(name = "money-unlock", key = "money-unlock-show", desc = "明日再来-我知道了")
    private fun showKnowTrack() {
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_random_tx_gold
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: CalendarRemindEvent?) {
        // Without a network the event is dropped, even when open is true.
        if (!NetworkChecker.isNetworkAvailable(activity)) return
        // isShow() keeps a popup that is no longer showing from invoking the callback again.
        if (event != null && isShow()) {
            if (event.open) {
                ToastHelper.show("已成功添加至日历")
                confirmCallback.invoke()
                dismiss()
            }
        }
    }
}
