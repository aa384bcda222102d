/*
 * Drives the withdraw page. Once the view exists it wires the header, footer and amount grid,
 * observes the page and random-amount view models, and loads both. Most actions pass a named join
 * point and its closure to around, which hands them to WithdrawTrackAspect's trackRandomClose. A
 * withdraw runs from the button, through the selection and binding checks and an ad transition, to
 * a view-model event and the withdraw call. The result or error comes back as a dialog.
 * selectedUid carries the chosen amount across page reloads.
 */
package com.garrilix.jxjb.withdraw.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialog
import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment
import com.garrilix.common.bean.tx.WithdrawCoinBean
import com.garrilix.common.bean.walk.WithdrawPageBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.FormatUtils
import com.garrilix.common.utils.RouteNavigator
import com.garrilix.jxjb.ui.dialog.WithdrawCloseExtraDialog
import com.garrilix.jxjb.ui.dialog.WithdrawSuccessDialog
import com.garrilix.jxjb.ui.dialog.WithdrawTaskDialog
import com.garrilix.jxjb.ui.dialog.WithdrawTipDialog
import com.garrilix.jxjb.withdraw.viewmodel.WithdrawCoinViewModel
import com.garrilix.jxjb.withdraw.viewmodel.WithdrawViewModel
import com.garrilix.mvvm.base.BaseVmDbDialogFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentWithdrawBinding
import com.garrilix.walk.databinding.WithdrawBottomLayoutBinding
import com.garrilix.walk.databinding.WithdrawTopLayoutBinding
import com.garrilix.walk.dialog.RandomTxGoldDialog
import com.lxj.xpopup.XPopup
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import unnamed.ProceedChain
import unnamed.TrackEvent
import unnamed.WithdrawTrackAspect

/**
 * 提现页: the wallet, the amounts to withdraw, the day's random amount and the extra-video task.
 * Hosted by WithdrawActivity, or shown as a dialog from the walk home.
 */
class WithdrawFragment : BaseVmDbDialogFragment<WithdrawViewModel, FragmentWithdrawBinding>() {

    /** When the user left to bind a pay account, in seconds. */
    var bindStartTime: Long = 0

    /** The rule id of the selected amount; empty when none is selected. */
    var selectedUid: String = ""

    /** 1 WeChat, 2 Alipay. */
    private var payType = 1

    /**
     * Built on first access. initView, the header refresh and the withdraw button all share this
     * one instance, and its selection is the page's chosen amount.
     */
    private val withdrawAdapter by lazy(WithdrawAdapterProvider)

    /**
     * Set at the end of initView. createObserver and fetchWithdrawData read it afterwards, so
     * reading it any earlier throws.
     */
    private lateinit var coinViewModel: WithdrawCoinViewModel

    /**
     * Null until initView inflates the header into topContainer. The header refresh draws nothing
     * while it is null.
     */
    private var topBinding: WithdrawTopLayoutBinding? = null

    /**
     * Null until initView inflates it. refreshWithdrawStep returns early while it is null.
     */
    private var bottomBinding: WithdrawBottomLayoutBinding? = null

    /** The day's random amount, once the server has given it. */
    private var randomCoin: WithdrawCoinBean? = null

    override fun layoutId(): Int = R.layout.fragment_withdraw

    /**
     * Both layouts are inflated with attach set to true, so they join their containers at once.
     * One ProxyClick serves the page and both layouts.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val proxyClick = ProxyClick(this)
        mDatabind.setClick(proxyClick)
        topBinding = WithdrawTopLayoutBinding.inflate(layoutInflater, mDatabind.topContainer, true).apply {
            setState(proxyClick)
        }
        bottomBinding = WithdrawBottomLayoutBinding.inflate(layoutInflater, mDatabind.bottomContainer, true).apply {
            setState(proxyClick)
        }
        // Three amount cells to a row.
        mDatabind.withdrawRv.layoutManager = GridLayoutManager(context, 3)
        mDatabind.withdrawRv.adapter = withdrawAdapter
        // A tap moves the highlight and records the rule id, so a later reload can find the same
        // amount again. With no selection or no rule id the recorded id becomes empty.
        withdrawAdapter.setOnItemClickListener { _, _, position ->
            withdrawAdapter.select(position)
            selectedUid = withdrawAdapter.getSelected()?.rule_id?.toString() ?: ""
        }
        // Scoped to this fragment, so the random-amount state lasts as long as the fragment does.
        coinViewModel = ViewModelProvider(this).get(WithdrawCoinViewModel::class.java)
    }

    /**
     * Each page load first redraws the header, which refills the grid and restores the selection,
     * and then redraws the video task row.
     */
    override fun createObserver() {
        mViewModel.pageLiveData.observe(this) {
            refreshWithdrawStepTwo()
            refreshWithdrawStep()
        }
        mViewModel.withdrawResultLiveData.observe(this) { showWithdrawSuccessDialog(it) }
        mViewModel.errorLiveData.observe(this) { showErrorTipDialog(it) }
        mViewModel.eventLiveData.observe(this) { onWithdrawEvent(it) }
        // The position carried by the live data is not read here; the dialog is built from the
        // current page.
        mViewModel.withdrawTaskLiveData.observe(this) { showTaskVideoDialog() }
        // Each random amount is stored, redraws the header tip and opens one of two dialogs.
        coinViewModel.getCoinLiveData().observe(this) { onRandomCoin(it) }
    }

    /**
     * Loads the page and the random amount when the page starts.
     */
    override fun initData() {
        fetchWithdrawData()
    }

    /** Shows the page as a dialog over the screen that holds [fragmentManager]. */
    fun showDialog(fragmentManager: FragmentManager?) {
        // With no manager the page is not shown.
        if (fragmentManager == null) return
        show(fragmentManager, TAG_NAME)
    }

    /** Shows the page as a dialog with the amount [withdrawId] selected once the page loads. */
    fun showTypeDialog(fragmentManager: FragmentManager?, withdrawId: Int) {
        // Set before showing so that the first page load selects the matching cell. For example,
        // withdrawId 5 selects the cell whose rule_id is 5, and no match leaves nothing selected.
        selectedUid = withdrawId.toString()
        showDialog(fragmentManager)
    }

    /**
     * The last page loaded, or null before the first one arrives.
     */
    private fun page(): WithdrawPageBean? = mViewModel.pageLiveData.value

    fun fetchWithdrawData() {
        // Wrapped in its join point and passed through around, so the tracking aspect sees each
        // call.
        around(WithdrawFragmentThunk(arrayOf(this, joinPoint(FETCH, this))), null)
    }

    /** The extra-video task row: today's videos against the day's number. */
    fun refreshWithdrawStep() {
        around(WithdrawFragmentStepThunk(arrayOf(this, joinPoint(STEP, this))), null)
    }

    /** The header: the balance, the gold and the day's random amount. */
    fun refreshWithdrawStepTwo() {
        around(WithdrawFragmentStepTwoThunk(arrayOf(this, joinPoint(STEP_TWO, this))), null)
    }

    /** Withdraws [money] without an amount rule: the day's random amount. */
    fun withdrawDouble(money: Double?) {
        // The money travels both in the closure's arguments and in the join point's args.
        around(WithdrawDoubleThunk(arrayOf(this, money, joinPoint(DOUBLE, this, money))), null)
    }

    fun showPayBindDialog() {
        around(WithdrawFragmentAroundClosure(arrayOf(this, joinPoint(PAY_BIND, this))), null)
    }

    /**
     * The view model emits these events once a reward video closes. RANDOM withdraws the random
     * amount, COIN withdraws the selected amount, SIGN reloads the page, EXTRA counts a watched
     * video and CLOSE clears the remembered id.
     */
    private fun onWithdrawEvent(event: Int) {
        when (event) {
            BindEventConstants.RANDOM_EVENT -> withdrawDouble(randomCoin?.money)
            BindEventConstants.COIN_EVENT -> withdrawSelected()
            BindEventConstants.SIGN_EVENT -> mViewModel.refreshData()
            BindEventConstants.EXTRA_EVENT -> mViewModel.recordExtraVideo()
            // Only the id is cleared here; the grid keeps its highlight until a reload looks the
            // id up again.
            BindEventConstants.CLOSE_EVENT -> selectedUid = ""
        }
    }

    /**
     * Does nothing without a selection. Otherwise the rule id and the money are sent as strings,
     * together with the current pay type.
     */
    private fun withdrawSelected() {
        val item = withdrawAdapter.getSelected() ?: return
        mViewModel.withdraw(payType, item.rule_id.toString(), item.money.toString())
    }

    /** Whether the account of the chosen pay type is bound. */
    private fun isPayBound(): Boolean {
        // False before the first page load, so the withdraw button then opens the bind dialog.
        val data = page() ?: return false
        // Pay type 2 checks is_zf; any other value checks is_wx.
        return if (payType == 2) data.is_zf else data.is_wx
    }

    /**
     * The tip is refreshed even when the fragment has no activity, but both dialogs need one. A
     * positive amount offers the close-extra dialog, whose type 1 starts the ad transition tagged
     * random. Zero or less shows the gold dialog instead.
     */
    private fun onRandomCoin(bean: WithdrawCoinBean) {
        randomCoin = bean
        refreshWithdrawStepTwo()
        val activity = activity ?: return
        if (bean.money > 0) {
            XPopup.Builder(activity).asCustom(WithdrawCloseExtraDialog(activity) { type ->
                if (type == 1) AdTransitionDialogCallback("random", this).invoke()
            }).show()
        } else {
            Log.d(TAG_NAME, "gold dialog on " + GoldDialogJavaClassRef.get(activity).simpleName)
            XPopup.Builder(activity).asCustom(RandomTxGoldDialog(activity, RandomTxUnlockedDialogCallback)).show()
        }
    }

    private fun showWithdrawSuccessDialog(result: WithdrawResult) {
        val activity = activity ?: return
        // lateinit lets the click lambda dismiss the very dialog it is passed to. The variable is
        // assigned before any click can reach it.
        lateinit var dialog: WithdrawSuccessDialog
        dialog = WithdrawSuccessDialog(activity, result.money) { type ->
            WithdrawSuccessDialogCallback(this).invoke(type)
            WithdrawSuccessUserInfoCallback(this).invoke(type)
            // Dismisses only after both callbacks have run with the same type.
            dialog.dismiss()
        }
        XPopup.Builder(activity).asCustom(dialog).show()
    }

    private fun showErrorTipDialog(message: String) {
        val activity = activity ?: return
        // Uses the same type 6 as the rules tip in clickTxRule.
        XPopup.Builder(activity).asCustom(WithdrawTipDialog(activity, 6, message, ErrorTipDialogCallback)).show()
    }

    /**
     * Needs both the activity and a loaded page. The dialog gets the pay type, the balance and the
     * done and needed video counts.
     */
    private fun showTaskVideoDialog() {
        val activity = activity ?: return
        val data = page() ?: return
        val dialog = WithdrawTaskDialog.Build()
            .setType(payType)
            .setCallback(TaskVideoDialogCallback(this))
            .build(activity, FormatUtils.formatNumTwoAuto(data.user_money), data.extra_finish, data.extra_need)
        XPopup.Builder(activity).asCustom(dialog).show()
    }

    fun clickTaskDialogConfirm() {
        // Goes through the binding's click object, which initView sets; without it nothing
        // happens.
        mDatabind.click?.startExtraAdVideo()
    }

    private fun showWithdrawExtraDialog() {
        val activity = activity ?: return
        // Shows nothing before the first page load.
        val data = page() ?: return
        val dialog = WithdrawExtraDialog(activity, data.extra_finish, data.extra_need,
            WithdrawExtraDialogCallback(data.extra_need, data.extra_finish, this))
        XPopup.Builder(activity).asCustom(dialog).show()
    }

    fun showNineLottery() {
        // Shown through the child fragment manager, so it belongs to this page.
        NineLotteryFragment.createFragment().showDialog(childFragmentManager)
    }

    private fun closePage() {
        // As a dialog the page dismisses itself; hosted in an activity, it finishes that activity.
        if (showsDialog) dismiss() else activity?.finish()
    }

    /** The page's clicks: the header, the withdraw button and the extra-video task. */
    class ProxyClick(private val fragment: WithdrawFragment) {

        fun clickWithdrawData() {
            RouteNavigator.navigate("/b_walk_feed/NewWithDrawDataActivity")
        }

        fun clickWithdrawGuide() {
            fragment.closePage()
        }

        fun clickTxRule() {
            val activity = fragment.activity ?: return
            // One line per amount rule, built from need_days and money. Before a page loads the
            // tip is empty.
            val rules = fragment.page()?.list.orEmpty().joinToString("\n") {
                "签到${it.need_days}天可提现${FormatUtils.formatNumTwoAuto(it.money)}元"
            }
            XPopup.Builder(activity).asCustom(WithdrawTipDialog(activity, 6, rules, ErrorTipDialogCallback)).show()
        }

        fun clickExtraVideo() {
            fragment.showWithdrawExtraDialog()
        }

        fun startExtraAdVideo() {
            // clickTaskDialogConfirm also ends up here.
            AdTransitionDialogCallback("extra", fragment).invoke()
        }

        fun clickWithdraw() {
            // Wrapped in its own join point with ProxyClick as the target, the same way as the
            // fragment's tracked methods.
            around(PayBindInnerThunk(arrayOf(this, joinPoint(CLICK_WITHDRAW, this))), null)
        }

        companion object {
            /** The withdraw button: an amount must be selected and its pay account bound. */
            @JvmStatic
            fun invokeAroundBody(proxyClick: ProxyClick, joinPoint: JoinPoint) {
                // The checks run in order. With no amount a toast shows; with an unbound account
                // the bind dialog opens; only after both pass does the ad transition tagged coin
                // start.
                val fragment = proxyClick.fragment
                if (fragment.withdrawAdapter.getSelected() == null) {
                    ToastHelper.show("请选择提现金额")
                    return
                }
                if (!fragment.isPayBound()) {
                    fragment.showPayBindDialog()
                    return
                }
                AdTransitionDialogCallback("coin", fragment).invoke()
            }
        }
    }

    companion object {
        /**
         * Used both as the dialog tag and as the log tag.
         */
        const val TAG_NAME = "WithdrawFragment"

        /** A new page each time: a fragment can't be added twice. */
        @JvmStatic
        val companionInstance: WithdrawFragment
            get() = WithdrawFragment()

        /**
         * These method names become the join points' signatures and the keys of staticParts.
         */
        private const val FETCH = "fetchWithdrawData"
        private const val STEP = "refreshWithdrawStep"
        private const val STEP_TWO = "refreshWithdrawStepTwo"
        private const val DOUBLE = "withdrawDouble"
        private const val PAY_BIND = "showPayBindDialog"
        private const val CLICK_WITHDRAW = "clickWithdraw"

        private val factory = Factory("WithdrawFragment.kt", WithdrawFragment::class.java)
        /**
         * Holds one static part per method name, made on first use and shared by every instance.
         */
        private val staticParts = HashMap<String, JoinPoint.StaticPart>()

        /** The execution join point of [method] on [target] with its arguments. */
        internal fun joinPoint(method: String, target: Any, vararg args: Any?): JoinPoint {
            // The first call for a name builds a void method signature with no parameter types on
            // target's class. Later calls reuse it as it is.
            val part = staticParts.getOrPut(method) {
                factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                    factory.makeMethodSig("1", method, target.javaClass.name, "", "", "", "void"), 0)
            }
            // Both this and target are set to target, and args becomes the join point's argument
            // list.
            return Factory.makeJP(part, target, target, args)
        }

        /** Runs [closure]'s method through the withdraw tracking aspect. */
        internal fun around(closure: ProceedChain, trackEvent: TrackEvent?) {
            // The closure is unlinked in finally, so the link is cleared even when the aspect
            // throws.
            val joinPoint = closure.linkClosureAndJoinPoint(69648)
            try {
                // Every call to around in this class passes null for trackEvent.
                WithdrawTrackAspect.aspectOf().trackRandomClose(joinPoint, trackEvent)
            } finally {
                closure.unlink()
            }
        }

        @JvmStatic
        fun fetchWithdrawData(fragment: WithdrawFragment, joinPoint: JoinPoint) {
            // Each answer reaches the page through its live-data observer.
            fragment.mViewModel.refreshData()
            fragment.coinViewModel.requestRandomCoin()
        }

        @JvmStatic
        fun refreshWithdrawStep(fragment: WithdrawFragment, joinPoint: JoinPoint) {
            // Does nothing before the first page load or before the footer exists.
            val data = fragment.page() ?: return
            val item = fragment.bottomBinding?.taskItem ?: return
            item.progressBar.max = data.extra_need
            item.progressBar.progress = data.extra_finish
            // For example, extra_need 5 and extra_finish 3 fill three fifths of the bar and read
            // 今日已看3/5个视频. A count of 5 or more shows the finished text.
            item.contentText.text = if (data.extra_finish >= data.extra_need) "今日视频已看完，可参与抽奖"
            else "今日已看${data.extra_finish}/${data.extra_need}个视频"
        }

        @JvmStatic
        fun refreshWithdrawStepTwo(fragment: WithdrawFragment, joinPoint: JoinPoint) {
            // Without the header nothing is drawn. Without a page, only the tip is drawn.
            val top = fragment.topBinding ?: return
            fragment.page()?.let { data ->
                top.titleTv.text = FormatUtils.format(data.user_money)
                top.subtitleTv.text = "${data.user_gold}金币≈${FormatUtils.format(data.gold_money)}元"
                fragment.withdrawAdapter.setList(data.list)
                // The selected amount stays selected across reloads; none once it is cleared.
                fragment.withdrawAdapter.select(data.list.orEmpty().indexOfFirst { it.rule_id.toString() == fragment.selectedUid })
            }
            val coin = fragment.randomCoin
            // No random amount yet, or an amount of zero or less, empties the tip.
            top.tipTv.text = if (coin != null && coin.money > 0) "今日随机提现金额：${FormatUtils.formatNumTwoAuto(coin.money)}元" else ""
        }

        @JvmStatic
        fun withdrawDouble(fragment: WithdrawFragment, money: Double?, joinPoint: JoinPoint) {
            // A null or non-positive amount shows a toast instead of calling the server.
            if (money == null || money <= 0) {
                ToastHelper.show("暂无可提现的随机金额")
                return
            }
            // The rule id is empty, and the money goes as Double.toString, for example 0.3 as
            // "0.3".
            fragment.mViewModel.withdraw(fragment.payType, "", money.toString())
        }

        @JvmStatic
        fun showPayBindDialogBody(fragment: WithdrawFragment, joinPoint: JoinPoint) {
            val activity = fragment.activity ?: return
            // Offers binding for the current pay type. Both callbacks are given to the dialog.
            val dialog = PayBindDialog(activity, fragment.payType, PayBindDialogBindCallback(fragment), PayBindDialogCloseCallback)
            XPopup.Builder(activity).asCustom(dialog).show()
        }
    }
}
