/*
 * Turns a finished rewarded-video callback into app events and analytics labels. A caller stores
 * position, task id and did with setTaskInfo, then calls dispatchRewardEvent with a callback code.
 * Most codes post one EventBus event, but code 2000 runs a gold-doubling request that reads the
 * stored task id and did, and every call ends by recording a completion tracking event.
 * resolveModuleType maps a code and a position to a module label, and getModuleType applies it to
 * the constructor's type and the stored position. Doubling results go to the optional callback
 * listener.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent
import com.garrilix.common.bean.walk.RedPackRewardEvent
import com.garrilix.common.bean.walk.TaskWithdrawEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.DailyVideoEvent
import com.garrilix.common.event.DefaultRewardEvent
import com.garrilix.common.event.FreeEnergyEvent
import com.garrilix.common.event.GenericTaskEvent
import com.garrilix.common.event.ProgressEvent
import com.garrilix.common.event.RefreshEvent
import com.garrilix.common.event.RewardFlagEvent
import com.garrilix.common.event.SignInEvent
import com.garrilix.common.event.TaskPositionEvent
import com.garrilix.common.event.ToggleEvent
import com.garrilix.common.event.WalletWithdrawEvent
import com.garrilix.common.event.WithdrawApplyEvent
import com.garrilix.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * type is the callback code that getModuleType resolves; activity is used only for the network
 * check before doubling.
 */
class RewardVideoHelper(val activity: Activity, val type: Int) {

    private val tag = this::class.java.simpleName


    /**
     * Set only through setTaskInfo; getModuleType reads it as the position half of the label
     * lookup.
     */
    var position: Int = 0
        private set

    /**
     * Set only through setTaskInfo, with null stored as empty. requestDoubleGold sends this value,
     * not the mTaskId passed to dispatchRewardEvent.
     */
    var taskId: String = ""
        private set

    /**
     * Sent with taskId in the doubling request; stays empty until setTaskInfo gives a non-null
     * value.
     */
    private var did = ""

    /**
     * Receives doubling results and errors. When it is null those outcomes are dropped, though a
     * non-200 response still shows its toast.
     */
    var callback: GoldListener? = null

    /**
     * 设置当前的位置、任务id和did
     * @param position
     * @param taskId
     * @param did
     */
    fun setTaskInfo(position: Int, taskId: String?, did: String?) {
        // Must run before dispatchRewardEvent with code 2000, because the doubling request reads
        // these fields rather than the dispatch arguments.
        this.position = position
        // Null ids become empty strings, so the request and the log never see null.
        this.taskId = taskId ?: ""
        this.did = did ?: ""

        LogUtil.d(tag, "Position = ${this.position} taskId = ${this.taskId}")
    }

    /**
     * Uses the constructor's type as the callback code. A helper built with type 1018 gives the
     * 1018 label for any stored position.
     */
    fun getModuleType():String{
        return resolveModuleType(type, position)
    }

    /**
     * 激励视频领取
     * @param callBackType
     * @param mPosition
     * @param mTaskId
     * @param extra
     */
    fun dispatchRewardEvent(
        callBackType: Int,
        mPosition: Int,
        mTaskId: String,
        extra: String?
    ) {
        // Clears the app-wide ad-showing flag first, for every code, unknown codes included.
        AppConstants.app.setAdShowing(false)
        LogUtil.d(tag, "setCallback type = ${callBackType} mPosition = $mPosition")
        // Each code posts the event its receivers listen for, carrying mTaskId and mPosition
        // rather than the stored fields; code 2000 is the exception.
        when (callBackType) {
            1005 -> { //签到
                EventBus.getDefault().post(SignInEvent(mTaskId, mPosition))
            }
            1006 -> { //免费能量
                EventBus.getDefault().post(FreeEnergyEvent(mTaskId, mPosition))
            }
            1007 -> { // 答题申请提现
                EventBus.getDefault().post(WithdrawApplyEvent(mTaskId, mPosition))
            }
            1014 -> { // 我的钱包申请提现
                EventBus.getDefault().post(WalletWithdrawEvent(mTaskId, mPosition))
            }
            1018 -> { // 每日任务
                EventBus.getDefault().post(DailyVideoEvent(mTaskId, mPosition))
            }
            2000 -> { // 翻倍
                // Posts nothing on the bus; it starts a request whose outcome reaches callback
                // instead.
                requestDoubleGold()
            }
            4000 -> { //猜成语
                // The first argument here is the event's own constant, while 5000 and 7000 pass
                // the raw code.
                EventBus.getDefault().post(ContinueEvent(ContinueEvent.GUESS_IDIOM, mPosition))
            }
            // These eight codes share one generic task event that carries the task id and
            // position.
            4001,
            20010,
            20020,
            20050,
            20060,
            20070,
            20080,
            20120
            -> {
                EventBus.getDefault().post(GenericTaskEvent(mTaskId, mPosition))
            }
            5000 -> {
                EventBus.getDefault().post(ContinueEvent(5000, mPosition))
            }
            7000 -> { // 流量兑换
                EventBus.getDefault().post(ContinueEvent(7000, mPosition))
            }
            8000 -> {
                EventBus.getDefault().post(ProgressEvent(mPosition))
            }
            9000 -> {
                // Posts an ad-sourced bind event with an empty last value; neither task id nor
                // position is sent.
                EventBus.getDefault().post(
                    BindEventConstants(
                        true,
                        "ad",
                        BindEventConstants.TYPE_AD,
                        ""
                    )
                )
            }
            11000 -> {
                // 11000 and 11001 differ only in the toggle value, false and true.
                EventBus.getDefault().post(ToggleEvent(false))
            }
            11001 -> {
                EventBus.getDefault().post(ToggleEvent(true))
            }
            // These four codes share the task-position event; 22000 also posts it, then adds a
            // second event.
            12000,
            13000,
            14000,
            18000
            -> {
                EventBus.getDefault().post(TaskPositionEvent(mTaskId, mPosition))
            }
            16000 -> {
                // Sends the position with fixed values 1 and true; the task id is not used.
                EventBus.getDefault().post(RewardFlagEvent(mPosition, 1, true))
            }
            17000 -> { // 退出App红包
                EventBus.getDefault().post(RefreshEvent())
            }
            19000 -> { // 随机红包任务
                EventBus.getDefault().post(RedPackRewardEvent(mPosition, "adReward"))
            }
            20000 -> {
                EventBus.getDefault().post(HomeRewardVideoTaskEvent(mTaskId, HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1))
            }
            20090 -> { // 首页看视频领100元
                // All arguments are fixed, so neither position nor task id reaches receivers.
                EventBus.getDefault().post(DefaultRewardEvent(0, 1, null))
            }
            21000,
            23000 -> {
                // A null extra is sent as "0", so receivers always get a string. Example: code
                // 23000 with a null extra posts YunDongEvent(mTaskId, true, mPosition, "0").
                EventBus.getDefault().post(
                    YunDongEvent(
                        mTaskId,
                        true,
                        mPosition,
                        extra?:"0"
                    )
                )
            }
            22000 -> { // 红包群界面
                EventBus.getDefault().post(TaskPositionEvent(mTaskId, mPosition))
                // Posted after the task-position event, so receivers see the two events in that
                // order.
                EventBus.getDefault().post(
                    HomeRewardVideoTaskEvent(
                        mTaskId,
                        HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK,
                        1
                    )
                )
            }
            24000 -> { // 每日任务提现
                EventBus.getDefault().post(TaskWithdrawEvent(mPosition, mTaskId))
            }
            24001 -> { // 看视频提现任务
                // The first argument is callBackType, so receivers get 24001 in the slot that
                // 24000 fills with mPosition.
                EventBus.getDefault().post(TaskWithdrawEvent(callBackType, mTaskId))
            }
            else -> {
                // do nothing
            }
        }
        // Tracking runs after every code, unknown ones too, and tags whether AdIdUtils reports the
        // user as old or new.
        val sdk_status = if (AdIdUtils.isOldUser()) "old" else "new"
        EventTracker.trackEvent(AppConstants.app, "count_reward_video_play_complete", "sdk_status", sdk_status)

        LogUtil.d(tag, "rewardVideoAd Callback")
    }


    /**
     * Starts from a default label that survives only for code 5000 with position WITHDRAW_PAGE or
     * WITHDRAW_PAGE_ALT, whose branch is empty. Every other branch overwrites it, and unknown
     * codes or positions give an empty string. Example: (5000, WITHDRAW_PAGE) returns the default,
     * and (9000, any position) returns "".
     */
    fun resolveModuleType(callBackType: Int, mPosition: Int): String {
        var module_type = "提现界面"
        when (callBackType) {
            1000 -> { // 翻牌
                // Only the flip-card position gets a label; any other position under 1000 gives an
                // empty string.
                module_type = if (mPosition == BindEventConstants.FLIP_CARD) {
                    "翻牌"
                } else {
                    ""
                }
            }
            1005 -> {
                module_type = "答题首页签到"
            }
            1006 -> {
                module_type = "答题首页免费能量"
            }
            1007 -> {
                module_type = "答题申请提现"
            }
            1014 -> {
                module_type = "我的钱包申请提现"
            }
            1018 -> {
                module_type = "每日任务看3次视频"
            }
            1019 -> {
                module_type = "关闭零门槛红包奖励弹窗插屏"
            }
            2000 -> {
                // Two checks run in sequence and the later wheel check wins. WHEEL_DOUBLE gets the
                // wheel label, and any position other than the two named ones gets the plain
                // double label.
                module_type = if (mPosition == BindEventConstants.NEW_USER_GIFT_DOUBLE) {
                    "新人好礼翻倍"
                } else {
                    "翻倍"
                }
                if (mPosition == BindEventConstants.WHEEL_DOUBLE) {
                    module_type = "大转盘翻倍"
                }
            }
            4000 -> {
                module_type = "猜成语"
            }
            4001 -> {
                module_type = "新人红包翻倍"
            }
            5000 -> {
                // The position picks the label; an unlisted position gives an empty string, not
                // the default.
                when (mPosition) {
                    // 提现界面入口保持默认值
                    BindEventConstants.WITHDRAW_PAGE,
                    BindEventConstants.WITHDRAW_PAGE_ALT -> {
                    }
                    BindEventConstants.CRAZY_QUIZ_KING -> {
                        module_type = "疯狂答题王"
                    }
                    BindEventConstants.GUESS_IDIOM_EARN -> {
                        module_type = "猜成语赚钱快"
                    }
                    BindEventConstants.ADVANCED_SIGN_IN -> {
                        module_type = "高级签到"
                    }
                    BindEventConstants.HOME_FLOAT_RED -> {
                        module_type = "首页漂浮红包"
                    }
                    BindEventConstants.HUNDRED_CASH_DAILY -> {
                        module_type = "百元现金天天领"
                    }
                    BindEventConstants.RANDOM_WITHDRAW_DIALOG -> {
                        module_type = "随机提现弹窗"
                    }
                    BindEventConstants.WITHDRAW_VIDEO_TASK_DIALOG -> {
                        module_type = "提现激励视频任务弹窗"
                    }
                    BindEventConstants.WITHDRAW_RANDOM_BANNER -> {
                        module_type = "提现界面随机提现banner"
                    }
                    BindEventConstants.WITHDRAW_RANDOM_SIGN_IN -> {
                        module_type = "提现界面随机提现签到"
                    }
                    BindEventConstants.PASS_LEVEL_SKIP_THREE -> {
                        module_type = "千元闯关看广告免3关"
                    }
                    BindEventConstants.ZERO_RED_DOUBLE -> {
                        module_type = "零门槛红包翻倍"
                    }
                    BindEventConstants.PROP_ENERGY_DOUBLE -> {
                        module_type = "抽道具能量翻倍"
                    }
                    BindEventConstants.PROP_RAFFLE_BUTTON -> {
                        module_type = "抽道具抽奖按钮"
                    }
                    BindEventConstants.PASS_LEVEL_SIGN_IN -> {
                        module_type = "千元闯关签到"
                    }
                    BindEventConstants.PASS_LEVEL_QUIZ_RED -> {
                        module_type = "千元闯关答题过关红包"
                    }
                    BindEventConstants.CLASSIC_QUIZ_RED -> {
                        module_type = "经典答题过关红包"
                    }
                    BindEventConstants.PASS_LEVEL_FAST_WITHDRAW -> {
                        module_type = "闯关极速提现弹窗"
                    }
                    BindEventConstants.RED_RAIN_HOME_TASK -> {
                        module_type = "红包雨首页-任务"
                    }
                    BindEventConstants.RED_RAIN_GOLD_REWARD -> {
                        module_type = "领取红包雨金币奖励"
                    }
                    BindEventConstants.RED_RAIN_WITHDRAW_REWARD -> {
                        module_type = "领取红包雨提现奖励"
                    }
                    BindEventConstants.WITHDRAW_PRIVILEGE -> {
                        module_type = "抽提现特权"
                    }
                    BindEventConstants.WITHDRAW_RANDOM_BANNER -> {
                        module_type = "解锁随机金额视频"
                    }
                    BindEventConstants.WITHDRAW_RANDOM_SIGN_IN -> {
                        module_type = "看视频获得随机提现"
                    }
                    BindEventConstants.EXTRA_REWARD_VIDEO -> {
                        module_type = "额外奖励视频"
                    }
                    BindEventConstants.WITHDRAW_VIDEO_TASK_DIALOG -> {
                        module_type = "提现任务视频"
                    }
                    BindEventConstants.WITHDRAW_EARN_NOW -> {
                        module_type = "提现页-立即赚钱"
                    }
                    BindEventConstants.BEFORE_WITHDRAW_VIDEO -> {
                        module_type = "提现前-激励视频"
                    }
                    // All three grab positions share one label.
                    BindEventConstants.RED_RAIN_GRAB,
                    BindEventConstants.RED_RAIN_GRAB_SECOND,
                    BindEventConstants.RED_RAIN_GRAB_THIRD -> {
                        module_type = "红包雨抢红包"
                    }
                    BindEventConstants.QUIZ_FREE_ENERGY -> {
                        module_type = "答题页免费增加体力值"
                    }
                    else -> {
                        module_type = ""
                    }
                }
            }
            7000 -> {
                module_type = "流量兑换"
            }
            11000 -> {
                module_type = "新人好礼"
            }
            14000 -> {
                module_type = "红包雨界面"
            }
            // 15000 and 19000 share a label. 15000, like 1000, 1019 and 23001, has no branch in
            // dispatchRewardEvent, so it affects only labels.
            15000,
            19000 -> {
                module_type = "随机红包任务"
            }
            16000 -> {
                module_type = "刷视频翻倍领取"
            }
            17000 -> {
                module_type = "退出App红包"
            }
            20010 -> {
                module_type = "支付宝签到第一次提现"
            }
            20020 -> {
                module_type = "支付宝签到第二次提现"
            }
            20050 -> {
                module_type = "赢千元首页提现"
            }
            20060 -> {
                module_type = "同城红包群提现"
            }
            20070 -> {
                module_type = "答题九宫格抽奖"
            }
            20080 -> {
                module_type = "赚现金首页九宫格抽奖"
            }
            20090 -> {
                module_type = "首页看视频领100元"
            }
            20120 -> {
                module_type = "签到明日可提现弹窗后"
            }
            21000 -> {
                // Only the four listed positions get labels and others give an empty string; 23000
                // gets its label whatever the position.
                when (mPosition) {
                    YunDongEvent.POSITION_STEP -> {
                        module_type = "步数兑换红包"
                    }

                    YunDongEvent.POSITION_MONEY_RED -> {
                        module_type = "零门槛红包"
                    }

                    YunDongEvent.POSITION_RED -> {
                        module_type = "运动红包"
                    }

                    YunDongEvent.POSITION_RED_TWICE -> {
                        module_type = "二次领运动红包"
                    }

                    else -> {
                        module_type = ""
                    }
                }
            }
            22000 -> {
                module_type = "红包群界面"
            }
            23000 -> {
                module_type = "零门槛红包"
            }
            23001 -> {
                module_type = "零门槛红包翻倍"
            }
            24000 -> {
                module_type = "每日任务提现"
            }
            24001 -> {
                module_type = "看视频提现任务"
            }
            else -> {
                module_type = ""
            }
        }
        // Logs each lookup with its code before returning.
        Log.d(tag, "setModuleType  module_type = $module_type callBackType = $callBackType")
        return module_type
    }

    /**
     * Sends the did and taskId stored by setTaskInfo, not the arguments given to
     * dispatchRewardEvent.
     */
    private fun requestDoubleGold() {
        LogUtil.d(tag, "---------- did =$did mTaskId = $taskId")
        // With no network the method returns silently, and callback gets neither a result nor an
        // error.
        if (!NetworkChecker.isNetworkAvailable(activity)) {
            return;
        }
        GoldRequest(object : ResultCallback<GoldBean> {
            override fun onSuccess(bean: GoldBean?, code: Int) {
                // A null body is dropped with no callback, even when the code is 200.
                if (bean == null) {
                    return;
                }
                // Only code 200 counts as success and is reported with the fixed "double" tag. Any
                // other code shows the server message as a toast and passes it to onError.
                if (code == 200) {
                    callback?.onGoldResult(bean, "double");
                } else {
                    ToastUtils.showToast(bean.msg);
                    callback?.onError(bean.msg)
                }
            }

            override fun onError(errMsg: String?, code: Int) {
                // Request failures replace the server text with a fixed user-facing message;
                // errMsg and code are ignored.
                callback?.onError("网络错误、请稍后重试")
            }

        }).request(UserManager.getInstance().userId, did, taskId);
    }
}
