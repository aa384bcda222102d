/*
 * Runs an idiom-filling puzzle screen: it loads a question from the view model, lays its idioms
 * out on an 81-cell board, and lets the user pick a blank cell and then a character key to fill
 * it. Results from the view model's LiveData, registered in createObserver, reach handlers such as
 * onQuestionLoaded, which calls applyQuestion; that stores questionBean, refreshes energy, keys,
 * level progress and withdrawal prompts, and starts a one-second CountDownTimer. The timer changes
 * the counters inside questionBean in place on each tick, so questionBean is the state shared by
 * the timer, the click handlers and the dialogs. When every blank is correct, checkIdiomComplete
 * submits the answer, and handleAnswerResult chooses between finishing, showing a withdrawal or
 * lottery dialog, and loading the next question. EventBus events, registered in onCreate and
 * removed in onDestroy, trigger reloads, close-count ads and ad rewards.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.EnterAdPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentAnswerQyBinding
import com.garrilix.answer.dialog.IdiomGuideDialogFragment
import com.garrilix.answer.dialog.PassTxTaskDialogFragment
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomAdapter
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomKeyAdapter
import com.garrilix.answer.mvvm.ui.adapter.AnswerLevelAdapter
import com.garrilix.answer.mvvm.ui.dialog.AnswerBackDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerCashPacketDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryPdRetainDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerTxLevelDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.ccy.AnswerKeyBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.AnswerUserInfoBean
import com.garrilix.common.bean.ccy.IdiomCharsBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.QuestionsBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.event.NineLotteryCloseEvent as CloseLotteryDialogNoAdEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.AnimUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.TodayUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityChecker
import unnamed.AdLoadCallback
import unnamed.AdPassGuideComponent
import unnamed.AnswerFastPassLayer
import unnamed.CloseDialogFragmentEvent
import unnamed.DateFormatUtils
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.KvStore
import unnamed.LogUtil as LogUtils
import unnamed.LotteryGuideComponent
import unnamed.RewardVideoHelper
import unnamed.SignInGuideComponent
import unnamed.SoundPlayer
import unnamed.StatusBarHelper
import unnamed.TimeFormatUtils
import unnamed.ViewHeightHelper
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * mViewModel and mDatabind come from BaseDbFragment; the observers, the view setup and the first
 * load are wired through its createObserver, initView and initData overrides.
 */
class AnswerQYFragment : BaseDbFragment<AnswerQYViewModel, FragmentAnswerQyBinding>() {

    private val fragmentTag = "AnswerQYFragment"

    // ===== 答题核心状态 =====
    private var idiomList: List<IdiomCharsBean>? = null
    /**
     * Keys shown by answerIdiomKeyAdapter. A key's id holds the id of the grid cell it currently
     * fills, or -1 when free, which is how clearing a cell finds the key to restore.
     */
    private var keyList: MutableList<AnswerKeyBean> = ArrayList()
    /**
     * The 9x9 board, indexed by grid id. It is allocated once in showIdiomView and only reset for
     * later questions; slots no idiom uses keep a placeholder with id -1.
     */
    private var gridList: MutableList<IdiomCharsBean.GridsBean> = ArrayList()
    /**
     * Grid ids of cells in completed idioms, gathered by checkIdiomComplete and used by
     * completeAnim as adapter positions; this works because each cell is stored in gridList at the
     * index equal to its id.
     */
    private var animPositions: MutableList<Int> = ArrayList()

    /**
     * Latest question payload. The countdown timer decrements counters inside it in place, so its
     * cooldown and time values already include the seconds elapsed since it was loaded.
     */
    private var questionBean: QuestionIdiomBean? = null
    /**
     * Cell that the next key press fills; set by selectGridById and showIdiomView, read by
     * onKeyClicked and showAnswerTipsGuide.
     */
    private var selectedGrid: IdiomCharsBean.GridsBean? = null
    /**
     * Number of idioms found complete on the last check. updateProgress adds baseProgress divided
     * by the idiom count to the level start; with 2 of 4 idioms done and level_rate_start 3 the
     * bar gets 3.5 × 100 = 350.
     */
    private var baseProgress = 0

    /**
     * question_num last sent by requestNextQuestion, so one question is submitted only once;
     * onAnswerFailed puts it back to -1 so that a retry can be sent.
     */
    private var lastQuestionNum = -1

    // ===== 页面标志 =====
    private var canExit = true
    /**
     * Blocks repeated fast-pass requests until onFastPassUsed or onRequestFailed clears it.
     */
    private var isRequesting = false
    /**
     * True while the timer sees partTime above zero. It holds back withdrawal and lottery dialogs,
     * hides the sign icon, and makes handleBack show the retain dialog.
     */
    private var isFastPassing = false
    /**
     * Set when the skip-three reward video completes so onAnswerResult shows the progress toast;
     * cleared before a normal submit in checkIdiomComplete.
     */
    private var isAdFreePass = false
    /**
     * Lets only one lucky-pack pulse start per completion batch; checkIdiomComplete clears it on
     * the main thread just before completeAnim.
     */
    private var isLuckyPackAnimating = false
    /**
     * Set while an energy cooldown counts down, so that triggerRefreshPending fetches user info
     * once when the cooldown ends.
     */
    private var pendingLiveRefresh = false
    /**
     * Reward id sent by checkAdReward when a PASS_LEVEL_QUIZ_RED reward returns; -1 means nothing
     * is pending, and checkAdReward resets it to -1 after sending.
     */
    private var pendingRewardId = -1

    /**
     * close_quan_pin_num and close_cha_ping_num seen on the last lottery-close event; a change in
     * them restarts the close counter, and -1 in both means the unconfigured path ran last.
     */
    private var lastCloseQuanPin = -1
    private var lastCloseChaPing = -1

    // ===== 冷却状态标志 =====
    private var isAdLookReady = true
    /**
     * Like isAdLookReady and isLiveReady, true while its cooldown is counting, so the
     * end-of-cooldown branch in the timer runs only on the first tick after the countdown reaches
     * zero.
     */
    private var isLotteryReady = true
    private var isLiveReady = true

    // ===== 对话框标志 =====
    private var passTxTaskDialog: PassTxTaskDialogFragment? = null
    private var idiomGuideDialog: IdiomGuideDialogFragment? = null
    /**
     * Withdrawal dialog held back because fast pass was active; stopFastPass shows it when the
     * fast-pass period ends.
     */
    private var pendingWithdrawDialog = false
    /**
     * True when handleAnswerResult opened a withdrawal or lottery dialog; the next question is
     * then loaded from that dialog's close path instead of at once.
     */
    private var pendingWithdrawShow = false
    /**
     * Lottery dialog waiting behind the withdrawal dialog; onWithdrawDialogClosed shows it when
     * the close type is 1.
     */
    private var pendingLevelDialog = false
    /**
     * Keeps spotlight guides one at a time; each guide sets it on show and clears it on dismiss.
     */
    private var guideShown = false

    /**
     * Back-retain popup, kept so that a new one first dismisses the one still showing.
     */
    private var popupView: BasePopupView? = null

    /**
     * Registered in initView, during view creation, because the activity result API requires
     * registration before the fragment is started.
     */
    private var lotteryLauncher: ActivityResultLauncher<Intent>? = null

    // ===== 倒计时 & 动画 =====
    private var countDownTimer: CountDownTimer? = null
    /**
     * Built once by startScaleAnim and reused for every pulse of the lucky pack.
     */
    private var scaleAnimation: ScaleAnimation? = null

    private val answerIdiomAdapter by lazy { AnswerIdiomAdapter() }

    private val answerIdiomKeyAdapter by lazy { AnswerIdiomKeyAdapter() }

    private val answerLevelAdapter by lazy { AnswerLevelAdapter() }

    /**
     * Success and failure of each request go to separate handlers; a fast-pass failure goes to
     * onRequestFailed, which also clears isRequesting.
     */
    override fun createObserver() {
        mViewModel.closePageResult.observe(this) { onRequestSucceeded(it) }
        mViewModel.answerBackResult.observe(this) { onAnswerBack(it) }
        mViewModel.questionResult.observe(this) { onQuestionLoaded(it) }
        mViewModel.questionFailResult.observe(this) { onQuestionFailed(it) }
        mViewModel.addLiveResult.observe(this) { onEnergyAdded(it) }
        mViewModel.addLiveFailResult.observe(this) { onErrorToast(it) }
        mViewModel.redPackageResult.observe(this) { handleRedPackage(it) }
        mViewModel.redPackageFailResult.observe(this) { onErrorToast(it) }
        mViewModel.userInfoResult.observe(this) { onUserInfoUpdated(it) }
        mViewModel.answerResult.observe(this) { onAnswerResult(it) }
        mViewModel.answerFailResult.observe(this) { onAnswerFailed(it) }
        mViewModel.fastPassResult.observe(this) { onFastPassUsed(it) }
        mViewModel.fastPassFailResult.observe(this) { onRequestFailed(it) }
        mViewModel.signInInfoResult.observe(this) { onSignInResult(it) }
        mViewModel.signInResult.observe(this) { onSignInSuccess(it) }
        mViewModel.dailyTaskResult.observe(this) { onDailyTaskResult(it) }
    }

    /**
     * Only the first load starts here; the rest of the screen setup hangs off the questionResult
     * observer.
     */
    override fun initData() {
        loadQuestionData()
    }

    /**
     * Pads flTranslucent to the status bar height so content begins below the translucent status
     * bar.
     */
    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            StatusBarHelper.setTranslucent(it)
            ViewHeightHelper.setViewHeight(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(it))
        }
        // Gives the layout's binding expressions access to this fragment and the view model, whose
        // LiveData fields (countdownText, livesText and the rest) are written throughout this
        // class.
        mDatabind.setFragment(this)
        mDatabind.setVm(mViewModel)
        initActivityResultLauncher()
        setupStatusLayout()
        setupRecyclerViews()
        initIdiomAdapter()
    }

    /**
     * Every return from the lottery screen reloads the question, whatever the result code.
     */
    private fun initActivityResultLauncher() {
        lotteryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onLotteryResult(result)
        }
    }

    /**
     * Pull-to-refresh reloads the question; onQuestionLoaded and onQuestionFailed stop the
     * spinner.
     */
    private fun setupStatusLayout() {
        mDatabind.refreshLayout.setOnRefreshListener { onRefresh(mDatabind.refreshLayout) }
    }

    /**
     * Turns off change animations so each notifyDataSetChanged on the board does not cross-fade
     * every cell.
     */
    private fun setupRecyclerViews() {
        (mDatabind.idiomRv.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false
        mDatabind.levelRv.adapter = answerLevelAdapter
        mDatabind.idiomRv.adapter = answerIdiomAdapter
        mDatabind.keyRv.adapter = answerIdiomKeyAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initIdiomAdapter() {
        // The adapter and the fragment are passed in explicitly because both handlers take them as
        // parameters.
        answerIdiomAdapter.setOnItemClickListener { adapter, view, index -> onIdiomClicked(answerIdiomAdapter, this, adapter, view, index) }
        answerIdiomKeyAdapter.setOnItemClickListener { adapter, view, index -> onKeyClicked(this, answerIdiomKeyAdapter, adapter, view, index) }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSignDialog(list: List<AnswerSignInBean.Result.Daily_gold>) {
        if (activity == null) return
        val builder = DialogUtils.createPopupBuilder(requireContext())
        builder.maxWidth(ScreenUtils.getScreenWidth(context))
        builder.asCustom(
            AnswerQYSignInDialog(activity!!, list) { type, day ->
                onSignInResultInternal(type, day)
            }
        ).show()
    }

    /**
     * Debounced for one second; it only fetches sign-in info, and onSignInResult opens the dialog
     * unless the day is already finished.
     */
    fun showVerifyDialog() {
        if (!ClickUtils.check("showSignDialog", 1000)) return
        mViewModel.getSignInInfo()
    }

    /**
     * When TodayUtils.check(52) fails, the level dialog is shown instead and its close callback
     * comes back here. The key highlight runs only while the KEY_ANSWER_GUIDE_2 flag is false and
     * at least one energy point is left.
     */
    fun showAnswerTipsGuide() {
        if (!TodayUtils.check(52)) {
            showTxLevelDialog()
            return
        }
        val shown = KvStore.getBoolean("KEY_ANSWER_GUIDE_2", false)
        if (!shown && !isFragmentInvalid()) {
            val lives = questionBean?.live?.lives ?: 0
            if (lives > 0) {
                // The key list is reordered on the main thread, then the adapter is notified.
                lifecycleScope.launch {
                    if (keyList.isNotEmpty()) {
                        // 找到当前选中格子的正确答案键，换到第三个位置以便引导
                        var posToSwap = 0
                        for (k in keyList) {
                            if (selectedGrid?.rightKey == k.answer_str) {
                                k.setShowGuide(true)
                                break
                            }
                            posToSwap++
                        }
                        // A matching key at index 0 or 1 is moved to index 2 when there are at
                        // least three keys; for example, with the right key at index 1 of 10, keys
                        // 1 and 2 trade places.
                        if ((posToSwap == 0 || posToSwap == 1) && keyList.size > 2) {
                            Collections.swap(keyList, posToSwap, 2)
                        }
                        notifyKeyAdapter(answerIdiomKeyAdapter)
                    }
                }
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showTxLevelDialog() {
        KvStore.putString("KEY_SHOW_ANSWER_LEVEL", TodayUtils.getCurrentDate())
        val gkList = questionBean?.cgInfo?.gkList ?: return
        val withdrawLevels = gkList.filter { !it.withdraMsg.isNullOrEmpty() }
        val currentLevels = gkList.filter { it.gkStatus == 2 }
        if (withdrawLevels.isNotEmpty() && currentLevels.isNotEmpty()) {
            withdrawLevels[0].setCurrentGk(currentLevels[0].gkNum)
            if (activity == null) return
            val builder = DialogUtils.createPopupBuilder(requireContext())
            builder.maxWidth(ScreenUtils.getScreenWidth(activity))
            builder.asCustom(AnswerTxLevelDialog(activity!!, withdrawLevels[0]) {
                showAnswerTipsGuide()
            }).show()
        }
    }

    /**
     * Only submits the tip's date to the view model; nothing is shown here.
     */
    private fun showFailDateTip(date: String) {
        mViewModel.submitTxDate(date)
    }

    private fun loadQuestionData() {
        mViewModel.getQuestionData()
    }

    /**
     * Only one timer exists: applyQuestion calls this for each question, but the null check keeps
     * the first timer, which reads the current questionBean on each tick, so a new question's
     * counters take over without a restart. The Long.MAX_VALUE duration means it runs until
     * onDestroy cancels it.
     */
    private fun startCountDown() {
        if (countDownTimer != null) return

        countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (isFragmentInvalid()) return
                val bean = questionBean ?: return
                val cgInfo = bean.cgInfo

                if (cgInfo != null) {
                    // remainingTime is in seconds and is formatted as milliseconds; 65 shows as
                    // 65000 ms, then becomes 64. Once it reaches zero, finishWithResult runs on
                    // every tick until the activity is gone.
                    if (cgInfo.remainingTime > 0) {
                        mViewModel.countdownText.value = "倒计时:" + TimeFormatUtils.formatDuration(cgInfo.remainingTime * 1000L)
                        cgInfo.remainingTime = cgInfo.remainingTime - 1
                    } else {
                        finishWithResult()
                    }

                    // partTime counts down the fast-pass period, drawn as partTime out of
                    // partTimeMax with a greyed button. When it runs out, stopFastPass restores
                    // the normal look; on later ticks it returns at once because isFastPassing is
                    // already false.
                    if (cgInfo.partTime > 0) {
                        isFastPassing = true
                        mViewModel.fastPassingState.value = true
                        mViewModel.showLevelProgress.value = false
                        mDatabind.fastPassProgressBar.max = cgInfo.partTimeMax
                        mDatabind.fastPassProgressBar.progress = cgInfo.partTime
                        mDatabind.fastPassIv.setImageResource(R.mipmap.disabled_quick_pass)
                        mDatabind.fastPassLayout.shapeDrawableBuilder.apply {
                            setSolidColor(resources.getColor(R.color.color_B5B5B5))
                            setStrokeColor(resources.getColor(R.color.color_676767))
                            intoBackground()
                        }
                        cgInfo.partTime = cgInfo.partTime - 1
                    } else {
                        stopFastPass()
                    }

                    val adReward = cgInfo.adReward
                    if (adReward != null) {
                        // A cooldown is shown only while daily chances remain and cgLookSkipCd is
                        // above zero. When the cooldown ends, the isAdLookReady guard makes the
                        // reset run once, and the button is enabled only if daily chances remain.
                        if (adReward.cgLookSkipDayNum > 0 && adReward.cgLookSkipCd > 0) {
                            isAdLookReady = true
                            mDatabind.adPassLayout.isEnabled = false
                            mViewModel.adPassCdText.value = DateFormatUtils.formatSeconds(adReward.cgLookSkipCd)
                            adReward.cgLookSkipCd = adReward.cgLookSkipCd - 1
                        } else if (isAdLookReady) {
                            isAdLookReady = false
                            mDatabind.adPassLayout.isEnabled = adReward.cgLookSkipDayNum > 0
                            mViewModel.adPassCdText.value = ""
                        }
                    }

                    // Same cooldown pattern for the lottery button, driven by cj_surplus_count and
                    // cj_cd_time.
                    if (cgInfo.cj_surplus_count > 0 && cgInfo.cj_cd_time > 0) {
                        isLotteryReady = true
                        mDatabind.lotteryLayout.isEnabled = false
                        mViewModel.lotteryCdText.value = DateFormatUtils.formatSeconds(cgInfo.cj_cd_time)
                        cgInfo.cj_cd_time = cgInfo.cj_cd_time - 1
                    } else if (isLotteryReady) {
                        isLotteryReady = false
                        mDatabind.lotteryLayout.isEnabled = cgInfo.cj_surplus_count > 0
                        mViewModel.lotteryCdText.value = ""
                    }

                    // The label shows the remaining count for 1 to 19 draws, a fixed slogan for 20
                    // or more, and a used-up message at zero or below.
                    if (cgInfo.cj_surplus_count > 0) {
                        if (cgInfo.cj_surplus_count < 20) {
                            mViewModel.lotteryCountText.value = "剩余" + cgInfo.cj_surplus_count + "次"
                        } else {
                            mViewModel.lotteryCountText.value = "能量拿不停"
                        }
                    } else {
                        mViewModel.lotteryCountText.value = "次数已用完"
                    }
                }

                val live = bean.live
                // Energy cooldown: while next_live_time is above zero the add button stays
                // enabled, the countdown is visible, and pendingLiveRefresh is armed.
                if (live != null && bean.cgInfo != null) {
                    if (live.next_live_time > 0) {
                        isLiveReady = true
                        pendingLiveRefresh = true
                        mDatabind.addLiveLayout.isEnabled = true
                        if (mDatabind.lavTimeAcceleration.visibility == View.VISIBLE) {
                            mDatabind.lavTimeAcceleration.pauseAnimation()
                            mDatabind.lavTimeAcceleration.gone()
                        }
                        mViewModel.liveCdVisible.value = true

                        // 加速期间每秒扣两秒
                        if (bean.cgInfo.sjjsb_time > 0) {
                            if (bean.cgInfo.sjjsb_time % 8 == 0) {
                                mViewModel.liveCdText.value = "加速中"
                            } else {
                                mViewModel.liveCdText.value = DateFormatUtils.formatSeconds(live.next_live_time)
                            }
                            live.next_live_time = live.next_live_time - 2
                            bean.cgInfo.sjjsb_time = bean.cgInfo.sjjsb_time - 1
                        } else {
                            mViewModel.liveCdText.value = DateFormatUtils.formatSeconds(live.next_live_time)
                            live.next_live_time = live.next_live_time - 1
                        }
                    } else if (isLiveReady) {
                        if (bean.cgInfo.sjjsb_time > 0) {
                            isLiveReady = true
                            if (!mDatabind.lavTimeAcceleration.isAnimating()) {
                                mDatabind.lavTimeAcceleration.playAnimation()
                                mDatabind.lavTimeAcceleration.visible()
                            }
                            bean.cgInfo.sjjsb_time = bean.cgInfo.sjjsb_time - 1
                            mDatabind.addLiveLayout.isEnabled = true
                        } else {
                            if (mDatabind.lavTimeAcceleration.visibility == View.VISIBLE) {
                                mDatabind.lavTimeAcceleration.pauseAnimation()
                                mDatabind.lavTimeAcceleration.gone()
                            }
                            isLiveReady = false
                            mDatabind.addLiveLayout.isEnabled = live.lives > 0
                        }
                        mViewModel.liveCdVisible.value = false
                        triggerRefreshPending()
                    }
                }
            }

            // With a Long.MAX_VALUE duration this is not reached before cancel, so there is
            // nothing to finish.
            override fun onFinish() {}
        }.start()
    }

    /**
     * Does work only on the change out of fast pass, which lets the timer call it every tick. It
     * restores the normal button look and then shows any withdrawal dialog deferred while fast
     * pass ran.
     */
    private fun stopFastPass() {
        if (!isFastPassing) return
        isFastPassing = false
        mViewModel.fastPassingState.value = false
        mViewModel.showLevelProgress.value = true
        mDatabind.fastPassIv.setImageResource(R.mipmap.icon_answer_fast_pass)
        mDatabind.fastPassLayout.shapeDrawableBuilder.apply {
            setSolidColor(resources.getColor(R.color.color_45D225))
            setStrokeColor(resources.getColor(R.color.color_6E3C28))
            intoBackground()
        }
        if (pendingWithdrawDialog) {
            pendingWithdrawDialog = false
            showWithdrawPackDialog()
        }
    }

    /**
     * Shown once: the KvStore flag is set before showing. On dismiss it replays a tap on
     * fastPassIv, so whatever click handling that view has runs as if the user tapped it.
     */
    private fun showFastPassGuide() {
        if (guideShown) return
        if (!isFragmentInvalid() && !KvStore.getBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", false)) {
            guideShown = true
            KvStore.putBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", true)
            val guideBuilder = GuideBuilder()
            guideBuilder.setTargetView(mDatabind.fastPassIv)
            guideBuilder.setAlpha(180)
            guideBuilder.setHighTargetCorner(DensityUtils.dp2px(15).toInt())
            guideBuilder.setHighTargetPaddingLeft(DensityUtils.dp2px(12).toInt())
            guideBuilder.setHighTargetPaddingRight(DensityUtils.dp2px(9).toInt())
            guideBuilder.setHighTargetPaddingTop(DensityUtils.dp2px(8).toInt())
            guideBuilder.setHighTargetPaddingBottom(DensityUtils.dp2px(8).toInt())
            guideBuilder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {}
                override fun onDismiss() {
                    mDatabind.fastPassIv.performClick()
                    guideShown = false
                }
            })
            guideBuilder.addComponent(AnswerFastPassLayer())
            guideBuilder.createGuide().show(activity)
        }
    }

    /**
     * First step of the guide chain: sign-in, then ad pass, then lottery, each step posted 200 ms
     * later. A guide that shows ends the chain for this pass. The sign guide needs isSign() to
     * return 0, and a missing cgInfo counts as -1.
     */
    private fun showSignGuide() {
        if (guideShown) return
        if (!isFragmentInvalid() && !KvStore.getBoolean("KEY_AL_PAGE_GUIDE_1", false)) {
            val sign = questionBean?.cgInfo?.isSign() ?: -1
            if (sign == 0) {
                guideShown = true
                KvStore.putBoolean("KEY_AL_PAGE_GUIDE_1", true)
                val guideBuilder = GuideBuilder()
                guideBuilder.setTargetView(mDatabind.answerSignIv)
                guideBuilder.setAlpha(180)
                guideBuilder.setHighTargetCorner(DensityUtils.dp2px(10).toInt())
                guideBuilder.setHighTargetPaddingLeft(DensityUtils.dp2px(9).toInt())
                guideBuilder.setHighTargetPaddingRight(DensityUtils.dp2px(9).toInt())
                guideBuilder.setHighTargetPaddingTop(DensityUtils.dp2px(5).toInt())
                guideBuilder.setHighTargetPaddingBottom(DensityUtils.dp2px(5).toInt())
                guideBuilder.setOverlayTarget(true)
                guideBuilder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                    override fun onDismiss() {
                        guideShown = false
                    }
                    override fun onShown() {}
                })
                guideBuilder.addComponent(SignInGuideComponent())
                guideBuilder.createGuide().show(activity)
                return
            }
        }
        mDatabind.root.postDelayed({ triggerAdLookGuide() }, 200L)
    }

    /**
     * Requires daily ad-pass chances and no cooldown. The count label is hidden while the
     * spotlight covers the button and shown again on dismiss.
     */
    private fun showAdPassGuide() {
        if (guideShown) return
        if (!isFragmentInvalid() && !KvStore.getBoolean("KEY_AL_PAGE_GUIDE_2", false)) {
            val dayNum = questionBean?.cgInfo?.adReward?.cgLookSkipDayNum ?: 0
            if (dayNum > 0) {
                val cd = questionBean?.cgInfo?.adReward?.cgLookSkipCd ?: 0
                if (cd <= 0) {
                    guideShown = true
                    KvStore.putBoolean("KEY_AL_PAGE_GUIDE_2", true)
                    val guideBuilder = GuideBuilder()
                    guideBuilder.setTargetView(mDatabind.adPassLayout)
                    guideBuilder.setAlpha(180)
                    guideBuilder.setHighTargetCorner(DensityUtils.dp2px(10).toInt())
                    guideBuilder.setHighTargetPaddingLeft(DensityUtils.dp2px(9).toInt())
                    guideBuilder.setHighTargetPaddingRight(DensityUtils.dp2px(9).toInt())
                    guideBuilder.setHighTargetPaddingTop(DensityUtils.dp2px(3).toInt())
                    guideBuilder.setHighTargetPaddingBottom(DensityUtils.dp2px(3).toInt())
                    guideBuilder.setOverlayTarget(true)
                    guideBuilder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                        override fun onDismiss() {
                            guideShown = false
                            mDatabind.adPassNumTv.visibility = View.VISIBLE
                        }
                        override fun onShown() {
                            mDatabind.adPassNumTv.visibility = View.INVISIBLE
                        }
                    })
                    guideBuilder.addComponent(AdPassGuideComponent())
                    guideBuilder.createGuide().show(activity)
                    return
                }
            }
        }
        mDatabind.root.postDelayed({ triggerLotteryGuide() }, 200L)
    }

    /**
     * Last step of the chain; requires lottery draws left and no lottery cooldown, and hides the
     * tip label while shown.
     */
    private fun showLotteryGuide() {
        if (guideShown) return
        if (!isFragmentInvalid() && !KvStore.getBoolean("KEY_AL_PAGE_GUIDE_3", false)) {
            val count = questionBean?.cgInfo?.cj_surplus_count ?: 0
            if (count > 0) {
                val cd = questionBean?.cgInfo?.cj_cd_time ?: 0
                if (cd <= 0) {
                    guideShown = true
                    KvStore.putBoolean("KEY_AL_PAGE_GUIDE_3", true)
                    val guideBuilder = GuideBuilder()
                    guideBuilder.setTargetView(mDatabind.lotteryLayout)
                    guideBuilder.setAlpha(180)
                    guideBuilder.setHighTargetCorner(DensityUtils.dp2px(10).toInt())
                    guideBuilder.setHighTargetPaddingLeft(DensityUtils.dp2px(8).toInt())
                    guideBuilder.setHighTargetPaddingRight(DensityUtils.dp2px(8).toInt())
                    guideBuilder.setHighTargetPaddingTop(DensityUtils.dp2px(3).toInt())
                    guideBuilder.setHighTargetPaddingBottom(DensityUtils.dp2px(3).toInt())
                    guideBuilder.setOverlayTarget(true)
                    guideBuilder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                        override fun onDismiss() {
                            guideShown = false
                            mDatabind.lotteryTipTv.visibility = View.VISIBLE
                        }
                        override fun onShown() {
                            mDatabind.lotteryTipTv.visibility = View.INVISIBLE
                        }
                    })
                    guideBuilder.addComponent(LotteryGuideComponent())
                    guideBuilder.createGuide().show(activity)
                }
            }
        }
    }

    /**
     * Fetches user info only once per energy cooldown, because the flag is cleared before the
     * request.
     */
    private fun triggerRefreshPending() {
        if (pendingLiveRefresh) {
            pendingLiveRefresh = false
            mViewModel.getUserInfo()
        }
    }

    /**
     * These wrappers run from postDelayed, so they check again that the fragment is still usable
     * before showing a guide.
     */
    private fun triggerAdLookGuide() {
        if (isFragmentInvalid()) return
        showAdPassGuide()
    }

    private fun triggerLotteryGuide() {
        if (isFragmentInvalid()) return
        showLotteryGuide()
    }

    private fun checkGuideDelayed() {
        if (isFragmentInvalid()) return
        showSignGuide()
    }

    /**
     * With no bean, or with is_show other than 1, the screen closes at once instead of showing the
     * retain dialog.
     */
    private fun onAnswerBack(bean: AnswerBackBean?) {
        if (bean != null && bean.outres.is_show == 1) {
            showAnswerBackDialog(bean.outres)
        } else {
            finishActivity()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showAnswerBackDialog(answerBackBean: AnswerBackBean.Outres) {
        activity ?: return
        popupView?.let {
            if (it.isShow()) {
                it.dismiss()
            }
        }

        val builder = DialogUtils.createPopupBuilder(requireContext())
        builder.maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(40))
        builder.asCustom(AnswerBackDialog(activity!!, answerBackBean) { key ->
            when (key) {
                "finish" -> {
                    EventTracker.track(AppConstants, "cycg-answer-save", "count-popup-click", "离开")
                    finishActivity()
                }
                "ksp" -> {
                    clickAdPass()
                }
                "qcj" -> {
                    clickLottery()
                }
                "qqd" -> {
                    showVerifyDialog()
                }
                "txw" -> {
                    showFailDateTip(answerBackBean.tip_obj.date)
                }
                "zdl" -> {
                    finishActivity()
                }
            }
        }).apply {
            popupView = this
            this.show()
        }

        // The show counter is stored under its key and bucketed for tracking: the first show is
        // "1次", the second "2次", and the fourth reads 3, writes 4 and reports "3次及以上".
        val count = KvStore.getInt("KEY_CLICK_WIN_ANSWER_BACK_DIALOG_COUNT", 0) + 1
        val eventValue = when (count) {
            1 -> "1次"
            2 -> "2次"
            else -> "3次及以上"
        }
        EventTracker.track(AppConstants, "cycg-answer-save", "count-popup-show", eventValue)
        KvStore.putInt("KEY_CLICK_WIN_ANSWER_BACK_DIALOG_COUNT", count)
    }

    /**
     * A successful close-page request simply closes the screen.
     */
    private fun onRequestSucceeded(model: BaseRequestModel) {
        finishActivity()
    }

    /**
     * Resetting lastQuestionNum lets the same question be submitted again after a failed answer
     * request.
     */
    private fun onAnswerFailed(model: RequestFailModel) {
        lastQuestionNum = -1
        ToastUtils.show(model.errMsg)
    }

    private fun onRequestFailed(model: RequestFailModel) {
        isRequesting = false
        ToastHelper.showToast(model.errMsg)
    }

    /**
     * Refreshes user info so the new energy reaches the countdown and labels. When
     * TodayUtils.check(7) is false an interstitial is requested and today's date is stored under
     * KEY_CP_AD_LIFE.
     */
    private fun onEnergyAdded(live: LiveBean) {
        ToastUtils.showToast("增加能量值成功!")
        lifecycleScope.launch {
            mViewModel.getUserInfo()
        }
        if (!TodayUtils.check(7)) {
            showInterFullAd()
            KvStore.putString("KEY_CP_AD_LIFE", TodayUtils.getCurrentDate())
        }
    }

    private fun onErrorToast(model: RequestFailModel) {
        ToastUtils.showToast(model.errMsg)
    }

    /**
     * Hides the error view and stops the refresh spinner before applying the payload.
     */
    private fun onQuestionLoaded(bean: QuestionIdiomBean?) {
        mDatabind.errorLayout.gone()
        mDatabind.refreshLayout.isRefreshing = false
        applyQuestion(bean)
    }

    private fun onQuestionFailed(model: RequestFailModel) {
        mDatabind.refreshLayout.isRefreshing = false
        showErrorLayout()
    }

    private fun showErrorLayout() {
        mDatabind.errorLayout.visibility = View.VISIBLE
    }

    private fun onRefresh(obj: Any) {
        loadQuestionData()
    }

    /**
     * A payload without questions shows a failure toast and leaves the page. questionBean must be
     * set first, because each step after it reads that field; startCountDown comes last and starts
     * a timer only once.
     */
    private fun applyQuestion(pageBean: QuestionIdiomBean?) {
        if (isFragmentInvalid()) return
        if (pageBean?.questions == null) {
            ToastUtils.show("获取题目失败！")
            goBack()
            return
        }
        questionBean = pageBean
        updateLiveInfo()
        showIdiomView(pageBean.questions)
        showKeyView(pageBean.questions)
        showEnterWinAd()
        updateLevelProgressBar()
        checkWithdrawDialog()
        startCountDown()
    }

    /**
     * The bar is scaled by 100 so that updateProgress can show fractions: start 3, end 5 gives
     * progress 300 of 500. Negative values, or both values at zero, hide it. start equal to end
     * above zero means the level is full and opens the lottery dialog.
     */
    private fun updateLevelProgressBar() {
        if (isFragmentInvalid()) return
        val bean = questionBean ?: return

        mDatabind.levelProgressBar.max = bean.level_rate_end * 100
        mDatabind.levelProgressBar.progress = bean.level_rate_start * 100

        if (bean.level_rate_start < 0 || bean.level_rate_end < 0 || (bean.level_rate_start == 0 && bean.level_rate_end == 0)) {
            mViewModel.showLevelProgress.value = false
            return
        }

        if (bean.level_rate_end > 0) {
            if (!isFastPassing) {
                mViewModel.daiTitle.value = bean.dai_title
                mViewModel.showLevelProgress.value = true
            }
            mDatabind.levelProgressBar.max = bean.level_rate_end * 100
            mDatabind.levelProgressBar.progress = bean.level_rate_start * 100
            if (bean.level_rate_start == bean.level_rate_end) {
                showNineLotteryDialog()
            }
        }
    }

    /**
     * Completed or non-blank cells ignore taps. An empty blank is only selected. A filled blank is
     * selected, emptied, synced into idiomList, and the key that filled it is made visible and
     * free again.
     */
    private fun onIdiomClicked(self: AnswerIdiomAdapter, fragment: AnswerQYFragment, adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        SoundPlayer.playAnswerBtnClickSound()
        val grid = self.data[index]
        if (!grid.isComplete && grid.isSpace) {
            if (TextUtils.isEmpty(grid.idiom)) {
                fragment.selectGridById(grid.id)
                adapter.notifyDataSetChanged()
            } else {
                fragment.selectGridById(grid.id)
                grid.idiom = ""
                adapter.notifyDataSetChanged()
                fragment.fillIdiomGrid(grid)
                if (fragment.keyList.isNotEmpty()) {
                    fragment.lifecycleScope.launch {
                        // 清空格子后，把占用该格子的按键还原
                        fragment.keyList.find { it.id == grid.id }?.let {
                            it.setHide(false)
                            it.setKeyEnable(true)
                            it.id = -1
                        }
                        fragment.notifyKeyAdapter(fragment.answerIdiomKeyAdapter)
                    }
                }
            }
        }
    }

    /**
     * The parameter is compared with each cell's id, not its position. The matching cell becomes
     * selected and is stored in selectedGrid; if no id matches, selectedGrid keeps its old value.
     * Every cell gets its show-animation flag set.
     */
    private fun selectGridById(index: Int) {
        for (bean in gridList) {
            bean.setShowAnim(true)
            if (bean.id == index) {
                bean.setSelect(true)
                selectedGrid = bean
            } else {
                bean.setSelect(false)
            }
        }
    }

    private fun notifyKeyAdapter(adapter: AnswerIdiomKeyAdapter) {
        adapter.notifyDataSetChanged()
    }

    /**
     * Several GridsBean objects in idiomList can carry the same id, and gridList holds only the
     * last one written; copying the text to every cell with that id keeps them equal.
     */
    private fun fillIdiomGrid(grid: IdiomCharsBean.GridsBean) {
        val list = idiomList
        if (list.isNullOrEmpty()) return
        for (idiom in list) {
            for (g in idiom.grids) {
                if (g.id == grid.id) {
                    g.idiom = grid.idiom
                }
            }
        }
    }

    /**
     * Needs a selected, incomplete cell. If that cell already has a character, the key that filled
     * it is freed first. The pressed key is then hidden, disabled and tagged with the cell id. A
     * wrong character stays in the cell until the cell is tapped to clear it.
     */
    private fun onKeyClicked(self: AnswerQYFragment, thisAdapter: AnswerIdiomKeyAdapter, adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        SoundPlayer.playAnswerBtnClickSound()
        val grid = self.selectedGrid ?: return
        if (grid.isComplete) return

        if (!grid.idiom.isNullOrEmpty()) {
            thisAdapter.data.find { it.id == grid.id }?.let {
                it.setAutoClick(false)
                it.setHide(false)
                it.setKeyEnable(true)
                it.id = -1
            }
        }

        val k = thisAdapter.data[index].apply {
            this.setHide(true)
            this.setKeyEnable(false)
            this.id = grid.id
        }
        grid.idiom = k.answer_str

        // Only a correct character deselects the cell, syncs it into idiomList and starts the
        // completion check.
        if (grid.idiom == grid.rightKey) {
            grid.setSelect(false)
            self.fillIdiomGrid(grid)
            self.checkIdiomComplete()
        }
        self.answerIdiomAdapter.notifyDataSetChanged()
        // The key adapter refresh is posted to keyRv, so it runs after the current click handling
        // returns.
        self.mDatabind.keyRv.post {
            self.notifyKeyAdapter(thisAdapter)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkIdiomComplete() {
        lifecycleScope.launch(Dispatchers.IO) {
            baseProgress = 0
            animPositions.clear()

            // 所有空格都已填对
            val two = async(Dispatchers.IO) {
                gridList.filter { it.isSpace }.all { it.idiom == it.rightKey }
            }
            // 统计已完成的成语并播放完成动画
            val one = async(Dispatchers.IO) {
                var completeCount = baseProgress
                idiomList?.forEach { idiom ->
                    val grids = idiom.grids
                    // An idiom counts when each of its blank cells holds the right character;
                    // non-blank cells are not checked, and an idiom with null or empty grids does
                    // not count.
                    if (!grids.isNullOrEmpty() && grids.all { !it.isSpace || it.idiom == it.rightKey }) {
                        completeCount++
                        grids.forEach { animPositions.add(it.id) }
                    }
                }
                baseProgress = completeCount
                withContext(Dispatchers.Main) {
                    isLuckyPackAnimating = false
                    answerIdiomAdapter.notifyDataSetChanged()
                    completeAnim()
                }
                true
            }

            // "one" always returns true, so whether the answer is submitted depends on "two"; the
            // 500 ms delay leaves time for the completion animations before the type-0 submit.
            if (!one.await()) return@launch
            if (!two.await()) return@launch

            delay(500L)
            if (!isFragmentInvalid()) {
                isAdFreePass = false
                requestNextQuestion(0)
            }
        }
    }

    /**
     * Runs only with collected positions, a usable fragment, and a level bar that is not hidden,
     * so nothing flies while fast pass is on. It iterates a copy so a later clear of animPositions
     * does not disturb it; cells scroll out of view have no holder and are skipped.
     */
    private fun completeAnim() {
        if (animPositions.isNotEmpty() && !isFragmentInvalid() && mViewModel.showLevelProgress.value != false) {
            lifecycleScope.launch {
                val iterator = CopyOnWriteArrayList(animPositions).iterator()
                while (iterator.hasNext()) {
                    val imgView = iterator.next()
                    try {
                        val holder = mDatabind.idiomRv.findViewHolderForAdapterPosition(imgView) as BaseViewHolder?
                        if (holder != null) {
                            AnimUtils.flyToTarget(
                                holder.getView<ImageView>(R.id.animIv),
                                mDatabind.luckyPackIv,
                                activity,
                                mDatabind.animContainer,
                                1
                            )
                            showLuckyPackAnim()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Each flight starts 80 ms after the last; a failure on one cell is caught and
                    // the rest still animate.
                    delay(80L)
                }
            }
        }
    }

    /**
     * Only the first call in a completion batch runs. level_rate_start is read before the delays;
     * the pack pulses after 750 ms, and 100 ms later the bar moves to that start plus the
     * completed share.
     */
    private fun showLuckyPackAnim() {
        if (isLuckyPackAnimating) return
        isLuckyPackAnimating = true
        lifecycleScope.launch {
            val levelRateStart = questionBean?.level_rate_start ?: 0
            delay(750L)
            if (!isFragmentInvalid()) {
                startScaleAnim(mDatabind.luckyPackIv)
                SoundPlayer.playAnswerRedPacketSound()
            }
            delay(100L)
            updateProgress(levelRateStart)
        }
    }

    /**
     * type is 0 after a normal completion and 1 after the skip-three reward video. lastQuestionNum
     * stops a second submit for the same question_num.
     */
    private fun requestNextQuestion(type: Int) {
        val bean = questionBean ?: return
        val q2 = bean.questions
        if (q2 != null && lastQuestionNum != q2.question_num) {
            lastQuestionNum = q2.question_num
            mViewModel.submitAnswer(q2.id.toString(), q2.question_num.toString(), type.toString())
        }
    }

    /**
     * After an ad skip, the toast shows the progress gain and the levels left: gqNum 3, distanceGk
     * 10 and cashMoney 50 read "+3", then "再过7关即得50元".
     */
    private fun onAnswerResult(widget: AnswerResultBean) {
        if (isAdFreePass) {
            val q = questionBean
            if (q != null && q.cgInfo != null && q.questions != null) {
                showToastTips(buildString {
                    append("恭喜闯关进度+")
                    append(q.cgInfo.adReward?.gqNum ?: 0)
                    append("\n再过")
                    append(q.cgInfo.distanceGk - (q.cgInfo.adReward?.gqNum ?: 0))
                    append("关即得")
                    append(q.cgInfo.cashMoney)
                    append('元')
                })
            }
        }
        handleAnswerResult(widget)
    }

    /**
     * Inflates a custom toast layout and puts the message into its TextView.
     */
    @SuppressLint("InflateParams")
    private fun showToastTips(msg: String) {
        val view = LayoutInflater.from(activity).inflate(R.layout.view_toast_tips, null)
        view.findViewById<TextView>(R.id.textView).text = msg
        ToastUtils.showCustom(requireContext(), view)
    }

    /**
     * Finishing the challenge closes the screen. A full withdrawal bar (start equal to end, above
     * zero) shows its dialog once per question_num, or defers it during fast pass. A full level
     * bar then opens the lottery dialog, or queues it behind the withdrawal dialog. With no dialog
     * open, the next question loads at once.
     */
    private fun handleAnswerResult(bean: AnswerResultBean) {
        if (isFragmentInvalid()) return
        pendingWithdrawShow = false
        if (bean.isFinishCg) {
            finishWithResult()
            return
        }

        if (bean.withdraw_rate_start == bean.withdraw_rate_end && bean.withdraw_rate_end > 0) {
            if (isFastPassing) {
                pendingWithdrawDialog = true
            } else {
                val index = KvStore.getInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 0)
                val num = questionBean?.questions?.question_num ?: 0

                // The stored index records the question_num that last showed the withdrawal
                // dialog, so a repeat result for the same question does not show it twice.
                if (index != num) {
                    KvStore.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", questionBean?.questions?.question_num ?: 0)
                    pendingWithdrawShow = true
                    showWithdrawPackDialog()
                }
            }
        }

        mViewModel.daiTitle.value = bean.dai_title

        val isLevelFull = bean.level_rate_start == bean.level_rate_end && bean.level_rate_end > 0
        if (isLevelFull && !isFastPassing) {
            if (!pendingWithdrawShow) {
                pendingWithdrawShow = showNineLotteryDialog()
            } else {
                pendingLevelDialog = true
            }
        }

        if (!pendingWithdrawShow) {
            loadQuestionData()
        }
    }

    /**
     * Returns true when the lottery dialog was requested, which handleAnswerResult takes as a
     * pending dialog, so it skips the reload; the CloseDialogFragmentEvent handler reloads later.
     */
    private fun showNineLotteryDialog(): Boolean {
        val questions = questionBean?.questions
        if (questions != null) {
            questions.question_num
            EventTracker.track(AppConstants, "cg-cash-raffle", "lottery-popup-show", "抽提现弹窗")
            val fragment = NineLotteryFragment.newInstance(1)
            fragment.showDialog(activity?.supportFragmentManager)
            return true
        }
        return false
    }

    /**
     * Requires a usable fragment, no fast pass, and a one-second debounce. The dialog is shown
     * only when its view is not ready, so a dialog already on screen is not shown a second time.
     */
    private fun showWithdrawPackDialog() {
        if (!isFragmentInvalid() && !isFastPassing && ClickUtils.check("showWithdrawPack", 1000)) {
            if (passTxTaskDialog == null) {
                passTxTaskDialog = PassTxTaskDialogFragment.newInstance()
            }
            passTxTaskDialog?.let {
                it.setCloseListener { type -> onWithdrawDialogClosed(type) }
                if (!it.isViewReady()) {
                    it.showWithGuideFlag(childFragmentManager, "PassTxTaskDialogFragment", true)
                }
            }
            EventTracker.track(AppConstants, "cashout-popup", "cashout-popup-show", "闯关提现弹窗展示次数")
        }
    }

    /**
     * Close type 1 with a queued lottery dialog opens that dialog; any other close loads the next
     * question.
     */
    private fun onWithdrawDialogClosed(type: Int) {
        if (pendingLevelDialog && type == 1) {
            pendingLevelDialog = false
            showNineLotteryDialog()
        } else {
            loadQuestionData()
        }
    }

    /**
     * Stores question_num minus 1, matching what handleAnswerResult stored for the previous
     * question: after answering 12 it stored 12, and question 13 computes 12 here, so the same
     * milestone is not shown twice.
     */
    private fun checkWithdrawDialog() {
        val bean = questionBean
        if (bean != null && bean.withdraw_rate_start == bean.withdraw_rate_end && bean.withdraw_rate_end > 0) {
            val index = KvStore.getInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 0)
            val num = (bean.questions?.question_num ?: 0) - 1
            if (index != num) {
                KvStore.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", (bean.questions?.question_num ?: 0) - 1)
                showWithdrawPackDialog()
            }
        }
    }

    /**
     * The bar position is the level start plus the completed fraction of idioms, times 100; with
     * no idioms it is left unchanged.
     */
    private fun updateProgress(progress: Int) {
        if (isFragmentInvalid()) return
        val list = idiomList
        if (list.isNullOrEmpty()) return
        val value = progress + baseProgress.toFloat() / list.size
        mDatabind.levelProgressBar.progress = (value * 100).toInt()
    }

    /**
     * Cell data is built on the Default dispatcher and handed to the adapter on Main. Idioms whose
     * grids and chars differ in size are skipped. Blanks keep their answer in rightKey and start
     * empty; other cells show their character. Each cell goes to gridList at its id, so ids must
     * lie in 0..80.
     */
    private fun showIdiomView(bean: QuestionsBean) {
        idiomList = bean.idiom
        lifecycleScope.launch(Dispatchers.Default) {
            val list = idiomList
            if (list.isNullOrEmpty()) return@launch

            // 9x9 棋盘格子
            if (gridList.isEmpty()) {
                // 81 placeholders are created only the first time; later questions reset the same
                // objects in place.
                repeat(81) {
                    gridList.add(IdiomCharsBean.GridsBean(-1))
                }
            } else {
                for (grid in gridList) {
                    grid.resetBean()
                }
            }

            // The board is disabled only when the flag is on and a message exists, and that
            // message is shown as a toast once the board is set.
            val isDisable = questionBean?.cgInfo?.let {
                it.is_disable() && !it.disable_msg.isNullOrEmpty()
            } ?: false

            var selectedId = -1
            idiomList?.forEach { charsBean ->
                val chars = charsBean.chars
                val grids = charsBean.grids
                if (grids.isNullOrEmpty() || chars.isNullOrEmpty() || grids.size != chars.size) return@forEach

                for (i in grids.indices) {
                    val grid = grids[i]
                    if (grid.isSpace) {
                        grid.rightKey = chars[i]
                        grid.idiom = ""

                        // The first blank met becomes selected, and any later cell with the same
                        // id is selected as well; other blanks stay unselected.
                        if (selectedId == -1 || selectedId == grid.id) {
                            selectedId = grid.id
                            grid.setSelect(true)
                            selectedGrid = grid
                        }
                    } else {
                        grid.idiom = chars[i]
                    }
                    grid.setDisIdiom(isDisable)
                    gridList[grid.id] = grid
                }
            }

            withContext(Dispatchers.Main) {
                answerIdiomAdapter.setList(gridList)
                if (isDisable) {
                    ToastUtils.showToast(questionBean?.cgInfo?.disable_msg)
                }
            }
        }
    }

    /**
     * Keys come only from answer_str, one per character; with null or empty answer_str the
     * previous keyList is kept unchanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showKeyView(questionsBean: QuestionsBean?) {
        val answerStr = questionsBean?.answer_str
        if (answerStr.isNullOrEmpty()) return

        // keyList is cleared at once and refilled on the main thread. Each character of answer_str
        // becomes one key carrying its index.
        keyList.clear()

        lifecycleScope.launch {
            answerStr.forEachIndexed { index, key ->
                keyList.add(AnswerKeyBean(index, key))
            }
            answerIdiomKeyAdapter.setList(keyList)
        }
    }

    /**
     * Clears the guide highlight on every key and rebinds the list; nothing happens when there are
     * no keys.
     */
    private fun upKeyAdapter() {
        if (keyList.isEmpty()) return
        lifecycleScope.launch {
            keyList.forEach { it.setShowGuide(false) }
            answerIdiomKeyAdapter.setList(keyList)
        }
    }

    /**
     * With zero energy the sign-guide chain starts after 200 ms. The sign icon is hidden during
     * fast pass or when isSign() is -1, and otherwise shows the signed icon for any value other
     * than 0. The withdraw bar shows cgNum out of cgNum plus distanceGk (6 and 4 give 6 of 10); a
     * distance of 0 closes the screen.
     */
    private fun updateLiveInfo() {
        mViewModel.livesText.value = (questionBean?.live?.lives ?: 0).toString()

        if ((questionBean?.live?.lives ?: 0) <= 0) {
            mDatabind.root.postDelayed({ checkGuideDelayed() }, 200)
        }

        mDatabind.adPassNumTv.text = questionBean?.cgInfo?.adReward?.cgLookSkipDayNum.toString()

        val cgInfo = questionBean?.cgInfo
        if (cgInfo != null) {
            if (isFastPassing) {
                mDatabind.answerSignIv.gone()
            } else {
                val signVal = cgInfo.isSign()
                if (signVal != -1) {
                    mDatabind.answerSignIv.visible()
                    if (signVal != 0) {
                        mDatabind.answerSignIv.setImageResource(R.mipmap.icon_answer_signed)
                    } else {
                        mDatabind.answerSignIv.setImageResource(R.mipmap.icon_answer_sign)
                    }
                } else {
                    mDatabind.answerSignIv.gone()
                    mDatabind.answerSignIv.setImageResource(R.mipmap.icon_answer_sign)
                }
            }

            val gateCount = cgInfo.distanceGk
            mViewModel.txDesText.value = getString(R.string.answer_tx_des, gateCount, cgInfo.cashMoney)
            mDatabind.txProgressBar.max = cgInfo.distanceGk + cgInfo.cgNum
            mDatabind.txProgressBar.progress = cgInfo.cgNum
            if (cgInfo.distanceGk == 0) {
                finishWithResult()
            }
        }

        updateGkList()
        showFastPass()
    }

    /**
     * The level list shows only when gkList is non-empty; a missing cgInfo or gkList leaves it as
     * it is.
     */
    private fun updateGkList() {
        val gkList = questionBean?.cgInfo?.gkList ?: return
        if (gkList.isNotEmpty()) {
            mDatabind.levelRv.visibility = View.VISIBLE
            answerLevelAdapter.setList(gkList)
        } else {
            mDatabind.levelRv.visibility = View.GONE
        }
    }

    /**
     * Copies lives and next_live_time into questionBean.live, so the running timer picks up the
     * new cooldown. When the lives count did not change (3 before and 3 after), the key guide
     * highlight is cleared.
     */
    private fun onUserInfoUpdated(bean: AnswerUserInfoBean?) {
        if (bean != null) {
            val live = questionBean?.live
            if (live != null) {
                val oldLives = live.lives
                live.lives = bean.live.lives
                live.next_live_time = bean.live.next_live_time
                updateLiveInfo()
                if (oldLives - bean.live.lives == 0) {
                    upKeyAdapter()
                }
            }
        }
    }

    /**
     * Nothing is shown once signed_finish is true or when daily_gold is null.
     */
    private fun onSignInResult(widget: AnswerSignInBean.Result?) {
        if (isFragmentInvalid() || widget == null) return
        if (widget.signed_finish == true) return
        showSignDialog(widget.daily_gold ?: return)
    }

    /**
     * Type "0" sends no request; it only continues the guide chain with the ad-pass guide when no
     * energy is left. Any other type signs in for the given day.
     */
    private fun onSignInResultInternal(type: String, day: String) {
        if (type == "0") {
            val lives = questionBean?.live?.lives ?: 0
            if (lives <= 0) {
                mDatabind.root.postDelayed({ triggerAdLookGuide() }, 200)
            }
            return
        }
        mViewModel.signIn(type, day)
    }

    /**
     * Reloads the question so the energy granted by signing in shows up, then toasts the gain.
     */
    private fun onSignInSuccess(bean: SignInResultBean.Result?) {
        if (isFragmentInvalid() || bean == null) {
            ToastHelper.showToast("签到失败！")
            return
        }
        loadQuestionData()
        showToastTips("恭喜获得能量+" + bean.gold)
    }

    /**
     * fastNum is reduced locally instead of reloading, and isRequesting is cleared on the main
     * thread before the key guide is reset.
     */
    private fun onFastPassUsed(bean: BaseRequestModel) {
        if (!isFragmentInvalid()) {
            questionBean?.cgInfo?.let {
                it.fastNum = it.fastNum - 1
                showFastPass()
            }
            if (keyList.isNotEmpty()) {
                lifecycleScope.launch {
                    isRequesting = false
                    upKeyAdapter()
                }
            }
        }
    }

    /**
     * A count of zero or less hides the button. Otherwise the count is shown and the fast-pass
     * guide is tried after 500 ms; that guide has its own once-only flag.
     */
    private fun showFastPass() {
        val q = questionBean ?: return
        val cgInfo = q.cgInfo ?: return

        if (cgInfo.fastNum <= 0) {
            mViewModel.fastPassVisible.value = false
        } else {
            mViewModel.fastPassVisible.value == false
            mViewModel.fastPassVisible.value = true
            mViewModel.fastNumText.value = cgInfo.fastNum.toString()
            lifecycleScope.launch {
                delay(500)
                showFastPassGuide()
            }
        }
    }

    /**
     * The toast appears when finish_num has reached a positive need_num and the task is not yet
     * withdrawn.
     */
    private fun onDailyTaskResult(bean: DailyTaskResultBean.Result?) {
        if (isFragmentInvalid() || bean == null) return
        val rw = bean.cgrwtx
        val finishNum = rw?.finish_num ?: 0
        if (finishNum > 0 && finishNum == (rw?.need_num ?: 0) && rw != null && !rw.is_tx()) {
            ToastHelper.showToast("恭喜完成提现任务！\n返回首页可领取提现奖励", false)
        }
    }

    /**
     * Both steps recheck that the fragment is usable before opening the cash-packet dialog.
     */
    private fun handleRedPackage(bean: RedPackageBean) {
        if (isFragmentInvalid()) return
        showRedPackage(bean)
    }

    private fun showRedPackage(bean: RedPackageBean) {
        if (isFragmentInvalid()) return
        showCashPacketDialog(bean)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showCashPacketDialog(red: RedPackageBean) {
        activity ?: return
        val builder = DialogUtils.createPopupBuilder(requireContext())
        builder.maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(40))
        builder.asCustom(AnswerCashPacketDialog(activity!!, red) {
            loadQuestionData()
        }).show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showPdRetainDialog() {
        if (ActivityChecker.isAlive(activity)) {
            val builder = XPopup.Builder(activity)
            builder.dismissOnBackPressed(false)
            builder.dismissOnTouchOutside(false)
            builder.asCustom(AnswerLotteryPdRetainDialog(activity!!, 1, {
                isFastPassing = false
                finishActivity()
            }, {})).show()
        }
    }

    /**
     * When TodayUtils.check(58) holds and a date is stored under KEY_ENTER_WIN_ANSWER, the tips
     * guide runs directly. Otherwise the entry ad is shown, today's date is stored, and the guide
     * runs after the ad closes or fails. Posting to keyRv runs it after the key list is set.
     */
    private fun showEnterWinAd() {
        if (TodayUtils.check(58) && !TextUtils.isEmpty(KvStore.getString("KEY_ENTER_WIN_ANSWER", ""))) {
            mDatabind.keyRv.post { showAnswerTipsGuide() }
        } else {
            val presenter = EnterAdPresenter.getInstance(requireActivity())
            presenter.setAdListener(object : AdLoadCallback() {
                override fun onAdClose() {
                    mDatabind.keyRv.post { showAnswerTipsGuide() }
                }

                override fun onAdError() {
                    mDatabind.keyRv.post { showAnswerTipsGuide() }
                }

                override fun onAdShow() {}
            })
            presenter.showAd(requireActivity(), 10017)
            KvStore.putString("KEY_ENTER_WIN_ANSWER", TodayUtils.getCurrentDate())
        }
    }

    /**
     * The helper is built with 5000, the same type onContinueEvent filters on, and the task type
     * passed in becomes the resultType that decides what the reward does.
     */
    private fun showRewardAd(type: Int) {
        val presenter = BestInterFullRewardAdPresenter.getInstance(requireActivity())
        val helper = RewardVideoHelper(requireActivity(), 5000)
        helper.setTaskInfo(type, "", "")
        helper.callback = null
        presenter.loadAd(requireActivity(), helper.getModuleType(), AdLoadCallback(helper))
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showInterFullAd(type: Int? = 1015) {
        if (activity == null) return
        val presenter = InterFullSinglePresenter.getInstance(activity!!)
        val adType = type!!
        presenter.loadInterAd(adType, object : AdLoadCallback() {
            override fun onAdClose() {}

            override fun onAdError() {}

            override fun onAdShow() {}
        })
    }

    /**
     * Sends the pending reward once and then clears the id.
     */
    private fun checkAdReward() {
        if (pendingRewardId != -1) {
            mViewModel.requestAdReward(pendingRewardId.toString())
            pendingRewardId = -1
        }
    }

    /**
     * Sets the shared finishAnswerEvent before closing, so observers of the app-wide view model
     * can react to the finish.
     */
    private fun finishWithResult() {
        appViewModel.finishAnswerEvent.value = true
        finishActivity()
    }

    /**
     * canExit false makes a later handleBack close the screen directly instead of showing the
     * retain dialogs.
     */
    private fun finishActivity() {
        canExit = false
        activity?.finish()
    }

    /**
     * Scales from 1.0 to 1.1 about the view's centre; CycleInterpolator(1) grows and returns
     * within each 200 ms run, and 3 repeats make four pulses, 800 ms in all.
     */
    fun startScaleAnim(view: View) {
        if (scaleAnimation == null) {
            scaleAnimation = ScaleAnimation(
                1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
        }
        scaleAnimation?.let {
            it.interpolator = CycleInterpolator(1.0f)
            it.repeatCount = 3
            it.duration = 200L
            view.startAnimation(it)
        }
    }

    /**
     * Debounced for one second; one guide dialog instance is kept and shown again on later taps.
     */
    fun onClickHowAnswer() {
        if (ClickUtils.check("clickHowAnswer", 1000)) {
            if (idiomGuideDialog == null) {
                idiomGuideDialog = IdiomGuideDialogFragment.newInstance()
            }
            idiomGuideDialog?.show(childFragmentManager, fragmentTag)
        }
    }

    /**
     * The host screen can ask through this whether back should close directly.
     */
    fun canExitPage(): Boolean = canExit

    /**
     * Debounced reload from the error view.
     */
    fun clickLoadAgain() {
        if (ClickUtils.check("clickLoadAgain", 1000)) {
            loadQuestionData()
        }
    }

    /**
     * Before finishing, back shows the fast-pass retain dialog or asks the server whether to show
     * the back dialog; once canExit is false it closes directly.
     */
    fun handleBack() {
        if (canExit) {
            if (isFastPassing) {
                showPdRetainDialog()
            } else {
                mViewModel.getAnswerBack()
            }
        } else {
            finishActivity()
        }
    }

    /**
     * Routes through the activity's back handling; any exception thrown there is caught and
     * printed.
     */
    fun goBack() {
        try {
            activity?.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Refused during a cooldown or once the daily chances are used up; a five-second debounce
     * stops repeat video loads. Clicks are counted and bucketed the same way as the back dialog
     * shows.
     */
    fun clickAdPass() {
        if ((questionBean?.cgInfo?.adReward?.cgLookSkipCd ?: 0) > 0) {
            ToastUtils.show("冷却中，请稍候")
            return
        }
        if ((questionBean?.cgInfo?.adReward?.cgLookSkipDayNum ?: 0) <= 0) {
            ToastUtils.show("今日机会已用完")
            return
        }
        if (ClickUtils.check("clickAdPass", 5000)) {
            showRewardAd(BindEventConstants.PASS_LEVEL_SKIP_THREE)
            val number = KvStore.getInt("KEY_CLICK_WIN_ANSWER_AD_FREE_PASS_COUNT", 0) + 1
            val eventValue = when (number) {
                1 -> "1次"
                2 -> "2次"
                else -> "3次及以上"
            }
            EventTracker.track(AppConstants, "1000yuan-answerpage", "ad-button-click", eventValue)
            KvStore.putInt("KEY_CLICK_WIN_ANSWER_AD_FREE_PASS_COUNT", number)
        }
    }

    fun clickAgainAnswer() {
        if (ClickUtils.check("clickAgainAnswer", 1000)) {
            loadQuestionData()
        }
    }

    /**
     * Needs draws left; the lottery screen opens through the launcher so its return reloads the
     * question.
     */
    fun clickLottery() {
        val remain = questionBean?.cgInfo?.let { it.cj_surplus_count } ?: 0
        if (remain <= 0) {
            ToastUtils.show("今日抽奖次数已用完")
            return
        }
        lotteryLauncher?.launch(BaseReplaceFragmentActivity.newIntent(AnswerLotteryFragment(), activity))
        EventTracker.track(AppConstants, "1000yuan-answerpage", "lottery-button-click", "抽奖活动页展示")
    }

    /**
     * Refused while fast pass runs. It also needs at least one empty blank and no request in
     * flight, and sends nothing when no energy is left.
     */
    fun clickFastPass() {
        if (isFastPassing) {
            ToastHelper.showToast("待派对时间结束后生效")
            return
        }
        val emptyGrids = gridList.filter { it.isSpace && it.idiom.isNullOrEmpty() }
        if (!isRequesting && emptyGrids.isNotEmpty()) {
            val live = questionBean?.live ?: return
            if (live.lives <= 0 && !isFastPassing) {
                isRequesting = false
                ToastUtils.show("能量值不足!")
            } else {
                isRequesting = true
                mViewModel.useFastPass()
            }
        }
    }

    /**
     * Any return from the lottery screen reloads, whatever the result.
     */
    private fun onLotteryResult(result: ActivityResult) {
        loadQuestionData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseDialogFragmentEvent(event: CloseDialogFragmentEvent?) {
        if (isFragmentInvalid()) return
        if (event != null && event.tag == NineLotteryFragment.dialogTag && event.data != null) {
            loadQuestionData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("UseRequireInsteadOfGet")
    fun onCloseLotteryDialogNoADEvent(event: CloseLotteryDialogNoAdEvent?) {
        if (!isFragmentInvalid() && event != null && event.closed) {
            val closeQuanPinNum = questionBean?.close_quan_pin_num ?: -1
            val closeChaPingNum = questionBean?.close_cha_ping_num ?: -1
            LogUtils.d("抽提现广告111", "$closeQuanPinNum  $closeChaPingNum")
            var savedCount = 0
            if (closeQuanPinNum == -1 && closeChaPingNum == -1) {
                // 未配置时：第3次关闭出全屏广告，第4次出插屏广告
                var closeCount = KvStore.getInt("KEY_CLOSE_NINE_LOTTERY_DIALOG_COUNT", 0)
                if (closeCount > 4 || lastCloseQuanPin != -1 || lastCloseChaPing != -1) {
                    lastCloseQuanPin = -1
                    lastCloseChaPing = -1
                    closeCount = 0
                }
                closeCount++
                LogUtils.d("抽提现广告3333", "$closeQuanPinNum  $closeChaPingNum  $closeCount")
                if (closeCount == 3) {
                    if (activity == null) return
                    val presenter = FullScreenPresenter.getInstance(activity!!)
                    presenter.showFullScreenAd(1015, activity!!)
                    savedCount = closeCount
                } else if (closeCount == 4) {
                    if (activity == null) return
                    val presenter = InterFullSinglePresenter.getInstance(activity!!)
                    presenter.showInterAd(1015, activity!!)
                } else {
                    savedCount = closeCount
                }
                KvStore.putInt("KEY_CLOSE_NINE_LOTTERY_DIALOG_COUNT", savedCount)
            } else {
                // 按服务端配置的次数分别出全屏 / 插屏广告
                val max = Math.max(closeQuanPinNum, closeChaPingNum)
                var closeCount = KvStore.getInt("KEY_CLOSE_NINE_LOTTERY_DIALOG_COUNT", 0)
                if (closeCount > max || closeQuanPinNum != lastCloseQuanPin || closeChaPingNum != lastCloseChaPing) {
                    closeCount = 0
                }
                closeCount++
                LogUtils.d("抽提现广告222", "$closeQuanPinNum  $closeChaPingNum  $closeCount")
                lastCloseQuanPin = closeQuanPinNum
                lastCloseChaPing = closeChaPingNum
                if (closeCount == closeQuanPinNum) {
                    if (activity == null) return
                    val presenter = FullScreenPresenter.getInstance(activity!!)
                    presenter.showFullScreenAd(1015, activity!!)
                } else if (closeCount == closeChaPingNum) {
                    if (activity == null) return
                    val presenter = InterFullSinglePresenter.getInstance(activity!!)
                    presenter.showInterAd(1015, activity!!)
                }
                KvStore.putInt("KEY_CLOSE_NINE_LOTTERY_DIALOG_COUNT", if (closeCount != max) closeCount else savedCount)
            }
        }
    }

    /**
     * Only events of type 5000 are handled: free energy adds energy, the red reward sends the
     * pending reward, and skip-three marks an ad pass and submits the question as type 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        if (isFragmentInvalid()) return
        if (event != null && event.type == 5000) {
            when (event.resultType) {
                BindEventConstants.QUIZ_FREE_ENERGY -> mViewModel.addLive()
                BindEventConstants.PASS_LEVEL_QUIZ_RED -> checkAdReward()
                BindEventConstants.PASS_LEVEL_SKIP_THREE -> {
                    LogUtils.d("看免3关视频了", "")
                    isAdFreePass = true
                    requestNextQuestion(1)
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_answer_qy
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Registering here and unregistering in onDestroy keeps the subscription tied to the
     * fragment's whole lifetime, not to its view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Cancels the never-ending timer so its ticks stop touching the fragment, and frees the sound
     * players.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
        EventBus.getDefault().unregister(this)
        SoundPlayer.releaseAllPlayers()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Sound players are prepared again on each resume, since onDestroy releases them.
     */
    override fun onResume() {
        super.onResume()
        SoundPlayer.prepare()
    }
}
