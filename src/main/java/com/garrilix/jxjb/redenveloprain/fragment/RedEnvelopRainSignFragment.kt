/*
 * Shows one of two sign-in layouts, chosen by the payType argument. For 1 or 2 it shows the avatar
 * layout and asks the view model to sign in. The amount posted to signInfoLiveData is then counted
 * up in moneyTv, and the activity finishes once the count reaches it. Any other value shows the
 * result layout with a remainder out of 100. A true signFlagLiveData swaps the screen for the
 * falling fragment.
 */
package com.garrilix.jxjb.redenveloprain.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.event.SignEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.jxjb.redenveloprain.viewmodel.RedEnvelopRainSignViewModel
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentRedEnvelopRainSignBinding
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigHolder
import unnamed.EventTracker
import unnamed.GlideImageLoader2
import unnamed.KvStore
import unnamed.StatusBarHelper
import unnamed.setOnSingleClick

class RedEnvelopRainSignFragment : BaseVmDbFragment<RedEnvelopRainSignViewModel, FragmentRedEnvelopRainSignBinding>() {
    private var countDownTimer: CountDownTimer? = null
    private var valueAnimator: ValueAnimator? = null

    override fun initView(savedInstanceState: Bundle?) {
        Log.e("gaohua", "展示red sign----" + this@RedEnvelopRainSignFragment)
        // The show event is tracked only when the stored is_first_sign flag is true. Its label is
        // one text for payType 1 or 2 and the other for every other value, including a missing
        // argument, which reads as 0.
        if (KvStore.getBoolean("is_first_sign", false) == true) {
            var payType = arguments?.getInt("payType") ?: 0
            val type = if (payType == 1 || payType == 2) {
                "你已获得99元弹窗"
            } else {
                "去抢红包弹窗"
            }
            EventTracker.track(AppConstants.appContext, "redpacketrain-firstenroll", "redpacketrain-fistenroll-show", type)
        }

        //加载头像
        val bindAvatar = KvStore.getString("bind_avatar", "")
        activity?.let {
            StatusBarHelper.setTransparent(it)
            StatusBarHelper.setupStatusBar(it)
        }

        val signType = arguments?.getInt("payType") ?: 0
        // The handler is set before the branch, so the button requests the interstitial ad in both
        // layouts.
        mDatabind.ensureTv.setOnSingleClick {
            mViewModel.showInterstitialAd(requireActivity(), BindEventConstants.adPosition)
            EventTracker.track(AppConstants.appContext, "packetrain-jc1yuan-click", "", "")
        }
        mDatabind.closeIv.setOnSingleClick {
            activity?.finish()
        }
        // The type goes to the sign request as text, so 2 becomes "2". The answer comes back
        // through signInfoLiveData.
        if (signType == 1 || signType == 2) {
            GlideImageLoader2.loadGrayImage(this@RedEnvelopRainSignFragment.context, bindAvatar, mDatabind.avatarIv)
            mDatabind.avatarLayout.visibility = View.VISIBLE
            mDatabind.resultLayout.visibility = View.GONE
            mViewModel.requestRedEnvelopRainSign(signType.toString())
        } else {
            EventTracker.track(AppConstants.appContext, "packetrain-jc1yuan-show", "", "")
            mDatabind.closeIv.visibility = View.VISIBLE
            mViewModel.registerEventBus()
            // The remainder is 100 minus the stored random_money. "12.5" has a dot and gives 87.5,
            // "30" gives 70, and a missing or unparsable value counts as 0 and gives 100.
            val money = KvStore.getString("random_money", "0")
            if (money.contains(".")) {
                val float = money.toFloatOrNull() ?: 0f
                mDatabind.remainTv.setText((100 - float).toString())
            } else {
                val int = money.toIntOrNull() ?: 0
                mDatabind.remainTv.setText((100 - int).toString())
            }
            GlideImageLoader2.loadGrayImage(this@RedEnvelopRainSignFragment.context, bindAvatar, mDatabind.resultAvatarIv)
            mDatabind.resultLayout.visibility = View.VISIBLE
            mDatabind.avatarLayout.visibility = View.GONE
            AppConfigHolder.config?.run {
                val autoJumpTime = auto_jump_time
            }
            mDatabind.ensureTv.text = "去抢红包"
        }

    }

    override fun createObserver() {
        // The amount's text picks its format. A value printed with a dot, such as 1.5, is animated
        // with two decimals, and any other with none.
        mViewModel.signInfoLiveData.observe(this) {
            KvStore.putBoolean("is_red_sign_in_guide", true)
            val uGold = it?.uGold
            if (uGold.toString().contains(".")) {
                animateMoney(mDatabind.moneyTv, uGold?.toFloat()!!, 1000L)
            } else {
                animateMoney(mDatabind.moneyTv, uGold?.toInt()!!, 1000L)
            }

        }
        // Only a true flag, allowed by ClickUtils.canClick(), finishes the activity and starts the
        // falling fragment.
        mViewModel.signFlagLiveData.observe(this) {
            if (!ClickUtils.canClick()) return@observe
            if (it) {
                activity?.finish()
                BaseReplaceFragmentActivity.startFragment(RedEnvelopRainFallingFragment(), activity)
            }
        }
        (activity as BaseReplaceFragmentActivity).finishLiveData.observe(this) {
            // Each value on the host's finishLiveData posts SignEvent(false) on the default
            // EventBus. The cast above needs the host to be a BaseReplaceFragmentActivity.
            Log.e("gaohua", "finish----execute--")
            EventBus.getDefault().post(SignEvent(false))
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_red_envelop_rain_sign
    }

    /**
     * Counts from 0 to targetValue over duration on an accelerating curve. The format is %1$01.2f
     * for a Float target and %1$01.0f otherwise, so 1.5 shows as "1.50" and 5 as "5".
     */
    private fun animateMoney(animTv: TextView, targetValue: Number, duration: Long) {
        valueAnimator = ValueAnimator.ofFloat(0f, targetValue.toFloat()).setDuration(duration)
        val numberType = when (targetValue) {
            is Float -> "2"
            else -> "0"
        }
        val formatTxt = "%1$01.${numberType}f"
        valueAnimator?.interpolator = AccelerateInterpolator()
        valueAnimator?.addUpdateListener { animation ->
            val value = animation.animatedValue
            animTv.setText(String.format(formatTxt, value))
            //动画完成后,跳转下一流程
            if (String.format(formatTxt, targetValue.toFloat()) == (animTv.text.toString())) {
                // The end is found when the shown text matches the formatted target. With no
                // decimals %.0f rounds, so a target of 5 matches at 4.5, before the last frame.
                valueAnimator?.cancel()
                activity?.finish()
                BaseReplaceFragmentActivity.startFragment(RedEnvelopRainSignFragment(), activity)
            }
        }
        valueAnimator?.start()
    }

    /**
     * Cancelling stops the listener from writing to moneyTv or finishing the activity once the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
        valueAnimator?.cancel()
        valueAnimator?.addUpdateListener(null)
    }
}
