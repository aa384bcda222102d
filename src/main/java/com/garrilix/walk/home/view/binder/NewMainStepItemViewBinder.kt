/*
 * Binds the home screen's top header item in a multitype RecyclerView list: step count, user name,
 * gold and cash amounts, an app-promotion flipper, a reward button and up to four task slots.
 * onBindViewHolder fills the views from a HomeMainUserInfo and calls bindTaskViews, which places
 * tasks into the holder's four-slot array by their position. The holder's onClick then reads that
 * same array to dispatch taps by task type, mostly by posting EventBus events or calling the
 * FlowTopListener. The holder is registered on EventBus while its view is attached, so
 * ChangeGoldEvent and ChangeRedPacketEvent can drive the digit-flip animations of the amounts.
 * Companion fields and the binder's own URL and detach flags are shared by every holder this
 * binder creates.
 */
package com.garrilix.walk.home.view.binder

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.DataUpdateEvent
import com.garrilix.common.bean.walk.GetTaskListEvent
import com.garrilix.common.bean.walk.HomeListCornersEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.JumpAppDataBean
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.bean.walk.HomeMainUserInfo
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.ChangeGoldEvent
import com.garrilix.common.event.ChangeRedPacketEvent
import com.garrilix.common.event.SignShowClickEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.AppNavigator
import com.garrilix.common.utils.ChannelUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.MarketUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ItemAppFlowBinding
import com.garrilix.walk.databinding.NewHomeMainStepTopLayoutBinding
import com.garrilix.walk.guide.GuideFingerHelper
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import unnamed.NetworkChecker
import com.garrilix.walk.utils.TimeUtils
import me.drakeet.multitype.ItemViewBinder
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdIdUtils
import unnamed.AnalyticsTracker
import unnamed.BaseRunnable
import unnamed.EventTracker
import unnamed.FlowTopListener
import unnamed.GlideImageLoader2
import unnamed.GoldListener
import unnamed.HandlerUtils
import unnamed.LogUtil
import unnamed.UpdateManager
import unnamed.UserManager
import unnamed.setOnSingleClick

/**
 * mActivity hosts the dialogs, the market and download flow, and the inflater for the app cards;
 * mFlowTopListener is handed to the holder on every bind.
 */
class NewMainStepItemViewBinder(private val mActivity: Activity, private val mFlowTopListener: FlowTopListener) :
    ItemViewBinder<HomeMainUserInfo, NewMainStepItemViewBinder.ViewHolder>() {
    //下载器
    private var apkDownloader: UpdateManager? = null
    /**
     * Last Lottie URL loaded into rewardStepBtn; the animation is reloaded only when the bound URL
     * differs, and this one value is shared by every holder of this binder.
     */
    private var lastZipSrc: String = ""
    /**
     * Same rule for the image that Glide loads into rewardStepBtnDisable.
     */
    private var lastBtnSrc: String = ""
    /**
     * Set on any detach and cleared on the next attach, which then rebinds the task slots from the
     * holder's last userInfo; it is one flag on the binder, not one per holder.
     */
    private var isDetached: Boolean = false

    companion object {
        /**
         * Index, 0 to 3, of the task slot whose type is lmkhb, written during onBindViewHolder; it
         * stays -1 until such a slot is found and keeps its last value when a later bind has none.
         */
        var lmkhbPosition = -1
        /**
         * Maps each shown task bean to the guide overlay group of its slot; bindTaskViews clears
         * and refills it, and a holder's detach removes that holder's four groups.
         */
        val guideViewMap = mutableMapOf<MainHeaderTaskBean, ViewGroup>()
        /**
         * Window-coordinate bounds of withdrawLay, filled by measureWithdrawLayouts and left empty
         * until that view has a size.
         */
        val withdrawRect = RectF()
        /**
         * Same as withdrawRect, for moneyWithdrawLay.
         */
        val moneyWithdrawRect = RectF()
    }

    /**
     * Holds the header binding and per-item state; it is the click listener for the header's
     * views, the GoldListener, and the object registered on EventBus for the two amount-change
     * subscriptions.
     */
    class ViewHolder(val binding: NewHomeMainStepTopLayoutBinding,
                     private val mmActivity: Activity) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener, GoldListener {

        private var mSignTask: com.garrilix.common.bean.walk.HomeSignTask? = null
        /**
         * Integer cash amount last written into cashFlipText by onBindViewHolder, used to skip
         * rewriting an unchanged value.
         */
        var xjhbMoney: Int = 0
        /**
         * One shake animation shared by all four task slots of this holder, created lazily by
         * playShakeAnimation.
         */
        var shakeAnim: Animation? = null
            private set
        private var flowListener: FlowTopListener? = null
        var userInfo: HomeMainUserInfo? = null
        /**
         * Tasks by slot: 0 left top, 1 left bottom, 2 right top, 3 right bottom; bindTaskViews
         * fills it and onClick reads it with the same index order.
         */
        val taskBeans: Array<MainHeaderTaskBean?> = arrayOfNulls(size = 4)

        init {
            binding.stepIconImage.setOnClickListener(this)
            binding.stepBgImage.setOnClickListener(this)
            binding.stepInfoLayout.setOnClickListener(this)
            binding.dividerView.setOnClickListener(this)
            binding.bubbleLayout.setOnClickListener(this)
            binding.guideIcon.setOnClickListener(this)
            binding.taskLayLeftTop.setOnClickListener(this)
            binding.taskLayRightTop.setOnClickListener(this)
            binding.taskLayLeftBottom.setOnClickListener(this)
            binding.taskLayRightBottom.setOnClickListener(this)
            binding.bottomLinear.setOnClickListener(this)
            // the binding holds withdrawTv as helpButton, withdrawMoneyTv as inviteButton and
            // charge_img as coinIcon
            binding.helpButton.setOnClickListener(this)
            binding.inviteButton.setOnClickListener(this)
            binding.coinIcon.setOnClickListener(this)
            // Both amount texts get the same size and color and have flipping enabled so
            // setFlipText can animate their digit columns.
            binding.goldFlipText.apply {
                textSize = 16.0f
                setFlipEnabled(true)
                setTextColor(Color.parseColor("#ff985612"))
            }
            binding.cashFlipText.apply {
                textSize = 16.0f
                setFlipEnabled(true)
                setTextColor(Color.parseColor(("#ff985612")))
            }

        }

        fun updateGold(gold: Int) {
        }

        fun setRedPacketRecordFlag(flag: Boolean) {
        }

        /**
         * The result's content is not read; 1200 ms after any gold result, GetTaskListEvent is
         * posted so the task list is fetched again.
         */
        override fun onGoldResult(goldBean: GoldBean?, msg: String?) {
            // 延迟后刷新任务列表
            HandlerUtils.postDelayed(object : BaseRunnable() {
                override fun run() {
                    EventBus.getDefault().post(GetTaskListEvent())
                }
            }, 1200L)
        }

        override fun onError(errMsg: String?) {
            LogUtil.d("MainFlowTopItemViewBinder", "errMsg = $errMsg")
        }

        override fun onClick(v: View) {
            // Debounce gate: a click rejected by ClickUtils does nothing at all.
            if(!ClickUtils.isSingleClickAllowed()) {
                return
            }
            val context = itemView.context ?: return

                when (v.id) {
                    R.id.withdrawTv -> {//金币提现
                        WithdrawFragment.companionInstance.showDialog((mmActivity as? HomeActivity)?.supportFragmentManager)
                        //首页金币入口点击数埋点
                        AnalyticsTracker.trackClick("withdraw-entrance-click", "gold-entrance-click-usertype")
                        AnalyticsTracker.trackCount("withdraw-entrance-click", "count-gold-entrance-click")
                    }

                    R.id.withdrawMoneyTv -> {
                        // 红包提现
                        EventBus.getDefault().post(MoneyWithDrawEvent())
                        //首页红包入口点击数埋点
                        AnalyticsTracker.trackClick("withdraw-entrance-click", "redpacket-entrance-click-usertype")
                        AnalyticsTracker.trackCount("withdraw-entrance-click", "count-redpacket-entrance-click")
                    }
                    // All four task slots share this branch; the view id gives the slot index, and
                    // an empty slot ends the click without any action.
                    R.id.task_lay_left_top, R.id.task_lay_left_bottom, R.id.task_lay_right_top, R.id.task_lay_right_bottom -> {

                        val index = when (v.id) {
                            R.id.task_lay_left_top -> 0
                            R.id.task_lay_left_bottom -> 1
                            R.id.task_lay_right_top -> 2
                            R.id.task_lay_right_bottom -> 3
                            else -> -1
                        }
                        val task = taskBeans.getOrNull(index) ?: return
                        // A task with times of zero or below is off cooldown; the same times value
                        // feeds the countdown shown on the slot's button.
                        val taskTimeOK = task.times <= 0
                            when (task.type) {
                                "signed" -> {//签到
                                    // Sign-in has no cooldown check; it posts SignShowClickEvent
                                    // and calls scheduleShow with 1, passing whether the current
                                    // user info has isXjhb_record set.
                                    EventBus.getDefault().post(SignShowClickEvent())
                                    GuideFingerHelper.scheduleShow(1,
                                        flowListener?.getCurrentUserInfo()?.data?.isXjhb_record == true)
                                    //"首页签到点击埋点"
                                    AnalyticsTracker.trackClick("homepage-signicon-click", "signicon-click-usertype")

                                }

                                "gold" -> {//随机金币
                                    // On cooldown only a toast is shown; otherwise YunDongEvent is
                                    // posted with the task id and POSITION_RED.
                                    if (!taskTimeOK) {
                                        ToastUtils.show("冷却中，请稍后再来!")

                                    } else {
                                        EventBus.getDefault()
                                            .post(YunDongEvent(task.task_id.toString(), false, YunDongEvent.POSITION_RED))
                                        EventTracker.trackEvent(AppConstants.appContext, "Goldcoin-click")
                                    }
                                }

                                "zfblxj" -> {//现金
                                    // Order matters: cooldown is checked before the click is
                                    // tracked and remain_num after it, so a task at its daily
                                    // limit still counts a click but never reaches
                                    // onRedPacketClick.
                                    if (!taskTimeOK) {
                                        ToastUtils.show("红包冷却中，请稍后再来!")
                                        return
                                    }
                                    EventTracker.track(AppConstants.appContext, "cashicon-click", "cashicon-click-count(点击次数)", "")
                                    if (task.remain_num <= 0) {
                                        ToastUtils.show("今日领取已达上限，请明日再来~")
                                    } else {
                                        flowListener?.onRedPacketClick(task)
                                    }
                                }

                                "bsjl" -> {//步数奖励
                                    // The step reward has no cooldown check here and always posts
                                    // its event with POSITION_STEP.
                                    EventBus.getDefault().post(YunDongEvent(task.task_id.toString(), false, YunDongEvent.POSITION_STEP))
                                    EventTracker.trackEvent(AppConstants.appContext, "Walkingreward-click")
                                }
                                "lmkhb" -> {//领现金
                                    // Handled like the gold task but with POSITION_MONEY_RED, and
                                    // it also calls scheduleShow with index 0.
                                    if (!taskTimeOK) {
                                        ToastUtils.show("红包冷却中，请稍后再来!")

                                    } else {
                                        EventBus.getDefault()
                                            .post(YunDongEvent(task.task_id.toString(), false, YunDongEvent.POSITION_MONEY_RED))
                                        EventTracker.trackEvent(AppConstants.appContext, "Redpacketicon-click")
                                        GuideFingerHelper.scheduleShow(0,
                                            flowListener?.getCurrentUserInfo()?.data?.isXjhb_record == true)

                                    }

                                }

                                "choutixian" -> {//抽提现
                                    // The lottery dialog opens only off cooldown; the click is
                                    // counted before the dialog is created.
                                    if (!taskTimeOK) {
                                        ToastUtils.show("冷却中，请稍后再来!")
                                        return
                                    }
                                    //首页现金抽奖点击数埋点
                                    AnalyticsTracker.trackCount("homepage-cash-raffle", "cash-raffle-icon-click")

                                    val dialog = NineLotteryFragment.createFragment()
                                    // The safe cast gives a null fragment manager when the hosting
                                    // activity is not a HomeActivity; the withdraw dialog above is
                                    // shown the same way.
                                    dialog.showDialog((mmActivity as? HomeActivity)?.supportFragmentManager)
                                    GuideFingerHelper.scheduleShow(1,
                                        flowListener?.getCurrentUserInfo()?.data?.isXjhb_record == true)
                                    EventTracker.trackEvent(AppConstants.appContext,
                                        "homepage-cash-raffle", "homepage-cash-raffle-show", "抽提现特权弹窗")

                                }
                                else -> {
                                }
                            }


                    }

                    // Opens InnerSplashActivity with EXTRA_TYPE 3; the charge_img branch below
                    // does the same with type 4.
                    R.id.chb_img -> {
                        val context = itemView.context
                        val intent = Intent(context, InnerSplashActivity::class.java)
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3)
                        context.startActivity(intent)
                    }

                    R.id.qd_img -> {
                        flowListener?.onSignClick(mSignTask)

                    }

                    R.id.charge_img -> {
                        val context = itemView.context
                        val intent = Intent(context, InnerSplashActivity::class.java)
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 4)
                        context.startActivity(intent)

                    }

                    R.id.helpTv -> {//帮助反馈
                        flowListener?.onHelpClick()
                    }


                    R.id.stepClickView -> {//立即领取
                        // Allowed only while yundong_red_remain is above zero; a missing userInfo
                        // or data counts as zero and shows the used-up toast.
                        if ((userInfo?.data?.yundong_red_remain ?: 0) > 0) {
                            EventBus.getDefault().post(YunDongEvent("", false, YunDongEvent.POSITION_RANDOM_COIN))
                            EventTracker.trackEvent(AppConstants.appContext, "30yuan-click")

                        } else {
                            ToastUtils.show("次数已用完，请明日再来!")

                        }
                    }


                }

                }

        /**
         * Each rect is measured only while it is empty and only once its view has a non-zero size,
         * so after the first success it is not updated here even if the header moves. Example:
         * withdrawLay at window position (40, 300) sized 200 by 80 gives rect (40, 300, 240, 380).
         */
        fun measureWithdrawLayouts() {
            val location = IntArray(2)
            if(withdrawRect.isEmpty) {
                val withdrawLay = binding.withdrawLay
                withdrawLay.getLocationInWindow(location) // 获取相对于窗口的坐标
                if(withdrawLay.getWidth() > 0 && withdrawLay.getHeight() > 0) {
                    withdrawRect.set(
                        location[0]
                            .toFloat(),
                        location[1].toFloat(),
                        (location[0] + withdrawLay.getWidth()).toFloat(),
                        (location[1] + withdrawLay.getHeight()).toFloat())
                }
            }
            // The location array is reused; getLocationInWindow overwrites both entries before
            // they are read.
            if(moneyWithdrawRect.isEmpty) {
                val moneyWithdrawLay = binding.moneyWithdrawLay
                moneyWithdrawLay.getLocationInWindow(
                    location) // 获取相对于窗口的坐标
                if(moneyWithdrawLay.getWidth() > 0 && moneyWithdrawLay.getHeight() > 0) {
                    moneyWithdrawRect.set(
                        location[0]
                            .toFloat(),
                        location[1].toFloat(),
                        (location[0] + moneyWithdrawLay.getWidth()).toFloat(),
                        (location[1] + moneyWithdrawLay.getHeight()).toFloat())
                }
            }
        }

        fun setShakeAnimation(animation: Animation?) {
            this.shakeAnim = animation
        }


        fun setFlowListener(listener: FlowTopListener?) {
            this.flowListener = listener
        }


        // 数字字符按 0-9 循环展开为翻页序列，其他字符只保留首尾
        private fun expandCharRange(start: Char, end: Char): List<String> {
            if(start.code == end.code) return listOf(start.toString())
            // Digits wrap forward through 9: '7' to '2' gives 7, 8, 9, 0, 1, 2, and '3' to '5'
            // gives 3, 4, 5. Equal characters yield one entry, and a non-digit start such as '.'
            // gives just the start and end.
            if(start.code in '0'.code..'9'.code) {
                val result = mutableListOf<String>()
                when {
                    start.code > end.code -> {
                        for(i in start.code until '9'.code + 1) result.add(i.toChar()
                            .toString() )
                        for(i in '0'.code .. end.code) result.add(i.toChar().toString())
                    }
                    start.code <= end.code -> {
                        for(i in start.code..end.code) result.add(i.toChar().toString())
                    }
                }

                return result
            } else {
                return listOf(start.toString(), end.toString())
            }
        }

        /**
         * Left-pads the shorter string with zeros so both have the same length, then builds one
         * flip column per character position. Example: old "9.50" and new "12.00" pad old to
         * "09.50" and yield columns [0,1], [9,0,1,2], [.], [5,6,7,8,9,0], [0].
         */
        private fun splitDigits(
            old: String,
            new: String,
        ): List<List<String>> {
            val result = mutableListOf<List<String>>()
            val oldBuilder = StringBuilder(old)
            val newBuilder = StringBuilder(new)

            if(oldBuilder.length > newBuilder.length) {
                val multiple = oldBuilder.length - newBuilder.length
                for(i in 1..multiple) {
                    newBuilder.insert(0, "0")
                }
            } else if(newBuilder.length > oldBuilder.length) {
                val multiple = newBuilder.length - oldBuilder.length
                for(i in 1..multiple) {
                    oldBuilder.insert(0, "0")
                }
            }

            for(i in oldBuilder.indices) {
                val oldCh = oldBuilder[i]
                val newCh = newBuilder[i]
                val chars = expandCharRange(oldCh, newCh)
                result.add(chars)
            }
            return result
        }


        /**
         * Runs on the main thread because it updates views. Both values are parsed as floats and
         * fixed to two decimals, so their lengths differ only in the integer part, and a final "元"
         * column is appended that never flips. Example: "3" and "12.5" become "3.00" and "12.50",
         * padded to "03.00" before splitting.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onChangeGoldEvent(event: ChangeGoldEvent) {
            val oldString = event.oldValue
            val newString = event.newValue

            val result = mutableListOf<List<String>>()

            val oldF = "%.2f".format(oldString.toFloat())
            val newF = "%.2f".format(newString.toFloat())
            result.addAll(splitDigits(oldF , newF))
            result.add(listOf("元"))
            binding.goldFlipText.setFlipText(result, event.animated)
        }

        /**
         * The red-packet amount is reduced to an integer string with toInt() before splitting and
         * has no unit column.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onChangeRedPacketEvent(event: ChangeRedPacketEvent) {
            val oldString = event.oldValue.toInt().toString()
            val newString = event.newValue.toInt().toString()
            binding.cashFlipText.setFlipText(splitDigits(oldString, newString), event.animated)
        }
    }

    /**
     * Marks the binder detached and unregisters the holder, so the amount subscriptions stop while
     * the item is off-window; the isRegistered check makes a repeated call harmless, since both
     * RecyclerView and the view's own listener can call this.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        LogUtil.d("MainFlowTopItemViewBinder", "onViewDetachedFromWindow  ")

        super.onViewDetachedFromWindow(holder)
        isDetached = true
        holder?.takeIf { EventBus.getDefault().isRegistered(it) }?.let {
            EventBus.getDefault().unregister(it)
        }

    }

    /**
     * On the first attach after a detach, the task slots are rebound from the holder's stored
     * userInfo, which also restarts their shake animations. If that userInfo is null the method
     * returns before registering, so the holder stays off EventBus until the next attach.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        LogUtil.d("MainFlowTopItemViewBinder", "onViewAttachedToWindow  ")

        super.onViewAttachedToWindow(holder)

        if (isDetached) {
            isDetached = false
            val data : HomeMainUserInfo = holder.userInfo ?: return
            bindTaskViews(holder, data)
        }

        // Registration is skipped when the holder is already registered, because the same holder
        // can be attached through both RecyclerView and its own view listener.
        val eventBus = EventBus.getDefault()
        holder.takeIf { !eventBus.isRegistered(it)}?.let {
            eventBus.register(it)
        }
    }


    /**
     * Missing bean fields fall back to an empty package name and link, so a null bean is treated
     * as an app that is not installed.
     */
    private fun handleAppClick(holder: ViewHolder, view: View, bean: JumpAppDataBean?) {
        val pgkName = bean?.pkg_name ?: ""
        val downloadLink = bean?.down_link ?: ""
        val spAppId = bean?.yd_app_id
        val isInstall = AppNavigator.isAppInstalled(pgkName)

        // An installed app's card is removed from the flipper before launching, so it is not
        // offered again until the next bind rebuilds the cards; a missing yd_app_id is passed as
        // 0.
        if (isInstall) {
            // 已安装则直接打开
            holder.binding.vfAppFlow.removeView(view)
            AppNavigator.launchApp(pgkName, spAppId ?: 0)
        } else {
            //判断渠道是否支持应用市场下载
            val shouldInstall = (ChannelUtils.isXiaomi() && bean?.online_xiaomi == true)
                    || (ChannelUtils.isHuawei() && bean?.online_huawei == true)
                    || (ChannelUtils.isOppo() && bean?.online_oppo == true)
                    || (ChannelUtils.isVivo() && bean?.online_vivo == true)
            // Store channels whose matching online flag is set open the app market instead of
            // downloading.
            if (shouldInstall) {
                MarketUtils.openMarket(mActivity, pgkName, downloadLink)
                return
            }
            // The remaining steps show toasts or a dialog on mActivity, so they stop once it is
            // destroyed.
            if (mActivity.isDestroyed) return
            // 下载应用逻辑
            if (apkDownloader?.isDownloading == true) {
                ToastHelper.show("请等待上个下载完成")
                return
            }

            if (!NetworkChecker.isNetworkAvailable(mActivity)) {
                ToastHelper.show("当前网络不可用")
                return
            }
            // The download starts only after the user confirms this dialog.
            DialogUtils.show(mActivity, "确定下载该app?", onConfirm = {
                startDownload(bean)
            })
        }


    }

    /**
     * An empty or null link ends here with a toast. The instance from getInstance is checked
     * again, so a download already running when the dialog is confirmed is not restarted.
     */
    private fun startDownload(bean: JumpAppDataBean?) {
        // url 为空
        if (TextUtils.isEmpty(bean?.down_link)) {
            ToastHelper.show("下载链接为空！")
            return
        }


        apkDownloader = UpdateManager.getInstance(mActivity)

        if (apkDownloader?.isDownloading == true) return
        // The name, url, description and icon are set on the downloader before start() is called.
        apkDownloader?.apply {
                apkName = "小时计步.apk"
                url = bean?.down_link
                setSilent(false)
                setDescription(bean?.desc)
                setIcon(R.mipmap.ic_launcher)

            }?.start()


    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(NewHomeMainStepTopLayoutBinding.inflate(inflater, parent, false), mActivity).also { holder ->
            // RecyclerView tells the binder only of children it adds or removes; when the whole
            // list leaves the window (the screen closes or is hidden), the item view's own
            // callbacks run the same release and return.
            holder.itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) =
                    this@NewMainStepItemViewBinder.onViewAttachedToWindow(holder)

                // Besides the shared release, the holder's four guide groups are removed from
                // guideViewMap so the companion map keeps no detached views as targets.
                override fun onViewDetachedFromWindow(v: View) {
                    this@NewMainStepItemViewBinder.onViewDetachedFromWindow(holder)
                    guideViewMap.values.removeAll(listOf(holder.binding.guideLeftTopLay, holder.binding.guideLeftBottomLay,
                        holder.binding.guideRightTopLay, holder.binding.guideRightBottomLay))
                }
            })
        }

    /**
     * Returns before touching any view when userInfo.data is null, so the holder keeps its
     * previous content and its previous userInfo.
     */
    override fun onBindViewHolder(holder: ViewHolder, userInfo: HomeMainUserInfo) {
        LogUtil.d("MainFlowTopItemViewBinder", "onBindViewHolder  ")

        val data = userInfo.data ?: return
        holder.binding.goldTipText.text = UserManager.getInstance().userName
        holder.binding.stepCountText.text = userInfo.stepSum.toString()
        holder.setFlowListener(mFlowTopListener)

        //控制 业务是否变动
        val shouldPerformBusinessLogic = holder.userInfo != userInfo
        holder.userInfo = userInfo
        // Measured after the next layout pass, when the withdraw views have their final size and
        // window position.
        holder.itemView.post {
            holder.measureWithdrawLayouts()
        }

            // The red-packet withdraw entry is shown only when isShow_lmkhb_tx is set.
            if(data.isShow_lmkhb_tx) {
               holder.binding.moneyWithdrawLay.visible()
            } else {
               holder.binding.moneyWithdrawLay.gone()
            }

         val appData = data.jump_app_data
          val flipper = holder.binding.vfAppFlow

        // 滚动文字 跳转数据
         val layoutInflater = mActivity.layoutInflater
         // Flipping stops before the cards are replaced; with an empty list the old cards are kept
         // but the whole block is hidden.
         flipper.stopFlipping()

         if (appData != null && appData.size > 0  ) {
             flipper.removeAllViews()
             for (bean in appData) {
                 val item = ItemAppFlowBinding.inflate(layoutInflater)
                 GlideImageLoader2.loadRoundedImage(
                     AppConstants.appContext,
                     if (TextUtils.isEmpty(bean.logo)) R.drawable.bg_pic_default else bean.logo, item.ivLogo, 5f)
                 item.tvDesc.text = if (TextUtils.isEmpty(bean.desc)) "暂无描述" else bean.desc
                 item.tvBtn.text = if (TextUtils.isEmpty(bean.btn_text)) "去下载" else bean.btn_text

                 // Each card's button passes its own root view so an installed app's card can be
                 // removed from the flipper.
                 item.tvBtn.setOnSingleClick {
                     handleAppClick(holder, item.root, bean)
                 }


                 flipper.addView(item.root)
             }
             val binding = holder.binding
             // app_lunbo_time is in seconds, defaulting to 6: a value of 4 gives a 4000 ms flip
             // interval.
             binding.vfAppFlow.flipInterval = (userInfo.data?.app_lunbo_time ?: 6)*1000
             binding.run {
                 clMain.visible()
               vfAppFlow.run {
                   // A single card is shown without flipping.
                   if (childCount>1) {
                       startFlipping()
                   } else {
                       stopFlipping()
                   }
               }

             }

         } else {
             holder.binding.clMain.gone()
         }

        // 滚动文字显示 首页则下圆角
        EventBus.getDefault().post(
            HomeListCornersEvent(appData == null || appData.size <= 0,

            ))

        // The animated reward button shows while yundong_red_remain is positive; otherwise a
        // static image replaces it.
        if (data.yundong_red_remain > 0) {

           val ksZipCurrentUrl = data.kspl100_zip_src ?: ""
            // The Lottie animation is reloaded only when the URL changes; thrown errors are
            // swallowed and the failure listener ignores load failures.
            if (lastZipSrc != ksZipCurrentUrl) {
                try {
                    lastZipSrc = data.kspl100_zip_src
                    holder.binding.rewardStepBtn.setFailureListener {
                        // 加载失败时忽略
                    }
                    holder.binding.rewardStepBtn.setAnimationFromUrl(lastZipSrc)
                    holder.binding.rewardStepBtn.repeatCount = LottieDrawable.INFINITE
                    holder.binding.rewardStepBtn.repeatMode = LottieDrawable.REVERSE
                } catch (ignore: Throwable) {
                }
            }
            holder.binding.rewardStepBtn.visible()
            holder.binding.rewardStepBtnDisable.gone()
            // playAnimation runs on every bind, resuming the animation that the other branch
            // cancels.
            holder.binding.rewardStepBtn.playAnimation()
        } else {
            holder.binding.rewardStepBtn.cancelAnimation()
            holder.binding.rewardStepBtn.gone()
            holder.binding.rewardStepBtnDisable.visible()

            try {
                val btnZipCurrentUrl = data.kspl100_btn_src ?: ""
                // Glide reloads the disabled-button image only when its URL changes; any thrown
                // error is swallowed.
                if(lastBtnSrc!=btnZipCurrentUrl){
                    lastBtnSrc = data.kspl100_btn_src
                    Glide.with(AppConstants.appContext).load(lastBtnSrc).into(holder.binding.rewardStepBtnDisable)
                }
            } catch (ignore: Throwable) {

            }
        }
        //首页金币显示
        holder.updateGold(data.gold)

        //首页提现余额
        // lockGoldText 时不更新列表中金额
        if(!data.lockGoldText && shouldPerformBusinessLogic){
         // Sets the plain amount text; animated changes arrive later through onChangeGoldEvent.
         try {
             holder.binding.goldFlipText.text = "${data.money}元"
         }catch (e:Throwable){
             e.printStackTrace()
         }

        }

//        首页红包现金
        if(!data.lockMoneyText && shouldPerformBusinessLogic){
            try {
                // The amount is compared and shown after toInt(), so only a change in its whole
                // part rewrites the text.
                if(data.xjhb_money > 0 ){
                    if(holder.xjhbMoney != data.xjhb_money.toInt()) {
                        holder.xjhbMoney = data.xjhb_money.toInt()
                        holder.binding.cashFlipText.text = holder.xjhbMoney.toString()
                    }
                } else {
                    // Zero or negative amounts always show 0.
                    holder.xjhbMoney = 0
                    holder.binding.cashFlipText.text = holder.xjhbMoney.toString()
                }

            }catch (e:Throwable){
                e.printStackTrace()
            }
        }
        // 广告开启时加载广告
        if(ClickUtils.isAdEnabled()) {
            holder.binding.adView?.loadAd("${AdIdUtils.adSlotIdTwo}", "首页支付宝sdk", 1)
        }

        //底部任务栏
        bindTaskViews(holder, userInfo)
        // Scans the freshly bound slots for an lmkhb task; if several match, the highest index
        // wins.
        val taskBeans = holder.taskBeans
        taskBeans.indices.forEach { position ->
            taskBeans[position]?.type?.takeIf { it == "lmkhb" }
                ?.let {
                    lmkhbPosition = position
                }
        }
        holder.setRedPacketRecordFlag((data?.yundongRedTime ?: 0) <= 1)
        // The guide finger is allowed when a guide task is current and this bind has no task list,
        // or when the current guide task has type 0 or 1.
        if(GuideFingerHelper.getCurrentTask() != null && userInfo.taskBeanList == null) {
             GuideFingerHelper.setCanShowFinger(true)
        }
        if(GuideFingerHelper.getCurrentTask()?.type == 0 || GuideFingerHelper.getCurrentTask()
                ?.type == 1) {
            GuideFingerHelper.setCanShowFinger(true)
        }
        // DataUpdateEvent with code 1 is posted only once the head tasks have loaded.
        if(userInfo.isHeadTaskLoaded) {
            EventBus.getDefault().post(DataUpdateEvent(1,"",null))
        }

    }

    /**
     * Clearing guideViewMap here empties it for every holder before this holder's tasks refill it.
     * Slots are reset to null first, then each bean goes to the slot given by its position;
     * positions outside 0 to 3 are dropped, and a later bean with the same position replaces an
     * earlier one.
     */
    private fun bindTaskViews(holder: ViewHolder, userInfo: HomeMainUserInfo) {
         guideViewMap.clear()
        val taskBeans = userInfo.taskBeanList ?: emptyList()
        val binding = holder.binding
        val taskBeansArray = holder.taskBeans
        taskBeansArray.indices.forEach { index -> taskBeansArray[index] = null }
        taskBeans.forEach { bean ->

            val index = bean.position
            if (index >= 0 && index < taskBeansArray.size) {
                taskBeansArray[index] = bean
            }
        }

        // layouts, buttons, images, names, tags and targets are all indexed in the same slot order
        // as taskBeans, so index i always refers to one corner.
        val layouts =
            arrayOf(binding.taskLayLeftTop, binding.taskLayLeftBottom, binding.taskLayRightTop, binding.taskLayRightBottom)
        val buttons = arrayOf(binding.goldButton, binding.withdrawButton, binding.taskButton, binding.signButton)
        val images: List<View> = arrayListOf(
            layouts[0].findViewById<View>(R.id.task_gold_left_top),
            layouts[1].findViewById<View>(R.id.task_gold_left_bottom),
            layouts[2].findViewById<View>(R.id.task_gold_right_top),
            layouts[3].findViewById<View>(R.id.task_gold_right_bottom))
        val names: List<TextView> = arrayListOf(
            layouts[0].findViewById<TextView>(R.id.task_gold_left_top_desc),
            layouts[1].findViewById<TextView>(R.id.task_gold_left_bottom_desc),
            layouts[2].findViewById<TextView>(R.id.task_gold_right_top_desc),
            layouts[3].findViewById<TextView>(R.id.task_gold_right_bottom_desc))
        val tags: List<View> = arrayListOf(
            layouts[0].findViewById<View>(R.id.task_gold_left_top_tag),
            layouts[1].findViewById<View>(R.id.task_gold_left_bottom_tag),
            layouts[2].findViewById<View>(R.id.task_gold_right_top_tag),
            layouts[3].findViewById<View>(R.id.task_gold_right_bottom_tag))

        val targets: List<ViewGroup> =
            listOf(binding.guideLeftTopLay, binding.guideLeftBottomLay, binding.guideRightTopLay, binding.guideRightBottomLay)

        for (i in taskBeansArray.indices) {
            val task = taskBeansArray[i]
            // cashicon-show is sent once per binder, the first time any bind sees a zfblxj task.
            if (task?.type == "zfblxj"){
                if(!hasBusinessEvent) {
                    hasBusinessEvent = true
                    EventTracker.trackEvent(AppConstants.appContext , "cashicon-show")
                }

            }
            val target_Group = layouts.getOrNull(i)
            // Empty slots keep their space, since they are made INVISIBLE rather than GONE, and
            // their shake animation is cleared.
            if (task == null) {
                target_Group?.let {  clearViewAnimation(it)}

                if (target_Group?.visibility != View.INVISIBLE) {
                   target_Group?.invisible()
                }

                continue
            }
                if (target_Group?.visibility != View.VISIBLE) {
                   target_Group?.visible()
                }
                guideViewMap[task] = targets[i]
                taskBeansArray[i] = task
                layouts[i].visibility = View.VISIBLE
                val isTimeOver = task.times <= 0
                // Off cooldown the button shows the task name; otherwise it shows a countdown of
                // times * 1000 ms, so times 90 passes 90000 ms to formatCountdown.
                buttons[i].text = if (isTimeOver)
                task.name
                 else TimeUtils.formatCountdown(task.times * 1000L)

                val viewIcon = images[i]
                // Unknown task types fall back to the generic gold icon.
                val drableIcon = when (task.type) {
                    "lmkhb" -> R.mipmap.ic_xuanfuhongbao_bg
                    "bsjl" -> R.mipmap.ic_xuanfujinbi_step_bg
                    "signed" -> {
                         R.mipmap.ic_home_sign_in
                    }
                    "zfblxj" -> R.mipmap.home_pic_zfb_hb
                    else -> R.mipmap.ic_xuanfujinbi_bg
                }
                viewIcon.setBackgroundResource(drableIcon)

                // 签到或现金红包
                tags[i].apply {
                    // Only sign-in and lmkhb tasks show a corner tag; every other type hides it
                    // with GONE.
                    if(task.type == "signed") {
                        setBackgroundResource(R.mipmap.ic_home_sign_tag)
                        visibility = View.VISIBLE
                    } else if (task.type == "lmkhb"){
                        setBackgroundResource(R.mipmap.ic_xuanfuhongbao_tag)
                        visibility = View.VISIBLE
                    }else{
                        visibility = View.GONE
                    }
                }

                 // Only the step reward task shows its money text; other slots are set to empty so
                 // reused views keep no stale text.
                 names[i].text = if(task.type == "bsjl") task.money ?: "" else ""

                // Called on every bind; playShakeAnimation returns early when the slot already
                // runs this holder's animation.
                playShakeAnimation(holder , layouts[i])
            }
        }


    /**
     * Guards the one-time cashicon-show tracking; it lives on the binder, so rebinding does not
     * reset it.
     */
    private var hasBusinessEvent = false
    private fun clearViewAnimation(view: View?) {
        view?.clearAnimation()
    }


    /**
     * All slots of a holder share one TranslateAnimation that moves 0 to 15 px down and back every
     * 500 ms without end. A slot already running it is left alone so a rebind does not restart its
     * motion; any other animation on the view is cleared before it starts.
     */
    private fun playShakeAnimation(holder: ViewHolder, dstView: View?) {
        dstView?.apply {
            if (animation != null && animation == holder.shakeAnim) return
            clearViewAnimation(dstView)
            val shakeAnimation = holder.shakeAnim
                ?: TranslateAnimation(0f, 0f, 0f, 15f).also {
                it.duration = 500
                it.repeatMode = Animation.REVERSE
                it.repeatCount = Animation.INFINITE
                holder.setShakeAnimation(it)
            }
            startAnimation(shakeAnimation)
        }
    }
}
