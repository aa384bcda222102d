/*
 * Coordinates the home step screen by building many request models with this presenter as their
 * callback, turning their results into view updates, fragment calls, EventBus posts and stored
 * values. Results that come through ResultListener land in onSuccess(Any?, Int) or
 * onError(String?, Int) and are told apart by comparing the request type with each model's type.
 * Other models report through the typed listener overloads, which mostly forward to the fragment.
 * Gold results from the task, ad, device and coin sources are tagged with a type number from 0 to
 * 3 before reaching goldListener. State shared across calls includes lastOne, which header tasks
 * write and ad gold reads, and the requesting flag guarding the polling timer.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.xyjb.NewerSecondSignInWithdrawInfoBean
import com.garrilix.common.bean.xyjb.NewerSignInWithdrawResultBean
import com.garrilix.common.bean.xyjb.TakeDoubleRedBean
import com.garrilix.common.bean.xyjb.TakeRedPacketBean
import com.garrilix.common.event.CaptchaResultEvent
import com.garrilix.common.event.WithdrawResultEvent
import com.garrilix.common.event.YiDunResultEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ToastUtils
import com.garrilix.jxjb.withdraw.viewmodel.WithdrawCoinViewModel
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.model.BaiYuanActivityModel
import com.garrilix.walk.home.model.CommonRequestModel
import com.garrilix.walk.home.model.DeviceGoldHelper
import com.garrilix.walk.home.model.GoldRewardModel
import com.garrilix.walk.home.model.HomeHeaderTaskModel
import com.garrilix.walk.home.model.HomeTaskModel
import com.garrilix.walk.home.model.HomeYunDongModel
import com.garrilix.walk.home.model.NetFlowModel
import com.garrilix.walk.home.model.NewHomeStepModel
import com.garrilix.walk.home.model.NewWithdrawMoneyModel
import com.garrilix.walk.home.model.NewerSecondSignModel
import com.garrilix.walk.home.model.NewerSignInWithdrawModel
import com.garrilix.walk.home.model.RandomWithdrawModel
import com.garrilix.walk.home.model.SignInModel
import com.garrilix.walk.home.model.SignRemindSubsidyModel
import com.garrilix.walk.home.model.TakeDoubleRedModel
import com.garrilix.walk.home.model.TakeRedPacketModel
import com.garrilix.walk.home.model.TaskCompleteModel
import com.garrilix.walk.home.model.WithdrawModel
import com.garrilix.walk.home.model.WithdrawModel2
import com.garrilix.walk.home.model.YiDunVerifyModel
import com.garrilix.walk.home.view.NewHomeStepView
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigHolder
import unnamed.CountDownHelper
import unnamed.TakeDoubleRedListener
import unnamed.TakeRedPacketListener
import unnamed.GoldListener
import unnamed.GoldRefreshListener
import unnamed.HomeListener
import unnamed.HomeTaskListener
import unnamed.KvStore
import unnamed.NewerSignWithdrawListener
import unnamed.PollingTimer
import unnamed.ResultCallback
import unnamed.ResultListener
import unnamed.RtaTargetCallback
import unnamed.SignInListener
import unnamed.HandlerUtils
import unnamed.UserManager
import unnamed.WithdrawCallback
import unnamed.WithdrawRequestModel
import unnamed.WithdrawResultCallback

class NewHomeStepPresenter(context: Activity, fragment: NewHomeStepFragment, listener: HomeListener,
                           private val goldListener: GoldListener
) : ResultListener<Any>, HomeTaskListener, WithdrawCallback,
    SignInListener, GoldRefreshListener, TakeDoubleRedListener, TakeRedPacketListener, NewerSignWithdrawListener,
    WithdrawResultCallback, RtaTargetCallback {

    private val activity: Activity = context
    private val fragment: NewHomeStepFragment = fragment

    /**
     * Read once at construction, so every request made by this presenter uses the user id current
     * at that moment.
     */
    private val uid = UserManager.getInstance().getUserId()
    /**
     * Set from the header task list and copied into isLastOne on ad gold results.
     */
    private var lastOne = false
    private var canWithdraw: Boolean = false
    val stepView: NewHomeStepView = NewHomeStepView(context, this, listener)
    private val netFlowModel: NetFlowModel = NetFlowModel(this)
    private val headerTaskModel: HomeHeaderTaskModel = HomeHeaderTaskModel(this)
    private val homeStepModel: NewHomeStepModel = NewHomeStepModel(this)
    private val randomWithdrawModel: RandomWithdrawModel = RandomWithdrawModel(this)
    private val newWithdrawMoneyModel = NewWithdrawMoneyModel(this)
    private val yiDunVerifyModel: YiDunVerifyModel = YiDunVerifyModel(this)
    private val withdrawRequestModel: WithdrawRequestModel = WithdrawRequestModel(this)
    private val withdrawModel: WithdrawModel = WithdrawModel(this)
    private val signRemindSubsidyModel: SignRemindSubsidyModel = SignRemindSubsidyModel(this)
    private val baiYuanActivityModel: BaiYuanActivityModel = BaiYuanActivityModel(this)
    /**
     * Reports straight to goldListener, so its results get no type tag from this presenter.
     */
    private val taskCompleteModel: TaskCompleteModel = TaskCompleteModel(goldListener)
    private var withdrawCoinViewModel = WithdrawCoinViewModel()

    /**
     * Stays null until setCountDown is called; until then the time request result is ignored.
     */
    private var countDown: CountDownHelper<Long>? = null
    private var requestTimer: PollingTimer? = PollingTimer(this)
    /**
     * Stops startCountDown from starting the timer again while an RTA check is outstanding.
     */
    private var requesting = false
    fun onCreate(savedInstanceState: Bundle?) {
        stepView.onCreateView(savedInstanceState)
    }

    /**
     * Each branch returns once it has handled its type, so at most one branch runs per call.
     * Results arriving after the activity is finishing or destroyed are dropped.
     */
    override fun onSuccess(o: Any?, requestType: Int) {
        if (isActivityGone) return
        if (requestType == homeStepModel.dataRequestType) {
            if (o is List<*>) {
                // If the cast fails, the view gets an empty list instead of null.
                stepView.showHomeData(o as? MutableList<*> ?: mutableListOf<Any>())
                fragment.onLoadComplete()
            }
            // Runs even when the payload was not a list, so the header task request always follows
            // a successful step data load, 300 ms later.
            HandlerUtils.postDelayed({
                requestRedPacketList()
            }, 300)
            return
        }
        if (requestType == homeStepModel.timeRequestType) {
            if (o != null && countDown != null) {
                // the server sends the countdown in seconds
                val tick: Int = o as Int
                // Seconds become milliseconds, e.g. 90 gives 90000L. The cast throws if the
                // payload is not an Int.
                countDown!!.start(tick * 1000L, requestType)
            }
            return
        }
        if (requestType == headerTaskModel.requestType) {
            if (o is List<*>) {
                var list = o as List<*>?
                if (list != null) {
                    for (bean in list) {
                        // A non-null element of another type makes this cast throw; null elements
                        // pass and are skipped by the check below.
                        bean as MainHeaderTaskBean?
                        if (bean != null && bean.type == "lmkhb") {
                            // Each "lmkhb" entry overwrites the flag, so the last such entry wins.
                            // If none is present, lastOne keeps its earlier value.
                            lastOne = bean.remain_num == 1
                        }
                    }

                }
                // Unchecked cast; the elements were only checked inside the loop.
                stepView.onHeadTasksLoaded(list as List<MainHeaderTaskBean>?)
            }
            return
        }
        if (requestType == netFlowModel.getSignType()) {
            if (o is SignRewardBean) {
                stepView.onSignReward(o as SignRewardBean?)
            }
            return
        }
        if (requestType == netFlowModel.getFlowType()) {
            if (o is FlowRewardBean) {
                stepView.onFlowReward(o as FlowRewardBean?)
                // After the flow reward is shown, the stored flow gold and count start again from
                // zero.
                KvStore.putDouble("KEY_FLOW_REWARD_GOLD", 0.0)
                KvStore.putLong("KEY_FLOW_COUNT", 0)
            }
            return
        }
        if (requestType == randomWithdrawModel.requestType) {
            // The payload is ignored; any success of the random withdraw request just triggers the
            // view's retry path.
            stepView.onRetryClick()
            return
        }
        if (requestType == newWithdrawMoneyModel.getRequestType()) {
            val info: HomeWithdrawMoneyInfo? = o as? HomeWithdrawMoneyInfo
            info?.apply {
                stepView.onWithdrawInfo(this)
            }
            return
        }
        if (requestType == yiDunVerifyModel.verifyModelType) {
            if (o != null && o is YiDunVerifyBean) {
                EventBus.getDefault().post(YiDunResultEvent((o as YiDunVerifyBean).isResult))
            }
            return
        }
        if (requestType == withdrawRequestModel.requestType) {
            // Reports success no matter what the payload holds.
            EventBus.getDefault().post(CaptchaResultEvent(true))
            return
        }
        if (requestType == withdrawModel.withdrawType) {
            if (o is WithdrawResult) {
                EventBus.getDefault().post(WithdrawResultEvent().apply {
                    withdrawResult = o
                    result = true
                })
            }
            return
        }
        if (requestType == signRemindSubsidyModel.requestType) {
            if (o is GoldBean) {
                // The flag is set only if the view already has user info loaded; otherwise this
                // step is skipped silently.
                stepView.getCurrentUserInfo()?.data?.sign_tips = true
                ToastHelper.showToast("恭喜获得${o.gold}金币补贴！")
                KvStore.putString("KEY_USER_GOLD", o.user_gold.toString())
            }
            // Posted even when the payload is not a GoldBean, so listeners refresh gold on every
            // success of this request.
            EventBus.getDefault().post(GoldUpdateEvent())
            return
        }

        // Both the type and the payload class must match, so a BaiYuan result with another payload
        // is dropped.
        if (requestType == baiYuanActivityModel.getRequestType() && o is BaiYuanListBean) {
            EventBus.getDefault().post(BaiYuanTKEvent(o))
        }
    }

    /**
     * && binds tighter than ||, so this is true when the activity is finishing or already
     * destroyed.
     */
    private val isActivityGone: Boolean
        get() = activity is Activity && activity.isFinishing || activity.isDestroyed

    /**
     * Only five request types are handled; errors of any other type are ignored. Unlike onSuccess,
     * there is no activity check here. A null message becomes "" in the posted events.
     */
    override fun onError(msg: String?, requestType: Int) {
        if (requestType == homeStepModel.dataRequestType) {
            //请求步数失败
            stepView.onLoadFailed(msg)
        } else if (requestType == randomWithdrawModel.requestType) {
            ToastUtils.showShort(msg)
        } else if (requestType == yiDunVerifyModel.verifyModelType) {
            EventBus.getDefault().post(YiDunResultEvent(false))
        } else if (requestType == withdrawRequestModel.requestType) {
            EventBus.getDefault().post(CaptchaResultEvent(false).apply { message=msg?:"" })
        } else if (requestType == withdrawModel.withdrawType) {
            EventBus.getDefault().post(WithdrawResultEvent().apply {
                result=false;errorMsg=msg?:""
            })
        }
    }

    fun loadHeader() {
        randomWithdrawModel.requestWithdraw()
    }

    /**
     * The result arrives through the LiveData observer set up in the first init block, tagged as
     * gold type 3.
     */
    fun loadWithdrawCoin() {
        withdrawCoinViewModel.requestRandomCoin()
    }

    fun setSelectedTab(i: Int) {
        this.selectedTab = i
    }

    fun getSelectedTab(): Int {
        return selectedTab
    }

    /**
     * Holds -1 until setSelectedTab is first called.
     */
    private var selectedTab: Int = -1

    /**
     * This overload comes from one of the typed listener interfaces. It ignores the message and
     * only asks the fragment to check the sign-in step again.
     */
    override fun onError(msg: String) {
        fragment.checkSignInStep()
    }

    override fun onSignIn() {
        fragment.refreshRewardGold(0)
    }


    fun loadStepData() {
        homeStepModel.loadData(uid)
    }

    fun setCountDown(countDown: CountDownHelper<Long>?) {
        this.countDown = countDown
    }

    /**
     * Gold from this request reaches goldListener tagged as type 0.
     */
    fun requestTaskReward(taskId: String) {
        yunDongModel.loadYunDongInfo(taskId)
    }

    /**
     * Gold from this request reaches goldListener tagged as type 1.
     */
    fun requestTaskGold(taskId: String, type: String) {
        yunDongModel2.submitYunDong(taskId, type)
    }

    /**
     * Gold from this request is tagged as type 2 and carries the current lastOne value.
     */
    fun requestAdGold(ecpm: String) {
        goldRewardModel.requestGold(ecpm)
    }

    fun requestTaskPoints(tasksId: Int) {
        netFlowModel.requestSign(uid, tasksId.toString())
    }

    /**
     * Initialised in declaration order during construction, before the first init block runs.
     */
    private val yunDongModel: HomeYunDongModel = HomeYunDongModel(
        object : GoldListener {
            // The result is tagged only when gold is non-null; the error is passed on in both
            // cases.
            override fun onGoldResult(gold: GoldBean?, error: String?) {
                gold?.apply { type = 0 }
                goldListener.onGoldResult(gold, error)
            }

            override fun onError(message: String?) {
                goldListener.onError(message)
            }
        }
    )
    /**
     * Assigned in the init block below; Kotlin requires that before any use.
     */
    private val yunDongModel2: HomeYunDongModel
    private val goldRewardModel: GoldRewardModel

    private var deviceGoldHelper: DeviceGoldHelper

    override fun onTaskError(msgError: String) {
        if (!TextUtils.isEmpty(msgError)) {
            ToastHelper.showToast(msgError)
        }
    }

    override fun onUserInfoError(error: String) {
        if (!TextUtils.isEmpty(error)) {
            ToastHelper.showToast(error)
        }
        fragment.runStepFlow()
    }

    fun refreshView() {
        stepView.onShow()
    }

    fun requestGoldInfo() {
        signRemindSubsidyModel.requestRemind(uid)
    }

    /**
     * Wraps goldListener once per source, so consumers can tell results apart by type: 1 for
     * submitted task gold, 2 for ad and device gold.
     */
    init {
        yunDongModel2 = HomeYunDongModel(object : GoldListener {
            override fun onGoldResult(
                gold: GoldBean?,
                error: String?
            ) {
                gold?.apply { type = 1 }
                goldListener.onGoldResult(gold, error)
            }

            override fun onError(message: String?) {
                goldListener.onError(message)
            }
        })
        goldRewardModel = GoldRewardModel(object : GoldListener {
            override fun onGoldResult(
                gold: GoldBean?,
                error: String?
            ) {
                gold?.apply { type = 2 }
                // Read at callback time, so the flag reflects the latest header task list loaded
                // before this result arrived.
                gold?.apply { isLastOne = lastOne }
                goldListener.onGoldResult(gold, error)
            }

            override fun onError(message: String?) {
                goldListener.onError(message)
            }
        })
        deviceGoldHelper = DeviceGoldHelper(object : GoldListener {
            override fun onGoldResult(
                gold: GoldBean?,
                error: String?
            ) {
                // Same tag as ad gold, but without the isLastOne flag.
                gold?.apply { type = 2 }
                goldListener.onGoldResult(gold, error)
            }

            override fun onError(message: String?) {
                goldListener.onError(message)
            }
        })
        // Bound to the fragment's lifecycle, so LiveData only delivers while the fragment is
        // active. Null fields are replaced with 0, 0.0, "" or false, and an empty error string is
        // passed.
        withdrawCoinViewModel.getCoinLiveData().observe(fragment, Observer {
            val gold = GoldBean()
            gold.type = 3
            gold.gold = it.gold ?: 0
            gold.user_gold = it.userGold ?: 0
            gold.user_money = it.userMoney ?: 0.0
            gold.detx_text = it.detx_text ?: ""
            gold.btn_text = it.btn_text ?: ""
            gold.reward_text = it.reward_text ?: ""
            gold.is_finish = it.isFinish ?: false
            goldListener.onGoldResult(gold, "")
        })

    }

    /**
     * A failed step load still marks the user as new in the fragment, even when the message is
     * empty and no toast is shown.
     */
    override fun onStepError(stepError: String) {
        if (!TextUtils.isEmpty(stepError)) {
            ToastHelper.showToast(stepError)
        }
        fragment.markNewUser()
    }

    fun showStepView() {
        stepView.onAttach()
    }

    fun refreshStepView() {
        stepView.onHide()
    }

    fun getStepViewInstance(): View {
        return stepView.rootView
    }

    fun requestGoldByTask(taskId: String) {
        taskCompleteModel.requestGoldByTask(uid, taskId)
    }

    fun requestDevice(did: String) {
        deviceGoldHelper.requestDevice(uid, did)
    }

    override fun onRedPacketError(error: String) {
        ToastHelper.showToast(error)
    }

    fun onStop() {
        stepView.onStop()
    }

    fun requestRedPacketList() {
        headerTaskModel.requestHeaderTask(uid)
    }

    fun isCanWithdraw(): Boolean {
        return canWithdraw
    }

    fun setCanWithdraw(canWithdraw: Boolean) {
        this.canWithdraw = canWithdraw
    }

    fun requestWithdrawCoin(captchaId: String?, result: String?) {
        // If either value is null or empty, nothing is sent. Otherwise the outcome comes back
        // under withdrawType as a WithdrawResultEvent.
        if(TextUtils.isEmpty(captchaId) || TextUtils.isEmpty(result)) return
        withdrawModel.request(uid,captchaId,result)
    }

    fun onStart() {
        stepView.onDetach()
    }

    /**
     * requesting is cleared only in onSuccess(RtaIsTargetBean). Until that callback arrives,
     * further calls do not start the timer again.
     */
    fun startCountDown() {
        if (requesting) return
        requesting = true
        requestTimer?.start()
    }

    /**
     * The config is updated before handleRtaTarget, so the fragment reads the new target flag. The
     * stored money changes only when the bean carries one.
     */
    override fun onSuccess(bean: RtaIsTargetBean) {
        requesting = false
        AppConfigHolder.config.setIs_rta_target(bean.isTarget)
        bean.money?.let { AppConfigHolder.config.rta_money = it }
        fragment.handleRtaTarget()
    }

    fun requestCaptchaWithdraw(validate: String?, captchaId: String?) {
        // Success and failure are posted as CaptchaResultEvent from the generic onSuccess and
        // onError.
        withdrawRequestModel.request(uid, validate, captchaId)
    }

    fun onPause() {
        stepView.onDestroy()
    }

    fun loadBaiYuan() {
        baiYuanActivityModel.requestActivity(uid)
    }

    fun onResume() {
        stepView.onResume()
    }

    fun loadDialogData() {
        takeRedPacketModel.requestTakeRedPacket()
    }

    fun requestDoubleRed(did: String) {
        takeDoubleRedModel.requestTakeDoubleRed(did)
    }

    fun loadUserInfo() {
        signInModel.requestData()
    }

    fun loadSignDay(day: String) {
        newerSecondSignModel.requestWithdrawInfo(day)
    }

    fun loadWithdrawMoney() {
        newWithdrawMoneyModel.request()
    }

    /**
     * The typed onSuccess overloads are told apart only by parameter type, each from a different
     * listener interface.
     */
    override fun onSuccess(data: TakeDoubleRedBean?) {
        ToastHelper.showToast("新人红包已翻倍")
        fragment.openWithdrawPage()
    }

    fun verifyCaptcha(validate: String, captchaId: String) {
        yiDunVerifyModel.reportVerifyError(validate, captchaId)
    }

    private var takeRedPacketModel: TakeRedPacketModel

    override fun onSuccess(data: TakeRedPacketBean?) {
        fragment.showNewerWithdrawNotice(data)
    }

    fun loadWithdrawInfo() {
        // Results of yiDunVerifyModel are posted as YiDunResultEvent under its verifyModelType in
        // the generic callbacks.
        yiDunVerifyModel.requestVerify()
    }

    fun requestBaseData(type: String, callBack: ResultCallback<BaseRequestModel>) {
        // Creates a new model on each call; the result goes to the caller's callback, not to this
        // presenter.
        CommonRequestModel(callBack).request(type)
    }

    override fun onCaptchaError(errorMsg: String) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastHelper.showToast(errorMsg)
        }
    }

    override fun onWithdrawError(errorMsg: String) {
        // The toast is shown even for an empty message, unlike the other error handlers here.
        ToastHelper.showToast(errorMsg)
        fragment.handleWithdrawResult(false,null)
    }

    override fun onSuccess(result: WithdrawResult?) {
        fragment.handleWithdrawResult(true,result)
    }

    /**
     * An empty message skips the toast, but the fragment always gets a failed result with no data.
     */
    override fun onNewerSignInWithdrawError(errorMsg: String) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastHelper.showToast(errorMsg)
        }
        fragment.onWithdrawResult(false, null)
    }

    /**
     * These are declared after the first init block and assigned in the second one, which runs
     * after every initializer above it.
     */
    private var takeDoubleRedModel: TakeDoubleRedModel
    private val signInModel: SignInModel
    private var homeTaskModel: HomeTaskModel
    /**
     * Initialised inline between the two init blocks, so it exists before the second block runs.
     */
    private var withdrawModel2 = WithdrawModel2(this)
    private var newerSignInWithdrawModel: NewerSignInWithdrawModel
    private var newerSecondSignModel: NewerSecondSignModel

    /**
     * Each model gets this presenter as its listener, so their results arrive through the typed
     * overloads it implements.
     */
    init {
        takeRedPacketModel = TakeRedPacketModel(this)
        takeDoubleRedModel = TakeDoubleRedModel(this)
        signInModel = SignInModel(this)
        homeTaskModel = HomeTaskModel(this)
        newerSignInWithdrawModel = NewerSignInWithdrawModel(this)
        newerSecondSignModel = NewerSecondSignModel(this)
    }

    override fun onTaskItemClick(mListBean: HomeTask.DataBean.ListBean?) {
        fragment.handleTaskClick(mListBean)
    }

    fun requestTaskItem(mListBean: HomeTask.DataBean.ListBean) {
        homeTaskModel.receiveTask(mListBean)
    }

    fun requestPayWithdraw(payType: String, prepay: String, ruleId: String, money: String, withdrawId: String, type: String) {
        withdrawModel2.withdraw(payType, prepay, ruleId, money, withdrawId, type)
    }

    /**
     * The last argument is always "2". The fragment gets the outcome through onWithdrawResult,
     * both from onResult and from the error handler.
     */
    fun submitCashOut(
        money: String,
        type: String,
        withdrawId: String,
        prepay: String
    ) {
        newerSignInWithdrawModel.requestNewerSignInWithdraw(
            money, type,
            withdrawId, prepay, "2"
        )
    }

    override fun onResult(
        dataExist: Boolean?,
        data: NewerSignInWithdrawResultBean?
    ) {
        // dataExist is passed on unchanged, including null.
        fragment.onWithdrawResult(dataExist, data)
    }

    /**
     * The second sign-in withdraw info is passed to the fragment as-is, and null reaches it
     * unchanged.
     */
    override fun onSuccess(data: NewerSecondSignInWithdrawInfoBean?) {
        fragment.setSecondWithdrawInfo(data)
    }
}
