/*
 * Runs the challenge home screen. Observers on AnswerHomeViewModel LiveData feed updateHomeUi,
 * which caches the home result in homeResult and switches the layout, notice text and timers
 * according to its bmCgStatus value. Three CountDownTimers (remaining time, next life, cgadopt)
 * each re-request the home data when they finish, and that response comes back through the same
 * observer. Visibility is tracked through both onResume and setUserVisibleHint, and the
 * isFirstResume and dataRequested flags make sure the first home request is sent once per created
 * view. Dialogs are XPopup views kept in fields, and their callbacks call back into the view
 * model.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.garrilix.answer.R
import com.garrilix.answer.anim.AnimManager
import com.garrilix.answer.databinding.FramentAnswerHomeBinding
import com.garrilix.answer.databinding.ItemRollingInfoBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.RankDialog
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.appEvents
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.ClickProxy
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.utils.ali.AliAuthHelper
import com.garrilix.common.webview.WebActivity
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.EventTracker
import unnamed.HandlerHelper
import unnamed.KvStore
import unnamed.SingleClickUtils
import unnamed.SoundPlayer
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper
import unnamed.dp

/**
 * 闯关答题首页
 */
class AnswerHomeFragment : BaseVmDbFragment<AnswerHomeViewModel, FramentAnswerHomeBinding>(), ClickProxy {

    // ---------- 弹窗视图 ----------
    private var rankDialog: BasePopupView? = null
    /**
     * The rank, withdraw, sign-in and security dialogs are built on first use and reused. The
     * energy, result and limited-activity dialogs are rebuilt on each show, and the game-task
     * dialog is rebuilt once it has been dismissed.
     */
    private var withdrawDialog: BasePopupView? = null
    private var energyOverDialog: BasePopupView? = null
    private var resultDialog: BasePopupView? = null
    private var signInDialog: BasePopupView? = null
    private var limitedActivityDialog: BasePopupView? = null
    private var securityDialog: BasePopupView? = null
    private var gameTaskDialog: BasePopupView? = null

    /** 闯关剩余时间倒计时 */
    private var remainingTimer: CountDownTimer? = null

    /** 下次体力恢复倒计时 */
    private var nextLiveTimer: CountDownTimer? = null
    /**
     * Starts at the full next-life duration and is updated on every tick of nextLiveTimer to the
     * milliseconds still left.
     */
    private var nextLiveTimeMillis = 0L

    /** cgadopt 倒计时 */
    private var adoptTimer: CountDownTimer? = null

    // ---------- 动画 ----------
    private var redAnimManager: AnimManager? = null
    /**
     * Built on first play and reused afterwards. stopAllAnims stops all three managers together.
     */
    private var animImgManager: AnimManager? = null
    private var iconAnimManager: AnimManager? = null

    // ---------- 首页接口缓存 ----------
    private var homeResult: AnswerHomeBean.Result? = null
    /**
     * Copied from cgingInfo.sjjsb_time only while bmCgStatus is 2. When nextLiveTimer was started
     * with sjjsb > 0, it drops by one on each tick until it reaches 0.
     */
    private var sjjsbTime = 0

    // ---------- 业务标志 ----------
    private var firstLoad = true
    private var isFirstResume = true          // 用于处理 Fragment 第一次可见的逻辑
    /**
     * Set before leaving for another screen (wallet, AnswerQYActivity, AnswerIdiomNewFragment).
     * The next onResume uses it to re-request the home data once and then clears it.
     */
    private var refreshOnResume = false
    /**
     * Makes onBecomeVisible request the home data only once per view. It is reset in onCreateView,
     * so a recreated view requests again.
     */
    private var dataRequested = false
    /**
     * Set when the first successful home load opened a challenge entry instead of requesting the
     * sign-in list. The result dialog's second callback or the limited-activity dialog's onConfirm
     * then requests the sign-in list once and clears it.
     */
    private var needsRefetch = false
    /**
     * Set by remainingTimer when it finishes. The next home update whose remainingTime is 0 or
     * missing uses it, so the follow-up step runs once per finished countdown.
     */
    private var pendingRefresh = false
    /**
     * Not reset in onCreateView, so the choice between a challenge entry and the sign-in list is
     * made once per fragment instance, not once per view.
     */
    private var initialDialogShown = false

    // ---------- 1000 元提示动画 ----------
    private var tipAnimator: Animator? = null

    /**
     * True while the fragment has no view. Checked by LiveData observers, timer callbacks and
     * delayed posts that can arrive after onDestroyView, before they touch mDatabind.
     */
    private val isViewDestroyed get() = view == null

    /**
     * Returns a new builder from DialogUtils on every call, so settings on one dialog do not carry
     * over to the next.
     */
    private fun popupBuilder() = DialogUtils.getPopupBuilder(requireContext())

    override fun createObserver() {

        // homeResult must be assigned before updateHomeUi runs, because that method reads the
        // field rather than its argument for every branch. The refresh spinner is cleared on every
        // response, successful or not.
        mViewModel.answerHome.observe(this) {
            mDatabind.srlRefresh.isRefreshing = false
            mDatabind.setViewModel(it)
            homeResult = it?.data
            updateHomeUi(it)
        }

        // A signupStatus of "1" sets bmCgStatus to 2 on the cached result before the refreshed
        // data arrives. This way the start animation's end listener, which reads homeResult, opens
        // AnswerQYActivity.
        mViewModel.signupStatus.observe(this) { status ->
            if (isViewDestroyed) return@observe
            if (status == "1") {
                limitedActivityDialog?.dismiss()
                homeResult?.bmCgStatus = 2
                mViewModel.requestAnswerHome()
                playStartAnimation(mDatabind.includeHomeTopBar.ivStartAnim)
            }
        }

        // The dialog is skipped when signed_finish is true, or when the first daily_gold entry
        // marked is_today has is_signed 1. Otherwise the whole unfiltered daily_gold list is
        // handed to the dialog.
        mViewModel.answerSignIn.observe(this) { entity ->
            if (isViewDestroyed || entity == null) return@observe
            if (entity.signed_finish == true) return@observe
            val dailyGoldList = entity.daily_gold
                ?.mapNotNull { if (it.is_today == true) it else null }
            if (!dailyGoldList.isNullOrEmpty() && dailyGoldList[0].is_signed == 1) return@observe
            showSignInDialog(entity.daily_gold)
        }

        // A null result or a missing view both show the failure toast. On success the sign-in
        // dialog closes, the home data is refreshed, the scroll view returns to the top and the
        // red animation plays from ivSignIcon.
        mViewModel.signInResult.observe(this) {
            if (isViewDestroyed || it == null) {
                ToastHelper.showToast("签到失败！")
            } else {
                signInDialog?.dismiss()
                mViewModel.requestAnswerHome()
                mDatabind.scrollView.smoothScrollTo(0, 0)
                playRedAnimation(mDatabind.ivSignIcon)
            }
        }

        mViewModel.rollingResult.observe(this) {
            if (isViewDestroyed || it == null) return@observe
            showRollingInfo(it)
        }

        // bm_cg_status 5 opens the result dialog with type 1, and 2 opens it with type 0. Any
        // other value shows nothing.
        mViewModel.answerResult.observe(this) {
            if (isViewDestroyed || it == null) return@observe
            when (it.bm_cg_status) {
                5 -> showChallengeResultDialog(1)
                2 -> showChallengeResultDialog(0)
            }
        }

        // A null auth_url is passed as an empty string. Only the success callback does anything:
        // it refreshes the home data. The failure callback is empty.
        mViewModel.alipayAuth.observe(this) {
            if (isViewDestroyed || it == null || activity == null) return@observe
            AliAuthHelper.authenticate(
                requireActivity(),
                it.auth_url ?: "",
                { mViewModel.requestAnswerHome() },
                {}
            )
        }

        // The energy dialog is dismissed even when the response is null. On success the lives
        // label is written at once from the response, before the refreshed home data replaces it.
        mViewModel.takeLives.observe(this) {
            energyOverDialog?.dismiss()
            if (it != null) {
                mDatabind.includeHomeTopBar.tvLives.text = it.lives.toString()
                mViewModel.requestAnswerHome()
                playIconAnimation(mDatabind.ivSignIcon)
                ToastHelper.showToast("免费领能量成功")
            }
        }

        // The withdraw dialog closes on both outcomes. Only true shows the success toast and hides
        // gpNoWithdraw.
        mViewModel.withdrawStatus.observe(this) {
            if (isViewDestroyed) return@observe
            withdrawDialog?.dismiss()
            if (it) {
                ToastHelper.showToast(getString(R.string.apply_withdraw_success))
                mDatabind.gpNoWithdraw.gone()
            }
        }

        // Marks the cached result as phone-bound, so a later click on the result dialog goes
        // straight to the withdraw dialog instead of security verification.
        mViewModel.bindPhoneResult.observe(this) {
            if (it) {
                homeResult?.bind_phone = true
                securityDialog?.dismiss()
                showWithdrawDialog()
            }
        }

        // After a login both the answer result and the home data are re-requested. The result
        // observer may then open the result dialog.
        appEvents().userLoginEvent.observeInFragment(this) {
            if (it == true) {
                mViewModel.requestAnswerResult()
                mViewModel.requestAnswerHome()
            }
        }
    }

    override fun initData() {
        // The layout's data binding calls RankingClickHandler.onRankingClick and routes clicks
        // through this fragment as ClickProxy.
        mDatabind.setRankingClickHandler(RankingClickHandler())
        mDatabind.clickProxy = this
    }

    /**
     * The music icon reflects the stored KEY_OPEN_ANSWER_MUSIC flag, which defaults to true when
     * it has never been set.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.includeBg.root.setBackgroundColor(Color.WHITE)
        initStatusBar()
        mDatabind.includeHomeTopBar.ivMusic.setImageResource(
            if (KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
                R.mipmap.icon_open_vioce else R.mipmap.icon_close_vioce
        )
        initClickEvents()
        initAnimators()
    }

    override fun onReload() {
        // Reload is dropped when ClickUtils.tryRankClick() returns false.
        if (!ClickUtils.tryRankClick()) return
        mViewModel.requestAnswerHome()
    }

    override fun layoutId() = R.layout.frament_answer_home

    /**
     * Resets the per-view flags, so that a recreated view requests data again, plays music on its
     * first load and runs onBecomeVisible on its first onResume.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // 视图重建时重置首次加载相关标志位
        dataRequested = false
        isFirstResume = true
        firstLoad = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Timers and the tip animator are cancelled here so they do not keep running against a binding
     * whose view is gone.
     */
    override fun onDestroyView() {
        cancelRemainingTimer()
        cancelNextLiveTimer()
        cancelAdoptTimer()
        tipAnimator?.cancel()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // 仅在数据已加载过的情况下才停止音乐
        if (homeResult != null) {
            EventTracker.onPageStopped(null, "cghomepage_view")
            SoundPlayer.pauseDatiMusic()
        }
    }

    /**
     * On the first resume while the hint is visible, onBecomeVisible runs. On later resumes only
     * the music and the rolling flipper are restarted. isFirstResume is cleared after both checks,
     * so their order matters.
     */
    override fun onResume() {
        super.onResume()
        // 页面从后台返回时，如果数据已加载且用户可见，恢复播放音乐
        if (!isFirstResume && userVisibleHint && homeResult != null) {
            SoundPlayer.playDatiMusic()
            if (!mDatabind.vfRollingInfo.isFlipping) {
                mDatabind.vfRollingInfo.startFlipping()
            }
        }
        // 用户可见且是第一次 onResume 时，执行可见逻辑
        if (userVisibleHint && isFirstResume) {
            onBecomeVisible()
        }
        if (isFirstResume) isFirstResume = false

        // Set by navigation away from this page, so returning from the wallet or from a challenge
        // screen re-requests the home data once.
        if (refreshOnResume) {
            mViewModel.requestAnswerHome()
            refreshOnResume = false
        }
    }

    /**
     * If the hint changes before the first onResume, the else branch runs even when
     * isVisibleToUser is true. It pauses music and dismisses the sign-in and limited-activity
     * dialogs, and onResume then performs the visible logic.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            EventTracker.onPageResumed(null, "cghomepage_view")
        } else {
            EventTracker.onPageStopped(null, "cghomepage_view")
        }
        // 已完成首次 onResume 且变为可见时，同步音乐状态并执行可见逻辑
        if (!isFirstResume && isVisibleToUser) {
            if (homeResult != null) {
                updateMusicIcon(KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
            }
            onBecomeVisible()
        } else {
            // 否则暂停音乐并关闭弹窗
            SoundPlayer.pauseDatiMusic()
            limitedActivityDialog?.dismiss()
            signInDialog?.dismiss()
        }
    }

    /**
     * 页面可见时的逻辑
     */
    private fun onBecomeVisible() {
        // Called from both onResume and setUserVisibleHint, so page tracking and the
        // challenge-entry check can run on every return to visibility.
        EventTracker.onPageResumed(null, "cghomepage_view")
        trackEvent("cgpg_ready")

        // 首页接口只主动请求一次
        if (!dataRequested) {
            mViewModel.requestAnswerHome()
            dataRequested = true
        }

        // Without cached data nothing below runs. The answerHome observer handles the first
        // display through updateHomeUi.
        if (homeResult == null) return

        // 保证滚轮、挑战入口、音效
        if (!mDatabind.vfRollingInfo.isFlipping) {
            mDatabind.vfRollingInfo.startFlipping()
        }
        // While bmCgStatus is 1, each time the page becomes visible this either requests the
        // answer result or reopens the limited-activity dialog.
        tryShowChallengeEntry()
        SoundPlayer.playDatiMusic()
    }

    // ---------- 动画初始化 ----------

    private fun initAnimators() {
        // 1000元提示的跳动动画
        tipAnimator = AnimatorInflater.loadAnimator(
            context, R.animator.repeat_infinite_rotate_y_10_dp
        )?.also {
            // The animator is created once per view in initView and only started or paused later
            // by setThousandsTipVisible.
            it.setTarget(mDatabind.tvThousandsYuanTip)
        }
    }

    /**
     * When bmCgStatus is 1, the entry dialog or result request takes over and no animation plays.
     * Otherwise the animation's end listener decides where to navigate.
     */
    fun startChallenge() {
        if (tryShowChallengeEntry()) return
        playStartAnimation(mDatabind.includeHomeTopBar.ivStartAnim)
    }

    // ---------- 首页 UI 更新 ----------
    @SuppressLint("SetTextI18n")
    private fun updateHomeUi(it: ApiResult<AnswerHomeBean.Result>?) {
        // Music starts on the first call even when the response status is not SUCCESS, because the
        // firstLoad check comes before the status check.
        if (isViewDestroyed || homeResult == null) return

        if (firstLoad) {
            SoundPlayer.playDatiMusic()
            firstLoad = false
        }

        if (it?.status != Status.SUCCESS) return

        val bmCgStatus = homeResult?.bmCgStatus ?: 0
        // Any state other than 3 clears the stored flag. The flag is set again by the start
        // button, the game-task challenge callback and the refresh branch below.
        if (bmCgStatus != 3) {
            KvStore.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)
        }

        // 首次加载时判断报名弹窗
        if (!initialDialogShown) {
            if (!tryShowChallengeEntry()) {
                mViewModel.requestAnswerSignInList()
            } else {
                needsRefetch = true
            }
            initialDialogShown = true
        }

        // States 3 and 4 hide the rolling notice. Every other state requests the rolling list
        // again on each home refresh and shows the flipper.
        when (homeResult?.bmCgStatus) {
            3 -> mDatabind.vfRollingInfo.gone()
            4 -> mDatabind.vfRollingInfo.gone()
            else -> {
                mViewModel.requestAnswerRollingList()
                mDatabind.vfRollingInfo.visible()
            }
        }

        // 刷新处理
        val remaining = homeResult?.cgingInfo?.remainingTime ?: 0
        // Example: remainingTimer finishes, pendingRefresh is set and the home data is
        // re-requested. If the response has remainingTime 0 and bmCgStatus 3, the flag is stored
        // and the result is requested. For any other state the challenge entry is tried instead.
        // If remainingTime is still above 0, pendingRefresh stays set.
        if (remaining <= 0 && pendingRefresh) {
            pendingRefresh = false
            if ((homeResult?.bmCgStatus ?: 0) == 3) {
                KvStore.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                mViewModel.requestAnswerResult()
            } else {
                tryShowChallengeEntry()
            }
        }

        val lives = homeResult?.live?.lives
        val nextLiveTime = homeResult?.live?.next_live_time
        val sjjsb = homeResult?.cgingInfo?.sjjsb_time ?: 0

        // ---- 顶栏 ----
        mDatabind.includeHomeTopBar.apply {
            tvLives.text = lives.toString()
            tvWithdrawLimit.text = "¥${homeResult?.withdrawalLimit}"
            // A next_live_time of -1 shows "已满". Any other value is formatted as minutes and
            // seconds from seconds.
            tvNextLiveTime.text =
                if (nextLiveTime == -1) "已满" else TimeUtils.formatMinutesSeconds(nextLiveTime?.toLong())
            // sjjsb data is only applied in state 2. In other states the container visibility and
            // sjjsbTime keep whatever they were last set to.
            if (homeResult?.bmCgStatus == 2) {
                sjjsbContainer.visibility = if (sjjsb > 0) View.VISIBLE else View.GONE
                sjjsbTime = sjjsb
            }
        }

        // Example: next_live_time 90 starts a 90000 ms timer. The -1 and 0 cases cancel any
        // running timer instead.
        if (nextLiveTime != -1 && (nextLiveTime ?: 0) > 0) {
            startNextLiveTimer((nextLiveTime ?: 0) * 1000L, sjjsb > 0)
        } else {
            cancelNextLiveTimer()
        }

        // cgadopt is in seconds. For example, 30 shows gpNoWithdraw and starts a 30000 ms timer
        // that hides it again and refreshes the home data.
        val cgadopt = homeResult?.cgadopt ?: 0
        mDatabind.gpNoWithdraw.visibility = if (cgadopt > 0) View.VISIBLE else View.GONE
        if (cgadopt > 0) startAdoptTimer(cgadopt * 1000L)

        // 状态特殊样式
        if (homeResult?.bmCgStatus == 3 || homeResult?.bmCgStatus == 4 || homeResult?.bmCgStatus == 1) {
            val ivStartUp = requireView().findViewById<AppCompatImageView>(R.id.iv_start_up)
            val lp = ivStartUp.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = 36.dp
            ivStartUp.layoutParams = lp
            mDatabind.ivStartBtn.setImageResource(R.mipmap.btn_start_up)
            mDatabind.includePassProgressBar.root.gone()
            mDatabind.tvNoticeInfo.visible()
        }

        when (homeResult?.bmCgStatus) {
            2 -> {
                val ivStartUp = requireView().findViewById<AppCompatImageView>(R.id.iv_start_up)
                val lp = ivStartUp.layoutParams as ConstraintLayout.LayoutParams
                lp.bottomMargin = 25.dp
                ivStartUp.layoutParams = lp
                setThousandsTipVisible(true)
                mDatabind.ivStartBtn.setImageResource(R.mipmap.btn_continue_pass)
                mDatabind.includePassProgressBar.root.visible()
                mDatabind.tvNoticeInfo.gone()
                mDatabind.includePassProgressBar.apply {
                    val info = homeResult?.cgingInfo
                    // cgNum is used directly as the progress value and shown as cgNum/1000. A
                    // missing cgNum becomes 0 for the bar and prints as null in the texts.
                    progressBar.progress = info?.cgNum ?: 0
                    tvRemainTime.text = Html.fromHtml(
                        "剩余时间:<font color='#F0393A'>${TimeUtils.formatDurationText(info?.remainingTime?.toLong())}</font>",
                        0
                    )
                    tvCgNum.text = "${info?.cgNum}/1000"
                    val remainingTime = info?.remainingTime ?: 0
                    // Example: remainingTime 120 starts a 120000 ms timer. Because
                    // startRemainingTimer cancels first, each refresh replaces the countdown
                    // instead of adding another one.
                    if (remainingTime > 0) {
                        startRemainingTimer((info?.remainingTime ?: 0) * 1000L)
                    }
                    tvPassedCount.text =
                        Html.fromHtml("已闯:<font color='#F0393A'>${info?.cgNum}关</font>", 0)
                }
            }
            3 -> {
                setThousandsTipVisible(false)
                val drawRule = homeResult?.drawRule
                mDatabind.tvNoticeInfo.text =
                    if ((drawRule?.money ?: "0").toFloat() > 0) {
                        Html.fromHtml(
                            "再闯<font color='#F0393A'>${drawRule?.num}关，</font>可提现<font color='#F0393A'>${drawRule?.money}元</font>",
                            0
                        )
                    } else {
                        Html.fromHtml(
                            "再赚<font color='#F0393A'>${drawRule?.routine_money}</font>元，即可提现", 0
                        )
                    }
            }
            4 -> {
                setThousandsTipVisible(false)
                val drawRule = homeResult?.drawRule
                mDatabind.tvNoticeInfo.text = Html.fromHtml(
                    "再赚<font color='#F0393A'>${drawRule?.routine_money}</font>元，即可提现", 0
                )
            }
            1 -> {
                setThousandsTipVisible(true)
                mDatabind.tvNoticeInfo.text =
                    Html.fromHtml("报名闯关，最高可得<font color='#F0393A'>1000元</font>", 0)
            }
        }
    }

    // ---------- 1000 元动画 ----------
    private fun setThousandsTipVisible(visible: Boolean) {
        // Only starts the animator when it reports not running. Hiding pauses the animator rather
        // than cancelling it.
        if (visible) {
            mDatabind.tvThousandsYuanTip.visible()
            if (tipAnimator?.isRunning != true) tipAnimator?.start()
        } else {
            mDatabind.tvThousandsYuanTip.gone()
            if (tipAnimator?.isRunning == true) tipAnimator?.pause()
        }
    }

    // ---------- 首页滚动公告 ----------
    private fun showRollingInfo(apiResult: AnswerRollingBean.Result) {
        // The old pages are removed and flipping is stopped before the rebuild, so repeated
        // rolling responses do not pile up pages.
        mDatabind.vfRollingInfo.removeAllViews()
        if (mDatabind.vfRollingInfo.isFlipping) {
            mDatabind.vfRollingInfo.stopFlipping()
        }
        // Only an empty list returns early and leaves the flipper stopped. A null list gives size
        // 0, builds no pages and still calls startFlipping.
        if (apiResult.broadcastList?.isEmpty() == true) return

        val size = apiResult.broadcastList?.size ?: 0
        // This is the ceiling of size / 2, and each page holds two items. Example: 5 items give 3
        // pages holding items [0,1], [2,3] and [4].
        val loop = if (size % 2 == 1) size / 2 + 1 else size / 2
        for (i in 0 until loop) {
            val ll = LinearLayout(context)
            ll.orientation = LinearLayout.VERTICAL
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = 8.dp
            // The size checks let the last page hold a single item when the count is odd.
            if (i * 2 < size) {
                val itemBinding1 = ItemRollingInfoBinding.inflate(layoutInflater)
                itemBinding1.item = apiResult.broadcastList?.get(i * 2)
                ll.addView(itemBinding1.root, lp)
            }
            if (i * 2 + 1 < size) {
                val itemBinding2 = ItemRollingInfoBinding.inflate(layoutInflater)
                itemBinding2.item = apiResult.broadcastList?.get(i * 2 + 1)
                ll.addView(itemBinding2.root, lp)
            }
            mDatabind.vfRollingInfo.addView(ll)
        }
        mDatabind.vfRollingInfo.startFlipping()
    }

    // ---------- 签到 ----------
    private fun showSignInDialog(list: MutableList<AnswerSignInBean.Result.Daily_gold>?) {
        // The dialog is built once with the first list it receives. Later calls only show it again
        // and do not pass the new list.
        if (activity == null) return
        trackEvent("cgpg_signmoneypopup_show")
        if (signInDialog == null) {
            signInDialog = popupBuilder().maxWidth(ScreenUtils.getScreenWidth(context) - 40.dp)
                .asCustom(
                    AnswerHomeSignInDialog(
                        requireActivity(), mViewModel, list
                    )
                )
        }
        signInDialog?.show()
    }

    // ---------- 结果 ----------
    private fun showChallengeResultDialog(type: Int) {
        if (activity == null) return
        // Any result dialog that is still showing is closed, and a new one is built from the
        // answerResult value at this moment.
        if (resultDialog?.isShow == true) resultDialog?.dismiss()
        resultDialog = popupBuilder().asCustom(AnswerResultDialog(requireActivity(), type, mViewModel.answerResult.value, { result ->
            when (result) {
                0 -> {
                    mViewModel.requestSignupActivity()
                }
                1 -> {
                    trackEvent("qytxpopup_click")
                    if (homeResult?.bind_phone == false) showSecurityVerificationDialog()
                    else showWithdrawDialog()
                }
            }
        }) {
            // Completes the deferral set in updateHomeUi: the sign-in list is requested once after
            // the result dialog reports back.
            if (needsRefetch) {
                mViewModel.requestAnswerSignInList(); needsRefetch = false
            }
        })
        resultDialog?.show()
    }

    // ---------- 能量用完 ----------
    private fun showEnergyOverDialog() {
        if (activity == null) return
        if (energyOverDialog?.isShow == true) energyOverDialog?.dismiss()
        // The button group is hidden only when free_power_num is above 0 and free_power_num_admin
        // equals "1". Example: 2 and "1" give false, while 0 or "0" give true.
        val showButtonGroup = !(homeResult?.live?.free_power_num != null &&
                homeResult?.live?.free_power_num!! > 0 &&
                TextUtils.equals(homeResult?.live?.free_power_num_admin, "1"))
        energyOverDialog = popupBuilder().maxWidth(ScreenUtils.getScreenWidth(context) - 40.dp).asCustom(
            EnergyOverDialog(requireActivity(), showButtonGroup) { mViewModel.requestTakeLives() }
        )
        energyOverDialog?.show()
    }

    // ---------- 排行榜 ----------
    private fun showRankDialog() {
        if (activity == null) return
        if (rankDialog == null) {
            rankDialog = popupBuilder()
                .maxWidth(ScreenUtils.getScreenWidth(context) - 40.dp)
                .asCustom(RankDialog(requireActivity(), mViewModel))
        }
        rankDialog?.show()
    }

    // ---------- 提现 ----------
    private fun showWithdrawDialog() {
        if (activity == null) return
        if (withdrawDialog == null) {
            withdrawDialog = popupBuilder()
                .maxWidth(ScreenUtils.getScreenWidth(context) - 40.dp)
                .asCustom(SelectWithdrawWayDialog(requireActivity(), mViewModel))
        }
        withdrawDialog?.show()
    }

    // ---------- 安全验证 ----------
    private fun showSecurityVerificationDialog() {
        if (activity == null) return
        if (securityDialog == null) {
            // Unlike the other dialogs, this one is capped at the screen height and closes on back
            // press or an outside touch.
            securityDialog = popupBuilder()
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .maxHeight(ScreenUtils.getScreenHeight(activity))
                .asCustom(SecurityVerificationDialog(requireActivity(), mViewModel))
        }
        securityDialog?.show()
    }

    // ---------- 游戏任务 ----------
    private fun showGameTaskDialog() {
        if (activity == null) return
        // isDestroyOnDismiss is true, so a dismissed dialog is replaced with a new instance on the
        // next click instead of being shown again.
        if (gameTaskDialog == null || gameTaskDialog?.isDismiss == true) {
            gameTaskDialog = context?.let {
                XPopup.Builder(it)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(true)
                    .maxWidth(ScreenUtils.getScreenWidth(context))
                    .asCustom(
                        GameTaskDialog(
                            requireActivity(), mViewModel,
                            {
                                // The first callback sets the stored result-dialog flag before
                                // starting the challenge, as the start button does. The second
                                // opens the wallet and marks the home data for refresh on resume.
                                // The third refreshes the home data and plays the red animation
                                // when asked to. The fourth requests the sign-in list.
                                trackEvent("cgtasklist_cgbutton_click")
                                KvStore.putBoolean(
                                    "KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true
                                )
                                startChallenge()
                            },
                            { refreshOnResume = true; BaseReplaceFragmentActivity.start(UserWalletFragment(), activity) },
                            { needRefresh ->
                                mViewModel.requestAnswerHome()
                                if (needRefresh) playRedAnimation(mDatabind.ivSignIcon)
                            },
                            { mViewModel.requestAnswerSignInList() }
                        )
                    )
            }
        }
        gameTaskDialog?.show()
    }

    // ---------- 限时活动 ----------
    private fun showLimitedActivityDialog() {
        if (activity == null) return
        // Rebuilt on every call and kept in the field, so the signupStatus observer and
        // setUserVisibleHint can dismiss the current instance.
        limitedActivityDialog = popupBuilder().maxWidth(ScreenUtils.getScreenWidth(context))
            .asCustom(LimitedActivityDialog(requireActivity(), object : LimitedActivityDialog.ActionListener {
                // The signup request ends in the signupStatus observer, which closes this dialog
                // and plays the start animation.
                override fun onPlay() {
                    trackEvent("cgpg_qycgpopup_click")
                    mViewModel.requestSignupActivity()
                }

                override fun onClose() {
                    // Opens the rules page with a transparent title bar, while the rules button in
                    // the top bar passes a title instead.
                    val link = homeResult?.ctivity_rules_link
                    if (!TextUtils.isEmpty(link)) {
                        Intent(context, WebActivity::class.java).apply {
                            putExtras(bundleOf("web_url" to link, "web_titlebar_bg_is_alpha" to true))
                            activity?.startActivity(this)
                        }
                    } else {
                        ToastHelper.showToast("暂无链接")
                    }
                }

                override fun onConfirm() {
                    if (needsRefetch) {
                        mViewModel.requestAnswerSignInList(); needsRefetch = false
                    }
                }
            }))
        limitedActivityDialog?.show()
    }

    // ---------- Timers ----------
    private fun startRemainingTimer(rtime: Long) {
        // Cancels before replacing, so only one remaining-time countdown is ever live. Ticks do
        // nothing, and only the finish has an effect.
        cancelRemainingTimer()
        remainingTimer = object : CountDownTimer(rtime, 1000) {
            override fun onTick(millisUntilFinished: Long) = Unit
            override fun onFinish() {
                if (isViewDestroyed) return
                // Leaves the follow-up to updateHomeUi, which acts once the refreshed data shows
                // no time remaining.
                pendingRefresh = true
                mViewModel.requestAnswerHome()
            }
        }
        remainingTimer?.start()
    }

    private fun cancelRemainingTimer() {
        remainingTimer?.cancel()
    }

    private fun startAdoptTimer(time: Long) {
        cancelAdoptTimer()
        // Ticks do nothing. When the timer finishes, the no-withdraw group is hidden before the
        // home data is re-requested.
        adoptTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(p0: Long) = Unit
            override fun onFinish() {
                if (!isViewDestroyed) {
                    mDatabind.gpNoWithdraw.visibility = View.GONE
                    mViewModel.requestAnswerHome()
                }
            }
        }
        adoptTimer?.start()
    }

    private fun cancelAdoptTimer() {
        adoptTimer?.cancel()
    }

    private fun startNextLiveTimer(timeMillis: Long, isSjjsbTimeEarly: Boolean) {
        // Cancelling first keeps a single countdown, since every home refresh with a positive
        // next_live_time restarts it.
        cancelNextLiveTimer()
        nextLiveTimeMillis = timeMillis
        nextLiveTimer = object : CountDownTimer(timeMillis, 1000) {
            // The label is rewritten every second from whole seconds left. For example, 65400 ms
            // shows as the format of 65 seconds.
            override fun onTick(millisUntilFinished: Long) {
                nextLiveTimeMillis = millisUntilFinished
                // isSjjsbTimeEarly is captured when the timer starts, but sjjsbTime is read live,
                // so a later state-2 refresh can reset the value being counted down.
                if (isSjjsbTimeEarly && sjjsbTime > 0) sjjsbTime--
                mDatabind.includeHomeTopBar.tvNextLiveTime.text =
                    TimeUtils.formatMinutesSeconds(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                cancelNextLiveTimer()
                if (!isViewDestroyed) mViewModel.requestAnswerHome()
            }
        }
        nextLiveTimer?.start()
    }

    private fun cancelNextLiveTimer() {
        nextLiveTimer?.cancel()
    }

    // ---------- 动画播放 ----------
    @SuppressLint("UseRequireInsteadOfGet")
    private fun playStartAnimation(v: View?) {
        // Returns without animating when ClickUtils.tryClick() returns false. The manager is built
        // once, with the first target view.
        if (!ClickUtils.tryClick() || v == null) return
        if (activity == null) return
        if (animImgManager == null) {
            val b = AnimManager.Builder()
            b.setActivity(requireActivity())
            b.setDuration(600L)
            b.setModule(AnimManager.AnimModule.SMALL)
            b.setTargetView(v)
            b.setContainer(mDatabind.ivEnergy)
            b.setListener(object : AnimManager.Listener {
                override fun onStart(manager: AnimManager?) {}
                // Reads homeResult when the animation ends, not when it starts. With state 2 or
                // any lives, it navigates and marks the page for refresh on resume. Otherwise it
                // offers the energy dialog while video_day_num is above 0, and a toast when it is
                // not.
                override fun onEnd(manager: AnimManager?) {
                    animImgManager?.stop()
                    if (homeResult?.bmCgStatus == 2  || (homeResult?.live?.lives ?: 0) > 0) {
                        refreshOnResume = true
                        if (homeResult?.bmCgStatus == 2 ) trackEvent("cgpg_qycganswer_ready")
                        if (homeResult?.bmCgStatus == 2 ) {
                            startActivity(Intent(activity, AnswerQYActivity::class.java))
                        } else {
                            BaseReplaceFragmentActivity.start(AnswerIdiomNewFragment(), activity)
                        }
                    } else {
                        if ((homeResult?.live?.video_day_num ?: 0) > 0) {
                            showEnergyOverDialog()
                        } else {
                            ToastHelper.showToast("可领取的体力值已领取完毕！")
                        }
                    }
                }
            })
            b.setType("animImgUrl")
            animImgManager = b.build()
        }
        animImgManager?.restart()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun playRedAnimation(v: View?) {
        // Plays the red effect into ivRedContainer. The manager is reused, and its end listener
        // stops every animation 2000 ms after an animation ends.
        if (isViewDestroyed || v == null || activity == null) return
        if (redAnimManager == null) {
            val b = AnimManager.Builder()
            b.setActivity(requireActivity())
            b.setModule(AnimManager.AnimModule.SMALL)
            b.setTargetView(v)
            b.setContainer(mDatabind.includeHomeTopBar.ivRedContainer)
            b.setListener(object : AnimManager.Listener {
                override fun onStart(manager: AnimManager?) {}
                override fun onEnd(manager: AnimManager?) {
                    HandlerHelper.postDelayed({ stopAllAnims() }, 2000L)
                }
            })
            b.setType("red")
            b.setDuration(1000L)
            redAnimManager = b.build()
        }
        // stopRedAnim calls restart, so this plays the animation immediately and then four more
        // times at 100 ms steps, five starts in all.
        stopRedAnim()
        scheduleRedAnimStop(100)
        scheduleRedAnimStop(200)
        scheduleRedAnimStop(300)
        scheduleRedAnimStop(400)
    }

    private fun scheduleRedAnimStop(delay: Long) {
        HandlerHelper.postDelayed({ stopRedAnim() }, delay)
    }

    private fun stopRedAnim() {
        // Delayed posts can fire after the view is gone, so the check is repeated here rather than
        // relying on the caller's check.
        if (isViewDestroyed) return
        redAnimManager?.restart()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun playIconAnimation(v: View?) {
        // Same pattern as playRedAnimation, but the animation targets ivStartAnim and is restarted
        // immediately and at 100, 200, 300 and 400 ms.
        if (isViewDestroyed || v == null || activity == null) return
        if (iconAnimManager == null) {
            val b = AnimManager.Builder()
            b.setActivity(requireActivity())
            b.setModule(AnimManager.AnimModule.SMALL)
            b.setTargetView(v)
            b.setContainer(mDatabind.includeHomeTopBar.ivStartAnim)
            b.setListener(object : AnimManager.Listener {
                override fun onStart(manager: AnimManager?) {}
                override fun onEnd(manager: AnimManager?) {
                    HandlerHelper.postDelayed({ stopAllAnims() }, 2000L)
                }
            })
            b.setType("")
            b.setDuration(1000L)
            iconAnimManager = b.build()
        }
        stopIconAnim()
        scheduleIconAnim(100)
        scheduleIconAnim(200)
        scheduleIconAnim(300)
        scheduleIconAnim(400)
    }

    private fun scheduleIconAnim(delay: Long) {
        HandlerHelper.postDelayed({ stopIconAnim() }, delay)
    }

    private fun stopIconAnim() {
        if (isViewDestroyed) return
        iconAnimManager?.restart()
    }

    private fun stopAllAnims() {
        // Called 2000 ms after either the red or the icon animation ends, and stops all three
        // managers, including the start animation.
        if (isViewDestroyed) return
        redAnimManager?.stop()
        animImgManager?.stop()
        iconAnimManager?.stop()
    }

    // ---------- 音乐 ----------
    private fun updateMusicIcon(isPlaying: Boolean) {
        // Only switches playback and the icon. Storing the choice is left to the caller.
        if (isPlaying) {
            SoundPlayer.playDatiMusic()
            mDatabind.includeHomeTopBar.ivMusic.setImageResource(R.mipmap.icon_open_vioce)
        } else {
            SoundPlayer.pauseDatiMusic()
            mDatabind.includeHomeTopBar.ivMusic.setImageResource(R.mipmap.icon_close_vioce)
        }
    }

    // ---------- 点击事件 ----------
    private fun initClickEvents() {
        mDatabind.run {
            // 音乐开关
            SingleClickUtils.setOnSingleClick(includeHomeTopBar.ivSwitchBg) {
                // Example: a stored true becomes false, the false value is saved and the music
                // pauses. The next click reverses this.
                val isPlaying = !KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
                KvStore.putBoolean("KEY_OPEN_ANSWER_MUSIC", isPlaying)
                updateMusicIcon(isPlaying)
            }
            // 玩法规则
            SingleClickUtils.setOnSingleClick(includeHomeTopBar.stvRule) {
                val link = homeResult?.ctivity_rules_link
                if (!TextUtils.isEmpty(link)) {
                    startActivity(Intent(context, WebActivity::class.java).apply {
                        putExtras(bundleOf("web_url" to link, "web_title" to "闯关活动规则"))
                    })
                } else {
                    ToastHelper.showToast("暂无链接")
                }
            }
            // 开始答题
            ivStartBtn.setOnClickListener {
                // Returns when ClickUtils.tryWithdrawClick() returns false. Otherwise the stored
                // result-dialog flag is set before the challenge starts.
                if (!ClickUtils.tryWithdrawClick()) return@setOnClickListener
                KvStore.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                trackEvent("cycg-clickbegin")
                startChallenge()
            }
            // 下拉刷新
            srlRefresh.setOnRefreshListener {
                // Clears the spinner after 4000 ms even if no response arrives. Any response
                // clears it sooner in the answerHome observer.
                mDatabind.root.postDelayed({
                    if (isViewDestroyed) return@postDelayed
                    mDatabind.srlRefresh.isRefreshing = false
                }, 4000)
                mViewModel.requestAnswerHome()
            }
            // 提现入口
            SingleClickUtils.setOnSingleClick(includeHomeTopBar.toTxIv) {
                refreshOnResume = true
                trackEvent("cgpg_cashenter_click")
                BaseReplaceFragmentActivity.start(UserWalletFragment(), activity)
            }
            // Opens the type-0 result dialog with whatever answerResult value the view model holds
            // at this moment.
            SingleClickUtils.setOnSingleClick(lavUnWithdraw) {
                trackEvent("qytxpopup_show")
                showChallengeResultDialog(0)
            }
            SingleClickUtils.setOnSingleClick(lavTask) {
                // On the first click the task guide is hidden and the click is recorded. Later
                // clicks skip this and only open the task dialog.
                if (!KvStore.getBoolean("KEY_ANSWER_TASK_GUIDE", false)) {
                    KvStore.putBoolean("KEY_ANSWER_TASK_GUIDE", true)
                    mDatabind.lavTaskLookup.gone()
                }
                trackEvent("cgpg_task_click")
                showGameTaskDialog()
            }
        }
    }

    /**
     * Returns true only when bmCgStatus is 1. With a positive bm_count it requests the answer
     * result, whose observer may open the result dialog. Otherwise it opens the limited-activity
     * dialog.
     */
    private fun tryShowChallengeEntry(): Boolean {
        return when {
            homeResult?.bmCgStatus == 1 && (homeResult?.bmCgStatus ?: 0) == 1 -> {
                if ((homeResult?.bm_count ?: 0) > 0) {
                    mViewModel.requestAnswerResult()
                } else {
                    trackEvent("cgpg_qycgpopup_show")
                    showLimitedActivityDialog()
                }
                true
            }
            else -> false
        }
    }

    // ---------- 埋点 ----------
    private fun trackEvent(action: String) {
        // Every event is logged under the same page constant, with two empty extra values.
        EventTracker.track(AppConstants.PAGE_ANSWER_HOME_VIEW_NEW, action, "", "")
    }

    // ---------- 工具 ----------
    private fun initStatusBar() {
        // Makes the status bar transparent and sizes flStatusBar to its height, so the content
        // below starts under the bar.
        StatusBarHelper.setTransparent(activity)
        ViewHeightHelper.setViewHeight(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(activity))
    }

    // ---------- 榜单点击处理 ----------
    inner class RankingClickHandler {
        /**
         * 显示排行榜弹窗
         */
        fun onRankingClick() {
            // Returns without opening when ClickUtils.tryRankClick() returns false. The rank
            // dialog is built once and reused.
            if (!ClickUtils.tryRankClick()) return
            trackEvent("cgpg_rankinglist_click")
            showRankDialog()
        }
    }
}
