/*
 * Shows a full-width centered popup that tells the user they qualified for a payout, styled by a
 * withdraw type read from storage. onCreate reads texts, an avatar, a flag and the type from
 * KvStore, binds the inflated layout, and paints images, colors, labels and icons in one of two
 * variants. Button taps are passed to callback as a type code. A tap on the root view posts a home
 * page event and dismisses. Tracking events record each show and each payout tap.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.utils.ScreenUtils
import unnamed.StatusBarHelper
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedEnvelopRainOpenedBinding
import org.greenrobot.eventbus.EventBus
import unnamed.EventTracker
import unnamed.GlideImageLoader2
import unnamed.KvStore
import unnamed.SingleClickUtils

@SuppressLint("ViewConstructor")
class RedEnvelopRainOpenedDialog(
    activity: Activity,
    private val callback: (Int) -> Unit
) : BaseCenterPopup(activity) {
    /**
     * Null until onCreate binds popupImplView; if binding yields null, the binding?.run block is
     * skipped and every view keeps its layout defaults.
     */
    var binding: DialogRedEnvelopRainOpenedBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_envelop_rain_opened
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.appContext)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The string resources are only the defaults handed to KvStore, so stored texts for the
        // button and the bottom link take precedence.
        val btnText = KvStore.getString("opened_btn_text", context.getString(R.string.j2_red_withdraw))
        val bottomText = KvStore.getString("opened_bottom_text", context.getString(R.string.j2_red_withdraw_wx))
        val avatar = KvStore.getString("bind_avatar", "")
        val isFirstClick = KvStore.getBoolean(
            "is_first_sign",
            false
        )
        // Defaults to 2, and every check below compares only with 2, so a stored 1, 0 or any other
        // value all get the second image, color and icon set.
        val type = KvStore.getInt("red_sign_withdraw_type", 2)
        Log.e("xiaoming", "type:${type}")
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {

            // The bottom link is shown only when is_first_sign is stored as true; a missing key
            // means hidden.
            weChatTv.visibility = if (isFirstClick) View.VISIBLE else View.GONE
            bgImage.setImageResource(
                if (type == 2) R.mipmap.red_opened_bg
                else R.mipmap.red_opened_wx_bg
            )
            titleTv.setTextColor(
                context.resources.getColor(
                    if (type == 2) R.color.color_1677FB else R.color.color_38C622
                )
            )
            amountTv.text = "获得${if (type == 2) "支付宝" else "微信"}打款到账资格"
            amountTv.setTextColor(
                context.resources.getColor(
                    if (type == 2) R.color.color_1677FB else R.color.color_38C622
                )
            )
            amountTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (type == 2) R.mipmap.red_zfb_small else R.mipmap.icon_wx,
                0,
                0,
                0
            )
            btnTv.text = btnText
            btnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (type == 2) R.mipmap.zfb_small_alpha else R.mipmap.wx_small_alpha,
                0,
                0,
                0
            )
            weChatTv.text = bottomText
            GlideImageLoader2.loadGrayImage(context, avatar, avatarIv)
            // Passes the stored type back unchanged and does not dismiss, so closing the popup
            // after a payout tap is left to the callback.
            SingleClickUtils.setOnSingleClick(withdrawIv, 500, null) {
                EventTracker.track(AppConstants.appContext, "packetrain-sqw-click", "", "")

                callback(type)
            }

            SingleClickUtils.setOnSingleClick(weChatTv, 500, null) {
                EventTracker.track(AppConstants.appContext, "packetrain-sqw-click", "", "")

                // Always reports 1 whatever type is, so with type 2 the caller can tell this
                // bottom link apart from the main button.
                callback(1)
            }
            // A tap on the root view sends the home page event over the default EventBus before
            // dismissing.
            SingleClickUtils.setOnSingleClick(rootView, 500, null) {
                EventBus.getDefault()
                    .post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
                dismiss()
            }
            // Requested inside the binding block, so no ad is shown when binding is null.
            showBottomAd(
                adContainer,
                BottomADParam(true, "红包雨报名首个弹窗", "")
            )
        }
        // Tracked on every onCreate, even when binding failed and nothing was painted.
        EventTracker.track(AppConstants.appContext, "packetrain-sqw-show", "", "")

    }

    private fun adjustPopupHeight() {
        val params = popupContentView.layoutParams
        // Height becomes status-bar height plus 100, e.g. 72 + 100 = 172 pixels; reassigning
        // layoutParams applies the change.
        params.height = StatusBarHelper.getStatusBarHeight(AppConstants.appContext) + 100
        popupContentView.layoutParams = params
    }
}
