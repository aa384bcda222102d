package com.garrilix.walk.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.DataUpdateEvent
import com.garrilix.common.bean.walk.GetTaskListEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean
import com.garrilix.common.bean.xyjb.TakeRedPacketBean
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.event.DailyVideoEvent
import com.garrilix.common.event.EventMessage
import com.garrilix.common.event.SignEvent
import com.garrilix.common.event.SignShowClickEvent
import com.garrilix.common.event.TaskRewardEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.jxjb.ui.dialog.NewerSignInDialog
import com.garrilix.jxjb.ui.dialog.NewerWithdrawNoticeDialog
import com.garrilix.jxjb.withdraw.activity.WithdrawActivity
import com.garrilix.walk.dialog.HomeRtaWithdrawDialog
import com.garrilix.walk.dialog.ShowYDGoldDialogFragment
import com.garrilix.walk.guide.GuideFingerHelper
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import com.garrilix.walk.home.model.SignInModel
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLoadCallback
import unnamed.AppConfigHolder
import unnamed.GoldListener
import unnamed.HomeListener
import unnamed.RewardVideoHelper
import unnamed.SignInListener

/**
 * The home step tab: the presenter's view (steps, money, the bubbles and the page's items). A
 * bubble's claim goes to the presenter, and each gold granted is shown and the page reloaded.
 */
class NewHomeStepFragment : Fragment(), HomeListener, GoldListener {

    private lateinit var presenter: NewHomeStepPresenter

    /** The header's red-packet withdraw; its code 0 asks for the phone check. */
    private val hongBaoTxPresenter: HongBaoTxPresenter by lazy {
        HongBaoTxPresenter(requireActivity()) { if (it == 0) hongBaoTxPresenter.verifyPhoneNumber() }
    }

    /** How the newer red packet is withdrawn, as the login page chose (HomeActivity): 1 WeChat, 2 Alipay. */
    private val withdrawWay: Int
        get() = (activity as? HomeActivity)?.newerRedPacketWithdrawWay ?: 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter = NewHomeStepPresenter(requireActivity(), this, this, this)
        presenter.onCreate(savedInstanceState)
        return presenter.getStepViewInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        presenter.loadStepData()
        presenter.startCountDown()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) presenter.refreshView()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /** A bubble of the header asks for its gold (or the random coin). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYunDongEvent(event: YunDongEvent) {
        if (event.position == YunDongEvent.POSITION_RANDOM_COIN) {
            presenter.loadWithdrawCoin()
        } else {
            presenter.requestTaskGold(event.taskId, event.position.toString())
        }
    }

    /** A withdraw or a closed gold dialog (RefreshHomeEvent), or the header's gold (GetTaskListEvent). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeEvent(event: RefreshHomeEvent) {
        if (event.isRefresh) presenter.loadStepData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetTaskListEvent(event: GetTaskListEvent) = presenter.loadStepData()

    /** The header's tasks are in (DataUpdateEvent 1): a new user's finger guide shows its next step. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataUpdateEvent(event: DataUpdateEvent) {
        val data = presenter.stepView.getCurrentUserInfo()?.data
        if (event.type == 1 && data?.isOldUser != true) GuideFingerHelper.showFingerView(data?.isXjhb_record == true)
    }

    /** The header's money entry withdraws the red packet. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoneyWithDrawEvent(event: MoneyWithDrawEvent) = hongBaoTxPresenter.refreshWithdrawInfo()

    /** WeChat's answer to the red-packet withdraw's bind. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent) {
        val code = event.code ?: return
        if (event.position == HongBaoTxPresenter::class.java.simpleName) hongBaoTxPresenter.submitSmsCode(code)
    }

    /** The phone check (MessageAuthActivity) that the red-packet withdraw asked for has passed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent) {
        if (event.isSuccess && event.position == HongBaoTxPresenter::class.java.simpleName) hongBaoTxPresenter.onPhoneVerifyDone()
    }

    /** The header's sign-in bubble and the task list's sign-in row. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignShowClickEvent(event: SignShowClickEvent) = onSignClick(null)

    /**
     * The "me" tab's sign button: the seven days. A sign-in from them refreshes both tabs and asks
     * for the day's withdraw, which is paid out once open (setSecondWithdrawInfo).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignEvent(event: SignEvent) {
        if (!event.isSign) return
        val days = event.data as? NewerSevenSignInBean
        val today = days?.list?.firstOrNull { it.is_today == true }?.day ?: 1
        val signInModel = SignInModel(object : SignInListener {
            override fun onSignIn() {
                EventBus.getDefault().post(EventMessage())
                presenter.loadStepData()
                presenter.loadSignDay(today.toString())
            }

            override fun onError(msg: String) {
                ToastHelper.showToast(msg)
            }
        })
        XPopup.Builder(requireActivity()).asCustom(NewerSignInDialog(requireActivity(), days, null, { signInModel.requestData() }, {})).show()
    }

    override fun onGoldResult(bean: GoldBean?, did: String?) {
        if (bean == null) return
        ToastHelper.showToast("恭喜获得${bean.gold}金币")
        ShowYDGoldDialogFragment.newInstance().apply {
            setResultListener(object : ShowYDGoldDialogFragment.ResultListener {
                override fun onResult(type: Int) {
                    if (type == 2) playRewardVideo(2000, "", did)
                }
            })
        }.showWithData(childFragmentManager, "ShowYDGoldDialogFragment", bean, 0, null)
        refreshRewardGold(bean.gold)
    }

    /**
     * Plays a reward video whose end RewardVideoHelper reports for [type]: 2000 doubles the draw
     * [did] (its gold is shown here), 1018 (a daily task's video) posts DailyVideoEvent.
     */
    private fun playRewardVideo(type: Int, taskId: String?, did: String?) {
        val host = activity ?: return
        val helper = RewardVideoHelper(host, type)
        helper.setTaskInfo(BindEventConstants.REWARD_VIDEO_TAG, taskId, did)
        helper.callback = object : GoldListener {
            override fun onGoldResult(bean: GoldBean?, did: String?) {
                bean?.let { ToastHelper.showToast("恭喜获得${it.gold}金币") }
                presenter.loadStepData()
            }

            override fun onError(msg: String?) = this@NewHomeStepFragment.onError(msg)
        }
        BestInterFullRewardAdPresenter.getPresenter(host).loadAd(host, helper.getModuleType(), AdLoadCallback(helper))
    }

    /** The video task's reward video was watched (RewardVideoHelper 9000): its gold is asked for. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdRewardEvent(event: BindEventConstants) {
        if (event.success && event.type == BindEventConstants.TYPE_AD) presenter.requestAdGold(event.extra)
    }

    /** A daily task's video was watched: the task's gold is claimed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDailyVideoEvent(event: DailyVideoEvent) = presenter.requestGoldByTask(event.taskId)

    override fun onError(msg: String?) {
        if (!msg.isNullOrEmpty()) ToastHelper.showToast(msg)
    }

    override fun onRedPacketClick(task: MainHeaderTaskBean) {
        presenter.loadDialogData()
    }

    override fun onSignClick(task: HomeSignTask?) {
        presenter.loadUserInfo()
    }

    override fun onHelpClick() {
    }

    fun onLoadComplete() {
    }

    fun checkSignInStep() {
        presenter.requestGoldInfo()
    }

    /** Gold came in: the header and its bubbles load again. */
    fun refreshRewardGold(gold: Int) {
        presenter.loadStepData()
    }

    fun runStepFlow() {
        presenter.loadStepData()
    }

    fun markNewUser() {
    }

    /** The ad platform's target check answered: a target that has not withdrawn gets the offer. */
    fun handleRtaTarget() {
        val config = AppConfigHolder.config
        val host = activity ?: return
        if (!config.isIs_rta_target || config.isRta_is_tx) return
        HomeRtaWithdrawDialog.show(host, false, {
            config.setRta_is_tx(true)
            handleWithdrawResult(true, null)
        }, {})
    }

    fun openWithdrawPage() {
        startActivity(Intent(requireContext(), WithdrawActivity::class.java))
    }

    /** The red packet's gold, then the offer to double it. */
    fun showNewerWithdrawNotice(data: TakeRedPacketBean?) {
        data?.let { ToastHelper.showToast("恭喜获得${it.gold}金币") }
        presenter.loadStepData()
        val did = data?.did ?: return
        data.money?.let { AppConfigHolder.config.userData?.nuser_red_money = it }
        XPopup.Builder(requireActivity()).asCustom(NewerWithdrawNoticeDialog(requireActivity(), withdrawWay, { presenter.requestDoubleRed(did) }, {})).show()
    }

    fun handleWithdrawResult(success: Boolean, result: WithdrawResult?) {
        if (success) ToastHelper.showToast("提现成功")
        presenter.loadStepData()
    }

    fun onWithdrawResult(dataExist: Boolean?, data: NewerSignInWithdrawResultBean?) {
        if (dataExist == true) ToastHelper.showToast("提现成功")
        presenter.loadStepData()
    }

    /** A task's reward was taken (HomeTaskModel): its gold is shown and the page loads again. */
    fun handleTaskClick(bean: HomeTask.DataBean.ListBean?) {
        bean?.let { ToastHelper.showToast("恭喜获得${it.rewardGold}金币") }
        presenter.loadStepData()
    }

    /**
     * A finished task row asks for its reward; an open one leads to its task (by the server's
     * rule: 1 a video, 2 the sign-in, 4 sharing; 3, the steps, finishes by walking).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskRewardEvent(event: TaskRewardEvent) {
        val task = event.task ?: return
        if (event.isReward) presenter.requestTaskItem(task)
        else when (task.rule_id) {
            1 -> playRewardVideo(1018, task.task_id, "")
            2 -> onSignClick(null)
            4 -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)), task.title))
        }
    }

    /** The new user's sign-in withdraw for a day: paid out once it is open. */
    fun setSecondWithdrawInfo(data: NewerSecondSignInWithdrawInfoBean?) {
        if (data?.can_withdraw != true) return
        presenter.submitCashOut(data.money.toString(), withdrawWay.toString(), data.day.toString(), "")
    }
}
