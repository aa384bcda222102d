/*
 * Runs one rain round and then picks its result dialog. The start tap asks the view model to use a
 * chance, and the answer starts the countdown and the envelope drops. A countdown value below zero
 * ends the round and asks for the coin update. The update's answer asks for the withdraw info, and
 * that answer chooses one of four dialogs. Closing any dialog stores the round's coins and
 * finishes the activity.
 */
package com.garrilix.jxjb.redenveloprain.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.garrilix.common.bean.RedUpdateInfoBean
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.jxjb.redenveloprain.viewmodel.RedEnvelopRainFallingViewModel
import com.garrilix.jxjb.ui.dialog.RedFallResultCoinDialog
import com.garrilix.jxjb.ui.dialog.RedFallResultCoinDiffDialog
import com.garrilix.jxjb.ui.dialog.RedWaitFirstWithdrawDialog
import com.garrilix.jxjb.ui.dialog.RedWaitWithdrawDialog
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentRedEnvelopRainFallingBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.aspectj.lang.JoinPoint
import unnamed.KvStore

/**
 * The red-envelope rain game: a round uses one chance, envelopes fall for the stored fall time and
 * each one caught adds coins (a round gives at most the info's maximumAvailable). When the time is
 * up the coins are sent and the result dialog shows what they bring toward the 100 yuan withdraw.
 */
class RedEnvelopRainFallingFragment :
    BaseVmDbFragment<RedEnvelopRainFallingViewModel, FragmentRedEnvelopRainFallingBinding>() {

    /**
     * Holds the pending envelope drops; endRound and onDestroyView clear all its callbacks so that
     * no drop runs after them.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * While true, start taps are ignored; while false, dropEnvelope and catchEnvelope do nothing.
     * It also lets endRound run only once per round.
     */
    private var playing = false
    /**
     * Kept so that onDestroyView can dismiss a dialog that is still open.
     */
    private var resultDialog: BasePopupView? = null

    override fun layoutId(): Int = R.layout.fragment_red_envelop_rain_falling

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.closeIv.setOnClickListener { activity?.finish() }
        mDatabind.startTv.setOnClickListener {
            // The tap only asks; the round starts when the consume answer arrives in
            // createObserver.
            if (!playing) mViewModel.requestRedFallConsume()
        }
        mDatabind.coinTv.text = "0"
        mViewModel.requestRedFallInfo()
    }

    override fun createObserver() {
        mViewModel.redFallInfoLiveData.observe(this) {
            mDatabind.remainTv.text = "剩余${it.remain}次机会"
            // Start stays disabled when no chance is left.
            mDatabind.startTv.isEnabled = it.remain > 0
        }
        mViewModel.redFallConsumeLiveData.observe(this) {
            mDatabind.remainTv.text = "剩余${it.remain}次机会"
            startRound()
        }
        mViewModel.countDownLiveData.observe(this) {
            // The view model signals the end with a negative value; other values are seconds left.
            if (it < 0) endRound() else mDatabind.timeTv.text = "${it}s"
        }
        mViewModel.redUpdateLiveData.observe(this) { onCoinsUpdated(it) }
        mViewModel.redWithdrawLiveData.observe(this) { showResult(it) }
    }

    private fun startRound() {
        playing = true
        // The total is reset before the countdown starts, so every round's cap in catchEnvelope
        // starts from zero.
        mViewModel.totalCoin = 0
        mDatabind.coinTv.text = "0"
        mDatabind.startTv.visibility = View.GONE
        mViewModel.startCountDown()
        dropEnvelope()
    }

    /** Drops one envelope now and schedules the next while the round lasts. */
    private fun dropEnvelope() {
        // A drop that was posted before the view was destroyed stops here.
        if (!playing || view == null) return
        val field = mDatabind.rainLayout
        val size = ScreenUtils.dp2px(context, 48f)
        val envelope = ImageView(context)
        envelope.setImageResource(R.mipmap.red_fall_envelope)
        // This is the bound for the left margin, which keeps the envelope inside the field. A 1080
        // px field with 144 px envelopes gives margins 0..935. Before layout (width 0), the bound
        // falls back to the envelope size.
        val width = if (field.width > size) field.width - size else size
        val params = FrameLayout.LayoutParams(size, size)
        params.leftMargin = mViewModel.random.nextInt(width)
        field.addView(envelope, params)
        envelope.setOnClickListener {
            field.removeView(envelope)
            catchEnvelope()
        }
        val height = if (field.height > 0) field.height else ScreenUtils.getScreenHeight(context)
        // Each envelope falls linearly in 2 s, from just above the top to the bottom. Before
        // layout, the screen height is used as the bottom.
        ObjectAnimator.ofFloat(envelope, View.TRANSLATION_Y, -size.toFloat(), height.toFloat()).apply {
            duration = 2000L
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    field.removeView(envelope)
                }
            })
            start()
        }
        // Each drop schedules the next one 400 ms later, and that drop checks playing again.
        handler.postDelayed({ dropEnvelope() }, 400L)
    }

    /** One envelope's coins, never past the round's maximum. */
    private fun catchEnvelope() {
        if (!playing) return
        // With no info loaded, max is 0 and nothing is added.
        val max = mViewModel.redFallInfoLiveData.value?.maximumAvailable ?: 0
        val left = max - mViewModel.totalCoin
        if (left <= 0) return
        // Each catch adds 1..COINS_PER_ENVELOPE coins, cut to what is left. With max 100 and 90
        // already caught, a roll of 25 adds 10.
        mViewModel.totalCoin += minOf(left, 1 + mViewModel.random.nextInt(COINS_PER_ENVELOPE))
        mDatabind.coinTv.text = mViewModel.totalCoin.toString()
    }

    private fun endRound() {
        // Later negative countdown values after the first are ignored here.
        if (!playing) return
        playing = false
        handler.removeCallbacksAndMessages(null)
        mDatabind.rainLayout.removeAllViews()
        mDatabind.timeTv.text = "0s"
        // The answer comes to onCoinsUpdated through redUpdateLiveData.
        mViewModel.requestRedFallCoinUpdate(0)
    }

    /** The coins are in: the rain's money decides which result shows. */
    private fun onCoinsUpdated(info: RedUpdateInfoBean) {
        // The update's content is not used; it only triggers the withdraw info, whose answer
        // reaches showResult.
        mViewModel.requestRedWithdrawInfo()
    }

    private fun showResult(info: RedWithdrawInfoBean) {
        val gap = WITHDRAW_MONEY - info.money
        // The gap is in coins, rounded up. The 1e-6 absorbs floating error: money 99.9995 gives
        // 5.00000000002 coins, which becomes 5 rather than 6.
        val gapCoins = Math.ceil(gap * GOLD_PER_YUAN - 1e-6).toInt()
        // Order matters: a reached withdraw gives gapCoins ≤ 0, which would also pass the wait
        // check. Money 99.9995 waits for 5 coins, 99.995 (50 coins) shows the diff dialog, and 50
        // shows the finish dialog.
        when {
            gap <= 0.0 -> showCoinResultDiffFirstDialog()
            gapCoins < WAIT_COINS -> showWaitWithdrawResultDialog(gapCoins)
            info.money >= 99.99 -> showCoinDiffResultDialog()
            else -> showCoinFinishResultDialog()
        }
    }

    /**
     * Each public show method runs its static body with a null join point; the closure classes
     * call the same bodies with the fragment and a join point.
     */
    fun showCoinFinishResultDialog() = showCoinFinishResultDialogBody(this, null)

    fun showCoinDiffResultDialog() = showCoinDiffResultDialogBody(this, null)

    fun showCoinResultDiffFirstDialog() = showCoinResultDiffFirstDialogBody(this, null)

    fun showWaitWithdrawResultDialog(amount: Int) = showWaitWithdrawResultDialogBody(this, amount, null)

    private fun show(dialog: BasePopupView) {
        val context = activity ?: return
        // Outside taps do not close the dialog, so only its done callback ends the page.
        resultDialog = XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(dialog)
        dialog.show()
    }

    /** After a result: back to the rain page, which loads its info again. */
    private fun onResultDone() {
        // Stores the round's total under "red_fall_coin" before the activity closes.
        KvStore.putInt("red_fall_coin", mViewModel.totalCoin)
        activity?.finish()
    }

    override fun onDestroyView() {
        // Stops the round the same way endRound does, and also cancels the view model's countdown
        // so it cannot end a round with no view.
        playing = false
        handler.removeCallbacksAndMessages(null)
        mViewModel.countDownTimer?.cancel()
        resultDialog?.dismiss()
        super.onDestroyView()
    }

    companion object {
        /**
         * Exclusive bound of the random roll, so each envelope is worth 1..30 coins.
         */
        private const val COINS_PER_ENVELOPE = 30
        private const val WITHDRAW_MONEY = 100.0
        private const val GOLD_PER_YUAN = 10000

        /** Fewer coins than this short of the withdraw: the withdraw waits for them. */
        private const val WAIT_COINS = 10

        /** The coins caught and the money they make toward the withdraw. */
        @JvmStatic
        fun showCoinFinishResultDialogBody(fragment: RedEnvelopRainFallingFragment, joinPoint: JoinPoint?) {
            // Every body returns without an activity; each dialog's done callback goes to
            // onResultDone.
            val activity = fragment.activity ?: return
            val money = fragment.mViewModel.redWithdrawLiveData.value?.money ?: 0.0
            fragment.show(RedFallResultCoinDialog(activity, fragment.mViewModel.totalCoin,
                String.format("%.2f元", money)) { fragment.onResultDone() })
        }

        /** The coins caught and the coins still missing, once the money is 99.99 or more. */
        @JvmStatic
        fun showCoinDiffResultDialogBody(fragment: RedEnvelopRainFallingFragment, joinPoint: JoinPoint?) {
            val activity = fragment.activity ?: return
            val money = fragment.mViewModel.redWithdrawLiveData.value?.money ?: 0.0
            // Rounds like showResult: money 99.995 gives 50 coins.
            val diff = Math.ceil((WITHDRAW_MONEY - money) * GOLD_PER_YUAN - 1e-6).toInt()
            fragment.show(RedFallResultCoinDiffDialog(activity, fragment.mViewModel.totalCoin,
                "${diff}金币") { fragment.onResultDone() })
        }

        /** The 100 yuan is reached: the first withdraw waits to be paid. */
        @JvmStatic
        fun showCoinResultDiffFirstDialogBody(fragment: RedEnvelopRainFallingFragment, joinPoint: JoinPoint?) {
            val activity = fragment.activity ?: return
            fragment.show(RedWaitFirstWithdrawDialog(activity) { fragment.onResultDone() })
        }

        /** Only [amount] coins short: the withdraw waits for them. */
        @JvmStatic
        fun showWaitWithdrawResultDialogBody(fragment: RedEnvelopRainFallingFragment, amount: Int, joinPoint: JoinPoint?) {
            val activity = fragment.activity ?: return
            fragment.show(RedWaitWithdrawDialog(activity, amount) { fragment.onResultDone() })
        }
    }
}
