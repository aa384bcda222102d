/*
 * Implements a wallet screen that shows the user's balance and a list of tiered withdrawal rules,
 * and runs the withdrawal flow for the rule a user taps. Data enters through the view model's
 * LiveData results, which createObserver routes to the on...Result handlers, and through EventBus
 * events posted by other screens. A tap on an open rule runs these steps in order: a balance
 * check, binding Alipay or WeChat and choosing the channel, an optional phone check, then a state
 * 1 withdraw request. A successful state 1 result leads to an optional reward ad or captcha and
 * then a state 2 request. The shared fields selectedRule, selectedPosition, withdrawChannel and
 * withdrawPending carry that progress from one asynchronous step to the next.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentUserWalletBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.adapter.WithdrawTaskAdapter
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.event.EventPositions
import com.garrilix.common.event.WalletWithdrawEvent as UserWalletWithdrawEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ClickProxy as OnReloadListener
import com.garrilix.common.network.ApiResult as Resource
import com.garrilix.common.network.Status
import com.garrilix.common.utils.DeviceUtils
import com.garrilix.common.utils.RouteNavigator as RouterHelper
import com.garrilix.common.utils.ScreenUtils as ScreenHelper
import com.garrilix.common.webview.WebActivity
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BindAliPayHelper
import unnamed.BindAliPayListener
import unnamed.DensityUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemChildClickListener
import unnamed.LogUtil as LogHelper
import unnamed.AdLoadCallback as RewardVideoAdListener
import unnamed.RewardVideoHelper as RewardVideoTask
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper
import unnamed.setOnSingleClick as throttleClick

/**
 * des:用户钱包
 */

class UserWalletFragment : BaseVmDbFragment<UserWalletViewModel, FragmentUserWalletBinding>(), OnReloadListener, BindAliPayListener {

    fun getLogTag() = tag
    private val tag: String = UserWalletFragment::class.java.simpleName
    /**
     * Built on first use, so the click listener and the load handler share one adapter instance.
     */
    private val withdrawTaskAdapterLazy = lazy { WithdrawTaskAdapter() }
    /**
     * Created in initView with this fragment as the BindAliPayListener, so bind results come back
     * through onBindAliPaySuccess and onBindAliPayFail.
     */
    private var withdrawHelper: BindAliPayHelper? = null
    /**
     * While false, requestWithdraw sends state 1 (the first request). Once a non-null state 1
     * result arrives, it becomes true and later requests send state 2. Each tap on an open rule
     * resets it to false.
     */
    private var withdrawPending = false
    /**
     * Stays -1 until submitWithdrawCheck picks 1 for WeChat or 2 for Alipay. It is then sent as
     * text with each withdraw request and passed to the result dialog.
     */
    private var withdrawChannel = -1
    /**
     * Row of the tapped rule. The captcha, phone and reward steps write their cleared flags both
     * to this row and to selectedRule, so that the two stay in step.
     */
    private var selectedPosition = -1
    private var energyOverPopup: BasePopupView? = null
    /**
     * Set before leaving for the answer screens or after a successful withdrawal, so onResume
     * reloads the wallet only once on return.
     */
    private var needRefresh = false
    private var captchaListener: CaptchaListener? = null
    /**
     * The rule whose flow is running. Its is_verify_phone, is_verify_captcha and jlsp_num flags
     * are cleared locally as each step passes, so a repeated request skips steps that are already
     * done.
     */
    private var selectedRule: AnswerWithdrawBean.Result.Rule_list? = null
    /**
     * Last loaded wallet data. Only results that carry data replace it, and the bind handlers set
     * its bind flags to true without a reload.
     */
    private var withdrawResult: AnswerWithdrawBean.Result? = null
    private var adPresenter: BestInterFullRewardAdPresenter? = null
    private var limitedActivityPopup: BasePopupView? = null
    override fun initData() {
        // Makes the fragment the layout's click handler, which matches the ClickProxy onReload
        // below for the layout's reload action.
        mDatabind.click = this
        refreshData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Matched by the unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice, so both must stay tied to the view's lifetime.
        EventBus.getDefault().register(this)
        //设置 StatusViewPlaceholderLayout 背景色
        mDatabind.statusHolder.root.setBackgroundColor(Color.WHITE)
        withdrawHelper = BindAliPayHelper(context, this)
        initStatusBar()
        initYiDunAuth()
        initRecyclerView()
        initEvent()
    }

    override fun createObserver() {
        mViewModel.withdrawInfoResult.observe(this, Observer { resource ->
            // 1. 加载结果通知页面关闭刷新状态
            onWithdrawInfoLoaded(resource)
        })

        mViewModel.withdrawResultData.observe(this, Observer {
            onWithdrawSubmitResult(it)
        })

        mViewModel.bmCgStatusResult.observe(this, Observer {
            onBmCgStatusChanged(it)
        })

        mViewModel.takeLivesResult.observe(this, Observer {
            onTakeLivesResult(it)
        })

        mViewModel.wxBindResult.observe(this, Observer {
            // 处理微信绑定结果：成功后根据规则是否需要手机认证再选择通道
            onWxBindResult(it)
        })

        mViewModel.phoneVerifyResult.observe(this, Observer {
            //手机认证结果
            onPhoneVerifyResult(it)
        })

        mViewModel.yiDunVerifyResult.observe(this, Observer { it ->
            // 网易易盾校验结果：成功后再次提交提现
            onYiDunVerifyResult(it)
        })

        mViewModel.yiDunErrorResult.observe(this, Observer {
            onYiDunErrorResult(it)
        })
    }

    override fun layoutId() = R.layout.fragment_user_wallet


    //手机号认证
    private fun checkPhoneAuth() {
        if (isDetachedOrDestroyed()) return
        // Phone checks run only when the device reports that it can use phone authentication.
        // Otherwise the flow stops here without sending a request.
        if (!DeviceUtils.canUsePhoneAuth()) return
        requestPhonePermissions() //动态申请权限
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?){
        // A successful verification reloads the wallet and resends the withdraw request. That
        // request is state 1 or state 2 depending on withdrawPending.
        if (!isDetachedOrDestroyed()) {
            if (event?.isSuccess == true) {
                refreshData()
                requestWithdraw(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWalletWithdrawEvent(event: UserWalletWithdrawEvent?){
        // Reached after the reward video tagged with this position. jlsp_num is cleared on both
        // the cached rule and the list row so a later result does not replay the ad.
        // withdrawPending is already true here, so the request this leads to is state 2.
        if (event?.position == EventPositions.USER_WALLET_REWARD_VIDEO) {
            selectedRule?.jlsp_num = 0
            getWithdrawTaskAdapter().getItem(selectedPosition).jlsp_num = 0
            requestWithdraw(true)
        }
    }

    /**
     * 重新进入提现页面刷新
     */
    override fun onResume() {
        super.onResume()
        // Resets the flag after reloading, so later resumes with no new leave-and-return do not
        // reload again.
        if (needRefresh) {
            refreshData()
            needRefresh = false
        }
    }

    private fun initStatusBar() { //沉浸式适配
        StatusBarHelper.setTranslucent(activity)
        StatusBarHelper.setLightStatusBar(activity)
        mDatabind.flStatusBar.let { ViewHeightHelper.setViewHeight(it, StatusBarHelper.getStatusBarHeight(activity)) }

    }

    /**
     * 处理网易易盾有关的操作
     */
    private fun initYiDunAuth() {
        if (activity == null) return
        // Runs only when an activity is attached. The callback opens the message auth screen, but
        // only while the fragment is still alive.
        YiDunAuthUtil.getInstance().initQuickLogin(activity!!) {
            if (!isDetachedOrDestroyed()) {
                startMessageAuthActivity()
            }
        }
    }


    private fun initRecyclerView() {

        mDatabind.rvWithdrawTask.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dp2px(13), 0, false))
            adapter = getWithdrawTaskAdapter()
        }

        // Only btn_withdraw is registered, so the child-click listener below handles that button
        // alone.
        getWithdrawTaskAdapter().addChildClickViewIds(R.id.btn_withdraw)

        getWithdrawTaskAdapter().setOnItemChildClickListener(object : ItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val itemTask: AnswerWithdrawBean.Result.Rule_list = getWithdrawTaskAdapter().getItem(i)
                when(view.id){
                    R.id.btn_withdraw -> {
                        // 提现规则item右侧按钮
                        when (itemTask.withdraw_status) {
                            // Status 1 sends the user to earn through the answer screens.
                            // needRefresh is set first so the list reloads on return.
                            1 -> {
                                setNeedRefresh(true)
                                handleWithdrawButton()
                            }
                            // Status 2 starts a fresh withdrawal. Other status values do nothing.
                            2 -> {
                                // Pending is reset and the rule and row are stored before the
                                // check, because every later step reads them.
                                setWithdrawPending(false)
                                //记录选中的规则
                                setSelectedRule(itemTask)
                                setSelectedPosition(i)
                                submitWithdrawCheck()
                            }
                        }
                    }
                }
            }
        })

    }

    private fun refreshData() {
        mViewModel.loadWithdrawInfo()
    }

    /**
     * 微信绑定结果处理：绑定成功更新本地状态并按规则决定是否需要手机验证
     * @param success 是否绑定成功
     */
    private fun onWxBindResult(success: Boolean) {
        if (success) {
            ToastHelper.show("绑定微信成功")
            // Updates the cached wallet so that a later submitWithdrawCheck in this session does
            // not ask to bind WeChat again.
            withdrawResult?.bind_wx = true
            if (selectedRule?.is_verify_phone == 1) {
                checkPhoneAuth()
            } else {
                requestWithdraw(false)
            }
        } else {
            ToastHelper.show("绑定微信失败")
        }
    }

    /**
     * 启动易盾验证码验证流程
     * 初始化网易易盾验证码监听并展示验证码弹窗，校验通过后回调viewModel异步回传结果
     * 验证结果异步处理
     */
    private fun startYiDunCaptcha() {
        // Set before each hand-off to a third-party flow: the captcha here, and the Alipay and
        // WeChat binds in submitWithdrawCheck.
        AppConfig.setOpenThirdParty(true)

        // 接网易易盾验证码
        if (captchaListener == null) {
            // Created once and reused, so a repeated captcha keeps the same listener.
            captchaListener = object : CaptchaListener {

                override fun onReady() {
                    LogHelper.d(tag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String?, validate: String?, msg: String?) {
                    LogHelper.d(tag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate token is sent with the rule's captcha_id to the view
                    // model for server checking, and its answer arrives in onYiDunVerifyResult. An
                    // empty token is reported as a failure instead.
                    if (!TextUtils.isEmpty(validate)) {
                        //验证成功，把 validate 传给服务器，在服务器端进行二次验证
                        LogHelper.d(tag, "YiDunVerify 验证成功 ")
                        // If no rule is selected, the token is dropped and the flow stops here.
                        if (selectedRule != null) {
                            //把图形验证码参数传给服务器再次验证
                            mViewModel.verifyCaptcha(validate, selectedRule?.captcha_id
                                ?: "")
                        }
                    } else {
                        LogHelper.d(tag, "YiDunVerify 验证失败 ")
                        //校验失败
                        mViewModel.reportCaptchaFailure()
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    LogHelper.d(tag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onClose(closeType: Captcha.CloseType?) {
                    val freeCloseType = closeType
                    if (freeCloseType == Captcha.CloseType.USER_CLOSE) {
                        // 用户主动关闭验证
                        LogHelper.d(tag, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (freeCloseType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        // 验证通过，流程自动关闭
                        LogHelper.d(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (freeCloseType == Captcha.CloseType.TIP_CLOSE) {
                        // loading关闭
                        LogHelper.d(tag, "YiDunVerify onClose loading关闭")
                    }
                }
            }
        }

        // The captcha opens only when the selected rule has a non-empty captcha_id. Otherwise
        // nothing is shown and the withdraw request that called this is not sent. verify_mode
        // chooses the normal captcha when it equals the MODE_CAPTCHA enum name, and the
        // intelligent no-sense mode in every other case, including null.
        if (selectedRule != null && !TextUtils.isEmpty(selectedRule?.captcha_id)) {
            //所需配置参数
            val captchaId = selectedRule?.captcha_id
            //判断是否是无感知
            val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(selectedRule?.verify_mode)
            LogHelper.d(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            //采用builder模式配置各项参数
            val newBuilder = CaptchaConfiguration.Builder()
                    //设置 CaptchaId
                    .captchaId(captchaId)
                    //小尺寸
                    .size("small")
                    //按规则选择普通验证码或智能无感知模式
                    .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    //设置验证监听
                    .listener(captchaListener)
                    //设置验证超时时长，单位为毫秒ms
                    .timeout(10000)
                    //设置debug模式
                    .debug(AppConfig.isDebug())
            // The configuration is built against the current activity and passed to the shared
            // Captcha instance. validate() then shows it, and the outcome comes back through
            // captchaListener.
            val captchaConfiguration = newBuilder.build(activity)
            val captcha = Captcha.getInstance()
            captcha.init(captchaConfiguration).validate()
        }
    }

    /**
     * 手机号验证流程：是否校验通过，通过则直接提现，不通过则跳转授权页
     * @param success 是否校验通过
     */
    private fun onPhoneVerifyResult(success: Boolean) {
        if (isDetachedOrDestroyed()) return
        if (success) {
            // Clears the phone flag on both the row and the rule, so the next request does not
            // start phone auth again.
            getWithdrawTaskAdapter().getItem(selectedPosition).is_verify_phone = 0
            selectedRule?.is_verify_phone = 0
            ToastHelper.show("手机号认证成功")
            requestWithdraw(false)
        } else {
            // A failed check starts quick login again, and that path ends at the message auth
            // screen. This uses activity!!, so it expects the fragment to be attached.
            YiDunAuthUtil.getInstance().initQuickLogin(activity!!) {
                if (!isDetachedOrDestroyed()) {
                    startMessageAuthActivity()
                }
            }
        }
    }

    // ========= 提交/绑定 Observers =========
    /**
    * 易盾验证结果处理：若校验通过，则更新状态并继续后续校验/提交提现
    * @param result 网易易盾验证结果
    */
    private fun onYiDunVerifyResult(result: YiDunVerifyBean.Result?) {
        if (isDetachedOrDestroyed()) return
        if (result?.result == true) {
            // 验证通过，清除图形验证标记
            val currentRule = getWithdrawTaskAdapter().getItem(selectedPosition)
            currentRule.is_verify_captcha = false
            selectedRule?.is_verify_captcha = false
            //再次提现
            if (selectedRule != null && selectedRule?.is_verify_phone == 1) {
                checkPhoneAuth()
            } else {
                requestWithdraw(false)
            }
        }
    }

    /**
     * 提现前校验余额与绑定状态
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun submitWithdrawCheck() {
        // A missing rule or balance counts as 0. For example, a rule money of 5 with a balance of
        // "3.2" is stopped here with the insufficient-balance toast.
        val ruleMoney = selectedRule?.money ?: 0f
        val balance = withdrawResult?.money?.toFloat() ?: 0f
        if (ruleMoney > balance) {
            ToastHelper.show("账户余额不足\n无法提现")
            return
        }
        val bindWx = withdrawResult?.bind_wx
        val bindZfb = withdrawResult?.bind_zfb
        val amount = selectedRule?.money ?: 0f
        if (activity == null) return
        // When neither account is bound, the amount picks the account to bind. For example, 0.2
        // binds Alipay on channel 2 and 1.0 binds WeChat on channel 1. The flow then resumes in
        // the matching bind-result callback.
        if (bindZfb == false && bindWx == false) {
            AppConfig.setOpenThirdParty(true)
            if (amount < 0.3) {
                withdrawChannel = 2
                withdrawHelper?.bindAliPay()
            } else {
                withdrawChannel = 1
                mViewModel.bindWx(activity!!)
            }
            return
        }
        // When only Alipay is unbound, amounts under 0.3 still bind Alipay. Larger amounts go
        // through WeChat on channel 1, which is bound in this case.
        if (bindZfb == false) {
            if (amount < 0.3) {
                withdrawChannel = 2
                AppConfig.setOpenThirdParty(true)
                withdrawHelper?.bindAliPay()
                return
            }
            withdrawChannel = 1
            if (bindWx == false) {
                AppConfig.setOpenThirdParty(true)
                mViewModel.bindWx(activity!!)
                return
            }
        } else {
            // A bound Alipay, or a bind state that is not loaded (null), uses channel 2 whatever
            // the amount.
            withdrawChannel = 2
        }
        // Every path that gets here, and every bind callback, ends the same way: phone auth if the
        // rule asks for it, or else a withdraw request without checks.
        if (selectedRule?.is_verify_phone == 1) {
            checkPhoneAuth()
        } else {
            requestWithdraw(false)
        }
    }

    override fun onBindAliPayFail(msg: String?) {
        if (isDetachedOrDestroyed()) return
        //绑定支付宝失败
        ToastHelper.show("绑定支付宝失败，请稍后再试！")
    }

    override fun onReload() {
        refreshData()
    }

    override fun onBindAliPaySuccess() {
        if (isDetachedOrDestroyed()) return
        //绑定支付宝成功
        ToastHelper.show("绑定支付宝成功")
        // A bind that finishes with no selected rule only shows the toast, and no withdrawal
        // follows.
        if (selectedRule == null) return
        // 绑定成功更新本地状态
        withdrawResult?.bind_zfb = true
        //是否检测手机号
        if (selectedRule?.is_verify_phone == 1) {
            checkPhoneAuth()
        } else {
            requestWithdraw(false)
        }
    }


    private fun setSelectedRule(rule: AnswerWithdrawBean.Result.Rule_list?) {
        selectedRule = rule
    }

    private fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    private fun setNeedRefresh(refresh: Boolean) {
        needRefresh = refresh
    }

    private fun setWithdrawPending(pending: Boolean) {
        withdrawPending = pending
    }

    private fun getWithdrawResult(): AnswerWithdrawBean.Result? {
        return withdrawResult
    }
    private fun getWithdrawTaskAdapter(): WithdrawTaskAdapter {
        return withdrawTaskAdapterLazy.value
    }

    /**
     * 事件设置
     */
    private fun initEvent() {
        mDatabind.ivBack.throttleClick {
            activity?.finish()
        }
        mDatabind.tvWithdrawDetail.throttleClick {
            RouterHelper.navigate("/b_walk_feed/NewWithDrawDataActivity")
        }
        mDatabind.tvBtnWithdraw.throttleClick {
            // 点击提现按钮
            if (activity != null) {
                RouterHelper.navigate("/b_walk_feed/NewWithDrawActivity")
            }
        }

        mDatabind.refreshLayout.setOnRefreshListener {
            onPullRefresh()
        }
    }

    private fun stopRefreshing() {
        if (isDetachedOrDestroyed()) return
        mDatabind.refreshLayout.isRefreshing = false
    }

    private fun onWithdrawInfoLoaded(resource: Resource<AnswerWithdrawBean.Result>?) {
        // The load status and the refreshing spinner are updated before the detach check, so the
        // refresh indicator clears even in that case.
        mDatabind.loadStatus = resource
        mDatabind.refreshLayout.isRefreshing = false
        if (isDetachedOrDestroyed()) return
        if (resource == null) return
        // Results that carry data, success or not, replace withdrawResult and the balance text.
        if (resource.data != null) {
            withdrawResult = resource.data
            mDatabind.tvMoney.text = withdrawResult?.money
        }
        // Only a success result fills the rule list. For other statuses the empty hint is hidden
        // and the list keeps its previous rows.
        when (resource.status){
            Status.SUCCESS -> {
                val levelWithdraw = withdrawResult?.level_withdraw
                mDatabind.tvLevelTitle.text = levelWithdraw?.title
                mDatabind.tvLevelDesc.text = levelWithdraw?.desc
                // 1. 根据是否有阶梯提现信息决定是否展示背景卡片
                mDatabind.flCardBg.visibility = if (levelWithdraw?.rule_list.isNullOrEmpty()) View.GONE else View.VISIBLE

                // 2. 填充阶梯提现列表，无数据时展示空提示
                getWithdrawTaskAdapter().setList(levelWithdraw?.rule_list)
                mDatabind.tvNoData.visibility = if (levelWithdraw?.rule_list.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            else -> {
                mDatabind.tvNoData.gone()
            }
        }
    }

    // 处理提现请求的返回结果
    private fun onWithdrawSubmitResult(result: WithdrawResultBean.Result?) {
        if (isDetachedOrDestroyed()) return
        // The first result (state 1) does not show a dialog. A non-null result marks the flow
        // pending and moves to state 2, first through the reward ad when jlsp_num is 1, or else
        // through requestWithdraw with checks, which may open the captcha. A null result leaves
        // pending false, so the flow stops and a new tap starts it again.
        if (!withdrawPending) {
            setWithdrawPending(result != null)
            if (result != null) {
                val jlspFlag = selectedRule?.jlsp_num ?: 0
                if (jlspFlag == 1) {
                    showRewardAd()
                    return
                }
                requestWithdraw(true)
            }
            return
        }
        // A non-null state 2 result is treated as a completed withdrawal: the account dialog shows
        // the server's amount, title and tips for the chosen channel, and the wallet reloads.
        if (result != null) {
            setNeedRefresh(true)
            //提示是否提现符合要求,可以提现
            val amount = result.money ?: ""
            val title = result.withdraw_tips_title ?: ""
            val tips = result.withdraw_tips ?: ""
            val channel = withdrawChannel
            showWithdrawAccountDialog(amount, title, tips, channel)
            //刷新页面
            refreshData()
        } else {
            val errorMessage = ""
            if (!TextUtils.isEmpty(errorMessage)) {
                ToastHelper.show(errorMessage)
            }
        }
    }

    private fun handleWithdrawButton() {
        // A bmCgStatus of 1 shows the limited-activity dialog and stops here.
        if (!handleBmCgStatus()) {
            val bmStatus = getWithdrawResult()?.bmCgStatus
            // The lives check applies only when the user has not joined the limited activity
            // (bmCgStatus is not 2). For example, with lives 0 and video_day_num 3, the energy
            // dialog opens. With lives 0 and video_day_num 0, only a toast is shown.
            if (bmStatus != 2) {
                val lives = getWithdrawResult()?.lives ?: 0
                if (lives <= 0) {
                    val dayNum = withdrawResult?.video_day_num ?: 0
                    if (dayNum > 0) {
                        showEnergyOverDialog()
                        return
                    } else {
                        ToastHelper.show("可领取的体力值已领取完毕！")
                        return
                    }
                }
            }
            // A status of 2 opens AnswerQYActivity. Every other status opens
            // AnswerIdiomNewFragment in a host activity.
            if (withdrawResult?.bmCgStatus == 2) {
                startActivity(Intent(activity, AnswerQYActivity::class.java))
            } else {
                BaseReplaceFragmentActivity.start(AnswerIdiomNewFragment(), activity)
            }
        }
    }

    private fun handleBmCgStatus(): Boolean {
        val result = getWithdrawResult()
        if (result != null) {
            if (result.bmCgStatus == 1) {
                showLimitedActivityDialog()
                return true
            }
        }
        return false
    }

    private fun requestWithdraw(withChecks: Boolean) {
        // Example: on the first tap pending is false, so state "1" is sent. After a non-null
        // result pending is true, and the call with checks sends state "2", unless
        // is_verify_captcha opens the captcha first.
        val state = if (!withdrawPending) 1 else 2
        val bmId =  selectedRule?.withdraw_id.toString()
        val channel = withdrawChannel.toString()
        // Only calls with withChecks true can open the captcha. Those come from the state 1 result
        // and from the reward-video event. Calls with false always send the request directly.
        if (withChecks) {
            val verifyFlag = selectedRule?.is_verify_captcha
            if (verifyFlag != null && verifyFlag.equals(true)) {
                //图形验证码校验
                startYiDunCaptcha()
                return
            }
        }
        mViewModel.withdraw(state.toString(), bmId, channel)
    }

    private fun onBmCgStatusChanged(msg: String?) {
        if (isDetachedOrDestroyed()) return
        // A "1" reply counts as joining the activity. The status is set to 2 locally, so the rerun
        // of handleWithdrawButton skips the lives check and opens AnswerQYActivity.
        if (TextUtils.equals(msg,"1")) {
            limitedActivityPopup?.dismiss()
            getWithdrawResult()?.bmCgStatus = 2
            handleWithdrawButton()
        }
    }

    // ========= 领取体力 Observers =========
    private fun onTakeLivesResult(msg: TakeLivesBean.Result?) {
        // The energy dialog is dismissed for any result. The success toast appears only when the
        // result is non-null.
        energyOverPopup?.dismiss()
        if (msg != null) {
            ToastHelper.show("免费领能量成功")
        }
    }

    // ========= 弹窗/入口逻辑 =========
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        if (activity == null) return
        // The popup is built on first use and kept, so later calls show the same dialog. Its take
        // action asks the view model for lives, and the answer arrives in onTakeLivesResult.
        if (energyOverPopup == null) {
            val builder = XPopup.Builder(context)
            builder.maxWidth(ScreenHelper.getScreenWidth(context) - DensityUtils.dp2px(40))
            val dialog = EnergyOverDialog(activity!!, true, onTake = {
                mViewModel.takeLives()
            })
            energyOverPopup = builder.asCustom(dialog)
        }
        energyOverPopup?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showLimitedActivityDialog() {
        // Built once, and only when an activity is attached. If it was never built, the show call
        // below does nothing.
        if (limitedActivityPopup == null && activity != null) {
            val builder = XPopup.Builder(context)
            builder.maxWidth(ScreenHelper.getScreenWidth(context))
            val dialog = LimitedActivityDialog(activity!!, object : LimitedActivityDialog.ActionListener {
                override fun onConfirm() { }
                // The close action opens the activity rules link in WebActivity with a transparent
                // title bar. If the link is empty, a toast is shown instead. The confirm action
                // does nothing.
                override fun onClose() {
                    val web = getWithdrawResult()?.ctivity_rules_link
                    if (!TextUtils.isEmpty(web)) {
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtras(bundleOf("web_url" to web, "web_titlebar_bg_is_alpha" to true))
                        activity?.startActivity(intent)
                    } else {
                        ToastHelper.show("暂无链接")
                    }
                }
                override fun onPlay() {
                    mViewModel.joinLimitedActivity()
                }
            })

            limitedActivityPopup = builder.asCustom(dialog)
        }
        limitedActivityPopup?.show()
    }

    private fun onYiDunErrorResult(result: YiDunVerifyErrorBean.Result?) {
        if (isDetachedOrDestroyed()) return
        if (result != null) {
            // When the server reports that captcha verification is over, the shared captcha
            // instance is destroyed. Any exception from that is caught and printed. The server
            // text is shown whenever it is present.
            if (result.captcha_verify_out.equals(true)) {
                try {
                    Captcha.getInstance().destroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(result.captcha_verify_out_text)) {
                ToastHelper.show(result.captcha_verify_out_text.toString())
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    //广告
    private fun showRewardAd() {
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(requireActivity())
        }

        // The video is tagged with USER_WALLET_REWARD_VIDEO, which onUserWalletWithdrawEvent
        // matches to continue the withdrawal.
        var ad = RewardVideoTask(requireActivity(), 1014)
        ad.setTaskInfo(EventPositions.USER_WALLET_REWARD_VIDEO, "", "")
        // No direct callback is set, so the flow continues only through the EventBus event.
        ad.callback = null
        adPresenter?.showAd(requireActivity(), ad.getModuleType(), RewardVideoAdListener(ad))
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawAccountDialog(
        money: String,
        title: String,
        msg: String,
        withdrawChannel: Int?
    ) {
        if (activity == null) return

        // A new popup is built for each result, and it is not cached like the energy and activity
        // dialogs. Its continue action leads back to the answer screens and marks the wallet for
        // reload on return.
        val builder = XPopup.Builder(context)
        builder.maxWidth(ScreenHelper.getScreenWidth(context))
        val dialog = WithdrawAccountDialog(
            activity!!, money, title, msg, withdrawChannel,
            continueAnswerListener = {
                setNeedRefresh(true)
                handleWithdrawButton()
            }
        )
        builder.asCustom(dialog).show()
    }

    /**
     * 下拉刷新，4秒后收起刷新状态
     */
    private fun onPullRefresh() {
        refreshData()
        // The 4000 ms fallback clears the spinner if the load does not finish first.
        // onWithdrawInfoLoaded also clears it when the result arrives.
        mDatabind.getRoot().postDelayed({
            stopRefreshing()
        }, 4000L)
    }

    /**
     * Request Phone permissions
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun requestPhonePermissions() {
        val permissions: MutableList<String> = ArrayList()
        if (context == null) {
            return
        }
        var phonePermission = Manifest.permission.READ_PHONE_STATE
        // On Android 11 (API 30, R) and later, READ_PHONE_NUMBERS is checked instead of
        // READ_PHONE_STATE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            phonePermission = Manifest.permission.READ_PHONE_NUMBERS
        }
        try {
            if (ContextCompat.checkSelfPermission(context!!, phonePermission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(phonePermission)
            }
        } catch (e: Exception) {
            //防止不必要的崩溃
            e.printStackTrace()
        }
        // With the permission already granted, one-pass login runs at once. Non-empty configId and
        // open values go to verifyPhone, whose answer arrives in onPhoneVerifyResult. Empty values
        // fall back to the message auth screen.
        if (permissions.isEmpty()) {
            /**
             * 已获得授权
             */
            YiDunAuthUtil.getInstance().loginByOnePass { configId, open ->
                if (configId.isNotEmpty() && open.isNotEmpty()) {
                    //设置手机号
                    if (!isDetachedOrDestroyed()) {
                        mViewModel.verifyPhone(configId, open)
                    }
                } else {
                    if (!isDetachedOrDestroyed()) {
                        startMessageAuthActivity()
                    }
                }
            }
        } else {
            /**
             * 开始申请权限
             */
            try {
                // Request code 1000 is matched in onRequestPermissionsResult. If the request
                // throws, the message auth screen opens instead.
                requestPermissions(permissions.toTypedArray(), 1000)
            } catch (e: Exception) {
                e.printStackTrace()
                startMessageAuthActivity()
            }
        }
    }

    /**
     * 没法获取权限, 去app授权页面,自行授权
     */
    private fun startMessageAuthActivity() {
        try {
            // The activity class is looked up by name at runtime. If it cannot be loaded, the
            // exception is caught and printed, and nothing opens.
            val intent = Intent(
                activity,
                Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity")
            )
            intent.putExtra("position", EventPositions.USER_WALLET)
            activity?.startActivity(intent)
        } catch (ev: Exception) {
            ev.printStackTrace()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // For code 1000, one-pass login runs whatever the grant results are. It uses the same
            // branching on configId and open as requestPhonePermissions.
            1000 -> YiDunAuthUtil.getInstance().loginByOnePass { configId, open ->
                if (configId.isNotEmpty() && open.isNotEmpty()) {
                    //设置手机号
                    if (!isDetachedOrDestroyed()) {
                        mViewModel.verifyPhone(configId, open)
                    }
                } else {
                    if (!isDetachedOrDestroyed()) {
                        startMessageAuthActivity()
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(bindWXEvent: BindWXEvent?) {
        if (isDetachedOrDestroyed()) return
        // Only WeChat events that carry a code and are tagged with this wallet's position are
        // handled, which keeps codes from other screens out of this flow.
        if (bindWXEvent != null
            && !TextUtils.isEmpty(bindWXEvent.code)
            && TextUtils.equals(bindWXEvent.position, "" + EventPositions.USER_WALLET)
        ) {
            mViewModel.bindWxByCode(bindWXEvent.code)
        }
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down, so events posted later do not reach a fragment
        // whose binding is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

}
