/*
 * Runs a prize-wheel screen where each draw is paid for by watching an ad. Page data from the view
 * model sets the draw button's state, and a cooldown timer reloads the page when it runs out. A
 * click shows an ad. EventBus events from that ad lock the button and call resetState. The result
 * in resultData is stored in lotteryResult and spins the wheel. When the wheel stops, the award
 * dialog opens, and its callbacks either claim the prize through drawPrize or first ask for
 * another rewarded video. The awardData observer then reacts to the claimed prize and reloads the
 * page.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.PropAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentAnswerLotteryBinding
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryGoldDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryPdRetainDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryRetainDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.widget.wheelsurfview.RotateListener
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdLoadCallback
import unnamed.EventTracker
import unnamed.KvStore
import unnamed.RewardVideoHelper
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper

class AnswerLotteryFragment : BaseDbFragment<AnswerLotteryViewModel, FragmentAnswerLotteryBinding>(), RotateListener {

    /**
     * Latest draw result. It is set in dealWithGetRewardSuccess and read by the award dialog, the
     * ContinueEvent handler and the awardData observer; dealWithDoubleReward changes it in place.
     */
    private var lotteryResult:AnswerLotteryResultBean? = null
    /**
     * Kept so showAwardDialog can dismiss a popup that is still showing before opening a new one,
     * for example when the doubled reward reopens it.
     */
    private var awardDialog: BasePopupView? = null

    /**
     * Latest page data, null until the first load; onDrawClick reads is_not_skip_ad from it to
     * choose which ad to show.
     */
    private var pageBean: AnswerLotteryPageBean? = null

    private var countDownTimer: CountDownTimer? = null
    /**
     * cd_time of the running countdown, or -1 when none runs, so a reload that reports the same
     * cd_time does not restart the timer.
     */
    private var lastCdTime:Int = -1

    /**
     * The first callback does nothing and the second reopens the award dialog; the award dialog
     * opens this one for jp_pos 7.
     */
    private fun showPdRetainDialog() {
        val builder = XPopup.Builder(mActivity)
        builder.dismissOnBackPressed(false)  // 返回键不消失
        builder.dismissOnTouchOutside(false) // 点击空白不消失
        val dialog = AnswerLotteryPdRetainDialog(mActivity, 0, {

        }, {
            showAwardDialog()
        })
        builder.asCustom(dialog)
        dialog.show()
    }

    private fun showAwardDialog() {

        if(isFragmentInvalid()) return

        val data = lotteryResult
        if (data == null) return

        if(awardDialog?.isShow == true){
            awardDialog?.dismiss()
        }

        val builder = XPopup.Builder(mActivity)
        builder.dismissOnBackPressed(false)  // 返回键不消失
        builder.dismissOnTouchOutside(false) // 点击空白不消失
        // Every callback first checks is_double == 1 with jp_pos 4, 6 or 8. The first callback
        // then opens the retain dialog, and the third asks for a video with AD_REWARD_OK.
        // Otherwise, the first callback claims jp_pos 2 or 7 through drawPrize and goes back for 1
        // unless the KvStore flag is set. The second and third open the Pd retain dialog for 7.
        // Example: jp_pos 6 with is_double 0 does nothing in the second and third callbacks.
        val dialog = AnswerLotteryGoldDialog(mActivity, data, {
            if(data.is_double == 1 && (data.jp_pos == 4 || data.jp_pos == 6 || data.jp_pos == 8)) {
                showRetainDialog()
            }else{
                if(data.jp_pos == 2){
                    mViewModel.drawPrize(data.jp_str, data.is_double.toString())
                }else if(data.jp_pos == 1){
                    val guided = KvStore.getBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", false)
                    if(!guided){
                        goBack()
                    }
                }else if(data.jp_pos == 7){
                    mViewModel.drawPrize(data.jp_str, data.is_double.toString())
                }
            }
        }, {

            if(data.is_double == 1 && (data.jp_pos == 4 || data.jp_pos == 6 || data.jp_pos == 8)) {
                showRetainDialog()
            }else{
                if(data.jp_pos == 7){
                    showPdRetainDialog()
                }
            }
        }, {
            if(data.is_double == 1 && (data.jp_pos == 4 || data.jp_pos == 6 || data.jp_pos == 8)) {
                requestRewardVideo(BindEventConstants.AD_REWARD_OK)
            }else{
                if(data.jp_pos == 7){
                    showPdRetainDialog()
                }
            }
        })
        builder.asCustom(dialog)
        // Stored so the next showAwardDialog call can dismiss it.
        awardDialog = dialog
        dialog.show()
    }

    private fun showRetainDialog() {
        val builder = XPopup.Builder(mActivity)
        builder.dismissOnBackPressed(false)  // 返回键不消失
        builder.dismissOnTouchOutside(false) // 点击空白不消失
        // The first callback does nothing; the second asks for a rewarded video tagged
        // AD_REWARD_OK, which onEvent(ContinueEvent) checks before calling drawPrize.
        val dialog = AnswerLotteryRetainDialog(mActivity, {

        }, {
            requestRewardVideo(BindEventConstants.AD_REWARD_OK)
        })
        builder.asCustom(dialog)
        dialog.show()
    }

    private fun requestRewardVideo(action: Int) {
        val adPresenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
        // Module type 5000 is the value onEvent(ContinueEvent) checks; the action passed in
        // selects its branch there.
        val helper = RewardVideoHelper(mActivity, 5000)
        helper.callback = null
        helper.setTaskInfo(action, "", "")
        adPresenter.loadAd(mActivity, helper.getModuleType(), AdLoadCallback(helper))
    }

    // 转盘开始转动时回调
    override fun rotateBefore(view: ImageView?) {

    }

    // 转盘开始转动的时候 执行该回调方法
    override fun rotating(valueAnimator: ValueAnimator?) {

    }

    // 转盘停止转动的时候 执行该回调方法
    override fun rotateEnd(position: Int, des: String?) {
        // lotteryResult was set before startRotate, so the dialog shows the prize the wheel landed
        // on.
        showAwardDialog()
    }

    override fun createObserver() {
        mViewModel.pageData.observe(viewLifecycleOwner){
            showPageView(it)
        }
        mViewModel.errorData.observe(viewLifecycleOwner){
            ToastUtils.show(it.errMsg)
            goBack()
        }
        // Stores the result and spins the wheel, then reloads page data after 300 ms so counts and
        // cooldown are refreshed.
        mViewModel.resultData.observe(viewLifecycleOwner){
            dealWithGetRewardSuccess(it)
            GlobalScope.launch {
                delay(300)
                loadData()
            }
        }

        mViewModel.awardData.observe(viewLifecycleOwner){
            if(isFragmentInvalid()) return@observe
            // Branches on the stored result, not on the value observed.
            lotteryResult?.let {
                when(it.jp_pos){
                    2->{
                        showTipToast("时间加速包已生效，系统能量恢复时\n间提升1倍。")
                    }
                    4, 6, 8->{
                        // Acts only while is_double is 1, reopening the award dialog with doubled
                        // energy.
                        dealWithDoubleReward(it)
                    }
                    7->{
                        goBack()
                    }
                }
            }

            // jp_pos 7 skips the reload because goBack has already left the screen.
            if(lotteryResult?.jp_pos != 7) {
                GlobalScope.launch {
                    delay(300)
                    loadData()
                }
            }
        }


    }


    override fun initData() {
        loadData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val activity = activity
        activity?.let {
            StatusBarHelper.makeTranslucent(it)
            ViewHeightHelper.setViewHeight(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(it))
            val adPresenter = AdPresenter.getInstance(it)
        }
        mDatabind.viewModel = mViewModel
        mDatabind.lifecycleOwner = this
        // The wheel reports back through rotateEnd, which opens the award dialog.
        mDatabind.wheelView.setRotateListener(this)
        mDatabind.btnDraw.setOnClickListener { onDrawClick() }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_answer_lottery
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers live as long
        // as the fragment; each checks isFragmentInvalid before touching views.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here so onTick and onFinish no longer run after destroy.
        countDownTimer?.cancel()
        countDownTimer = null
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ContinueEvent?) {

        if(isFragmentInvalid()) return
        if (event == null) return

        // Type 5000 matches the RewardVideoHelper built in requestRewardVideo.
        if (event.type == 5000) {
            if (event.action == BindEventConstants.AD_REWARD_OK) {
                val data = lotteryResult
                if(data != null){
                    // Claims the stored prize; is_double goes to drawPrize as a string such as
                    // "1".
                    mViewModel.drawPrize(data.jp_str, data.is_double.toString())
                }
            }
            else if (event.action == BindEventConstants.AD_REWARD_CLICK) {
                // Locks the button in its gray state before resetState, the same as the
                // RewardEvent 1052 branch.
                mDatabind.btnDraw.isEnabled = false
                mDatabind.btnDraw.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
                mDatabind.ivVideoIcon.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
                mDatabind.cardDraw.strokeColor = Color.parseColor("#838080")

                mViewModel.btnText.setValue("看视频抽奖励")

                mViewModel.resetState()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the prop ad is shown again each time the screen returns.
        showPrizePropAd()
    }

    fun goBack() {
        mActivity.onBackPressed()
    }

    fun onDrawClick() {
        // The draw starts only when ClickUtils.check passes for key "clickLottery" with 1000.
        if (ClickUtils.check("clickLottery", 1000)) {
            // is_not_skip_ad true shows the AdPresenter video at position 1052, which the
            // RewardEvent handler checks; otherwise a rewarded video tagged AD_REWARD_CLICK.
            if (pageBean?.is_not_skip_ad == true) {
                showAd(1052)
            }else{
                requestRewardVideo(BindEventConstants.AD_REWARD_CLICK)
            }
            // Persisted click count plus one picks the tracking label. For example, a stored 2
            // becomes 3 and is logged as "点击抽奖3次及以上". Nothing here resets it.
            var pointCount = KvStore.getInt("KEY_CLICK_WIN_ANSWER_LOTTERY_COUNT", 0) + 1
            EventTracker.track(
                AppConstants,
                "1000yuan-answerpage",
                "lottery-button-click",
                when(pointCount){
                    1->"点击抽奖1次"
                    2->"点击抽奖2次"
                    else->"点击抽奖3次及以上"
                }
            )
            KvStore.putInt("KEY_CLICK_WIN_ANSWER_LOTTERY_COUNT", pointCount)
        }
    }

    // ###################################################################
    // #                              广告                                #
    // ###################################################################
    private fun showAd(position: Int) {
        val adPresenter = AdPresenter.getInstance(mActivity)
        adPresenter.showVideoAd(mActivity, position)
    }

    // ###############################  激励  ##############################
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RewardEvent?) {

        if(isFragmentInvalid()) return
        if (event == null) return

        // 1052 matches the position passed to showAd in onDrawClick.
        if(event.code == 1052){
            mDatabind.btnDraw.isEnabled = false
            mDatabind.btnDraw.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
            mDatabind.ivVideoIcon.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
            mDatabind.cardDraw.strokeColor = Color.parseColor("#838080")

            mViewModel.btnText.setValue("看视频抽奖励")
            mViewModel.resetState()
        }
    }

    // ###############################  数据加载  ##############################
    private fun loadData(){
        mViewModel.loadLottery()
    }

    // 处理抽奖成功
    private fun dealWithGetRewardSuccess(data: AnswerLotteryResultBean?){
        // Assigned even when null, so later dialogs and claims find no result.
        lotteryResult = data
        if(data != null){
            // Sets energy by wheel position: 4 gives 1, 6 gives 10 and 8 gives 5. Other positions
            // keep the value they arrived with. A doubled 6 ends at 20.
            when(data.jp_pos){
                4 ->{
                    data.energy = 1
                }
                6 ->{
                    data.energy = 10
                }
                8 ->{
                    data.energy = 5
                }
            }
            mDatabind.wheelView.startRotate(data.jp_pos)
        }
    }

    private fun dealWithDoubleReward(data:AnswerLotteryResultBean){

        if(data.is_double == 1) {
            // is_double is cleared before reshowing, so the reopened dialog takes the non-double
            // branches and energy doubles only once.
            data.is_double = 0
            data.energy *= 2
            showAwardDialog()
        }
    }

    private fun showPageView(data: AnswerLotteryPageBean?){
        if(data == null) {
            ToastUtils.show("获取数据失败！")
            goBack()
            return
        }

        pageBean = data
        mViewModel.cjCountText.setValue("(${data.cj_surplus_count}次)")
        mViewModel.remainText.setValue("今日还剩余${data.cj_surplus_count}次机会")

        // Three states: cooldown with draws left, ready to draw, or no draws left.
        if(data.cd_time > 0 && data.cj_surplus_count > 0) {
            mDatabind.btnDraw.isEnabled = false
            mDatabind.btnDraw.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
            mDatabind.ivVideoIcon.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
            mDatabind.cardDraw.strokeColor = Color.parseColor("#838080")
            // A reload that reports the same cd_time keeps the running countdown instead of
            // starting it over.
            if(lastCdTime != data.cd_time) {
                lastCdTime = data.cd_time

                countDownTimer?.cancel()
                // Runs cd_time seconds and ticks every second. Integer division floors the label,
                // so 29500 ms shows "29s后可抽".
                countDownTimer = object : CountDownTimer(lastCdTime * 1000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {

                        if(isFragmentInvalid()) return

                        val sec = (millisUntilFinished / 1000).toInt()
                        mViewModel.btnText.setValue("${sec}s后可抽")
                    }

                    override fun onFinish() {
                        countDownTimer?.cancel()
                        // Clearing lastCdTime lets the next page data start a fresh timer even
                        // with an equal cd_time; the page reloads after 300 ms.
                        lastCdTime = -1
                        GlobalScope.launch {
                            delay(300)
                            loadData()
                        }
                    }

                }
                countDownTimer?.start()
            }
        }
        // 可抽奖倒计时结束
        else if(data.cd_time == 0 && data.cj_surplus_count > 0){
            // Ready: clears the cooldown marker, stops any timer and enables the button in its
            // yellow state.
            lastCdTime = -1
            countDownTimer?.cancel()
            mDatabind.btnDraw.isEnabled = true
            mDatabind.btnDraw.setBackgroundResource(R.mipmap.answer_lottery_btn)
            mDatabind.ivVideoIcon.setImageResource(R.mipmap.answer_lottery_icon_video_yellow)
            mDatabind.cardDraw.strokeColor = Color.parseColor("#AA6929")
            mViewModel.btnText.setValue("看视频抽奖励")
        }
        // 无次数
        else{
            // Reached when cj_surplus_count is 0 or less, or when cd_time is negative with draws
            // left; lastCdTime is not reset here.
            countDownTimer?.cancel()
            mDatabind.btnDraw.isEnabled = false
            mDatabind.btnDraw.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
            mDatabind.ivVideoIcon.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
            mDatabind.cardDraw.strokeColor = Color.parseColor("#838080")
            mViewModel.btnText.setValue("明日再来")
        }
    }

    private fun showPrizePropAd(){
        // VIP users see no prop ad.
        if(AppConstants.isVipUser()) return
        val adHelper = PropAdPresenter(mActivity)
        adHelper.setConfig(1, "抽奖赢道具")
        adHelper.show(mDatabind.adContainer, mActivity)
    }

    private fun showTipToast(desc:String) {
        // Inflates the tip layout and left-aligns its text so multi-line messages such as the
        // speed-pack notice read naturally.
        val toastView: View = LayoutInflater.from(mActivity).inflate(R.layout.view_toast_tips, null)
        val textView: TextView? = toastView.findViewById(R.id.textView)
        if (textView != null) {
            textView.setText(desc)
            textView.gravity = Gravity.LEFT
        }
        ToastUtils.showCustom(mActivity, toastView)
    }
}
