/*
 * Runs the red-envelope-rain home page: a header with the user, balance, gap to withdrawal and
 * remaining chances, a start button, and a task list. Nearly all changes arrive through the view
 * model's LiveData, observed in createObserver and observeLiveData. onRedInfoChanged redraws the
 * page from totalCoin and picks one button state: a finished-activity dialog, cooling, no chances
 * left, or ready. Withdrawal starts at requestWithdrawDirect or the pay-type dialog, passes
 * checkVerifyRequired, and comes back through result LiveData that resend by the shared payType.
 * initView must run before observers fire, since it creates the launcher and the span builder.
 */
package com.garrilix.jxjb.redenveloprain.fragment

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garrilix.ad.msdk.presenter.AdLoader
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.common.app.AppConstants as AppContextHolder
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.Renwu
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.TabBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.event.HomeTabChangeEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.TodayUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.jxjb.redenveloprain.adapter.RedTaskItemAdapter
import com.garrilix.jxjb.redenveloprain.viewmodel.RedEnvelopRainViewModel
import com.garrilix.jxjb.ui.dialog.BaiMoneyOverDialog
import com.garrilix.jxjb.ui.dialog.RedActivityFinishDialog
import com.garrilix.jxjb.ui.dialog.RedCountConsumeFinishDialog
import com.garrilix.jxjb.ui.dialog.RedEnvelopRainFirstDialog
import com.garrilix.jxjb.ui.dialog.RedEnvelopRainOpenedDialog
import com.garrilix.jxjb.ui.dialog.RedWithdrawDialog
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentRedEnvelopRainBinding
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import unnamed.EventTracker
import unnamed.GlideImageLoader2
import unnamed.KvStore
import unnamed.StatsReporter
import unnamed.StatusBarHelper
import unnamed.TrackEvent
import unnamed.ViewHeightHelper
import kotlin.math.max

/**
 * A data-binding fragment that pairs RedEnvelopRainViewModel with the page layout; the view
 * model's LiveData drives every screen update.
 */
class RedEnvelopRainFragment :
    BaseVmDbFragment<RedEnvelopRainViewModel, FragmentRedEnvelopRainBinding>() {

    /**
     * Time in milliseconds of the last accepted tap on any task row's action; one value is shared
     * by all rows, so a tap on another row within 1000 ms is also dropped.
     */
    private var lastClickTime: Long = 0

    override fun layoutId(): Int = R.layout.fragment_red_envelop_rain

    override fun initView(savedInstanceState: Bundle?) {
        // Hands the layout the ProxyClick instance whose methods the bound views call.
        mDatabind.setClick(ProxyClick())
        activity?.let {
            StatusBarHelper.setupStatusBar(it)
            // The placeholder view takes the status-bar height so the content starts below the
            // bar.
            ViewHeightHelper.setViewHeight(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(activity))
        }
        mViewModel.init(requireActivity())
        initRecycler()
        // Any screen launched through this launcher reloads the page info when it returns,
        // whatever its result code.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                mViewModel.requestRedInfo(0)
            }
        // One builder reused on every header refresh; onRedInfoChanged reaches it with ?. and does
        // nothing with it before this line runs.
        spannableBuilder = SpannableStringBuilder()
        EventTracker.track(AppContextHolder.appContext, "packetrain-homepage", "", "")
    }

    override fun onResume() {
        super.onResume()
        EventTracker.track(AppContextHolder.appContext, "hbyhomepage_view", "", "")
    }

    override fun onPause() {
        super.onPause()
        EventTracker.track(AppContextHolder.appContext, "hbyhomepage_view", "", "")
    }

    override fun onDestroyView() {
        // Pending stats are flushed before the view is torn down.
        StatsReporter.flush()
        super.onDestroyView()
    }

    /**
     * Single entry for showing and hiding the page: showing refreshes the sign state and the info;
     * hiding closes the bottom dialog so it does not stay over another tab.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            StatusBarHelper.setLightStatusBar(activity)
            mViewModel.refreshSign()
            mViewModel.requestRedInfo(0)
            EventTracker.track(AppContextHolder.appContext, "packetrain-homepage", "", "")
        } else {
            bottomDialog?.dismiss()
        }
    }

    // The home screen adds this page when its tab is first chosen, then hides and shows it.
    override fun initData() = setUserVisibleHint(true)

    /**
     * Hidden true maps to not visible, so showing the page again reloads its info.
     */
    override fun onHiddenChanged(hidden: Boolean) = setUserVisibleHint(!hidden)

    private fun initRecycler() {
        mDatabind.recycler.setupRecyclerView(XLinearLayoutManager(context), taskAdapter)
        // Only the action view inside a row reports child clicks; taps elsewhere on the row go to
        // the item listener below.
        taskAdapter.addChildClickViewIds(R.id.item_action_tv)
        taskAdapter.setOnItemChildClickListener { _, _, position ->
            // ignore repeated taps on the task action
            if (System.currentTimeMillis() - lastClickTime < 1000) return@setOnItemChildClickListener
            lastClickTime = System.currentTimeMillis()
            // The position indexes the adapter's current list, which totalCoin replaces as
            // emissions arrive.
            mViewModel.doTask(requireActivity(), taskAdapter.data[position])
        }
        taskAdapter.setOnItemClickListener(RedEnvelopRainItemClickListener(this))
    }

    /**
     * Built once on first access, so initRecycler, getAdapter and setTaskGuide share one adapter
     * instance.
     */
    private val taskAdapter by lazy(TaskAdapterInitializer)

    /**
     * Gives outside code the same adapter instance the list shows.
     */
    fun getAdapter(): RedTaskItemAdapter = taskAdapter

    override fun createObserver() {
        // Each emission may show the interstitial ad; showEnterRedHomeAd decides whether it does.
        mViewModel.enterInfoBeanLiveData.observe(this) { showEnterRedHomeAd() }
        // New withdraw data starts the withdraw path at once.
        mViewModel.withdrawLiveData.observe(this) { requestWithdrawDirect() }
        // With updateType 1, the sign page opens with the stored pay type, and the task list,
        // countdown and header are left unchanged.
        mViewModel.totalCoin.observe(this) { info ->
            if (info.updateType == 1) {
                // Any open dialog from showUnSignOpenedDialog is closed before the sign page opens
                // over it.
                unSignDialog?.dismiss()
                Log.e("RedRainDebug", "updateType==1")
                val dialog = RedEnvelopRainSignFragment()
                dialog.arguments = Bundle().apply {
                    putInt("payType", KvStore.getInt("red_sign_withdraw_type", 2))
                }
                BaseReplaceFragmentActivity.start(dialog, activity)
                return@observe
            }
            // A null or empty task list keeps the rows already shown.
            if (!info.renwu.isNullOrEmpty()) {
                taskAdapter.setList(info.renwu)
            }
            // nextTime must not be null here; only a positive value restarts the expiry countdown,
            // and zero or below leaves any countdown running.
            if (info.nextTime!! > 0) {
                mViewModel.setCountDownTime(info.nextTime!!)
            }
            // onRedInfoChanged reads totalCoin.value again instead of taking info as an argument.
            onRedInfoChanged()
        }
        mViewModel.countDownLiveData.observe(this) {
            // The view model formats the remaining time; this only wraps it in the expiry
            // sentence.
            mDatabind.redTv.text = "(账户金额将于${it}后失效)"
        }
        mViewModel.coolingTimeLiveData.observe(this) {
            // The cooling countdown sends either the remaining-time text or "-1" when it ends.
            isCloseFinish(it)
        }
        mViewModel.adRewardLiveData.observe(this) {
            // Reloading after the reward refreshes the chance count shown in the toast.
            mViewModel.requestRedInfo(0)
            ToastHelper.show("恭喜获得\n红包雨次数+1")
        }
        mViewModel.startRedFallLiveData.observe(this) {
            isShowReward(it)
        }
        mViewModel.redGroupJumpLiveData.observe(this) {
            // Only true switches tabs; the event carries two tab beans, the first with id 21 and
            // the second with id 19.
            if (it) {
                bottomDialog?.dismiss()
                val home1 = TabBean().apply {
                    id = 21
                    name = "红包群"
                }
                val home2 = TabBean().apply {
                    id = 19
                }
                EventBus.getDefault().post(HomeTabChangeEvent(home1, home2))
            }
        }
        mViewModel.authRequestLiveData.observe(this) {
            // The code 1012 is handed to startAuth along with the activity.
            mViewModel.startAuth(requireActivity(), 1012)
        }
        mViewModel.mFirstEnterInfo.observe(this, RedEnvelopRainFirstEnterObserver(this))
        mViewModel.alipayBindLiveData.observe(this, RedEnvelopRainWithdrawObserver(this))
        mViewModel.wechatBindLiveData.observe(this, WithdrawObserver(this))
        // The remaining withdraw and verification observers are registered there.
        observeLiveData()
    }

    /**
     * The list comes from redWithdrawLiveData. When it is not empty it holds the two one-pass
     * tokens in order, which go to verifyOnePass. When it is empty, the user is sent to phone
     * binding instead.
     */
    private fun onWithdrawInfoResult(list: List<String>) {
        if (list.isNotEmpty()) {
            mViewModel.verifyOnePass(list[0], list[1])
        } else {
            mViewModel.showPhoneBind(requireActivity())
        }
    }

    /**
     * Only true opens the falling game; false from startRedFallLiveData does nothing.
     */
    private fun isShowReward(it: Boolean) {
        if (it) {
            // Through the launcher, so the page's info is loaded again when the game returns.
            activityResultLauncher?.launch(BaseReplaceFragmentActivity.createIntent(RedEnvelopRainFallingFragment(), activity))
        }
    }

    /**
     * "-1" ends cooling: the button is enabled with its ad marker and the guide is cleared. Any
     * other string is the remaining time, which replaces the button caption while the ad marker
     * stays hidden.
     */
    private fun isCloseFinish(it: String) {
        if (it == "-1") {
            mDatabind.startBtn.isEnabled = true
            mDatabind.startBtn.setBackgroundResource(R.mipmap.red_home_submit)
            mDatabind.coinTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.icon_red_rain_samll_ad, 0, 0, 0
            )
            mDatabind.coinTv.text = "抢红包赢100元"
            mDatabind.adIcon.visibility = View.VISIBLE
            setTaskGuide(false)
        } else {
            mDatabind.coinTv.text = it
            mDatabind.adIcon.visibility = View.GONE
        }
    }

    /**
     * Set once in initView; callers use ?. and skip the launch if it is still null.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null
        private set

    /** The Alipay bind's start time in seconds, then how long it took. */
    var elapsedSeconds: Long = 0

    /** A user who has signed up before: the page's info as it is (the visit has asked for it). */
    fun showNewUserPage() {
    }

    /** Before the first sign-up: the first-visit dialog, which opens the sign-up page. */
    fun showRedSignGuide() {
        // A detached fragment shows nothing.
        val context = activity ?: return
        XPopup.Builder(context).apply {
            // Only the dialog's own button closes it, and that button leads to the sign page.
            dismissOnTouchOutside(false)
            val dialog = RedEnvelopRainFirstDialog(context) {
                val signFragment = RedEnvelopRainSignFragment()
                signFragment.arguments = Bundle().apply {
                    putInt("payType", KvStore.getInt("red_sign_withdraw_type", 2))
                }
                // The first-sign flag is written before the sign page opens.
                KvStore.putBoolean("is_first_sign", true)
                activityResultLauncher?.launch(BaseReplaceFragmentActivity.createIntent(signFragment, context))
            }
            // asCustom gives the dialog the builder's options, so the touch-outside setting
            // applies when dialog.show() runs.
            asCustom(dialog)
            dialog.show()
        }
    }
    /**
     * The last dialog from showUnSignOpenedDialog; the updateType 1 branch dismisses it before
     * opening the sign page.
     */
    private var unSignDialog: BasePopupView? = null

    private var spannableBuilder: SpannableStringBuilder? = null

    /**
     * Redraws the header from totalCoin. An is_over of 1, 2 or 3 shows its dialog and returns
     * before the button is touched. Otherwise cooling is checked first, then the chance count,
     * then cooling_duration, and exactly one of these sets the button, the caption and the task
     * guide.
     */
    private fun onRedInfoChanged() {
        val info = mViewModel.totalCoin.value ?: return
        // cur_money is written at the end of each redraw and persisted, so the comparison is with
        // the last balance drawn, even one from an earlier launch.
        val curMoney = KvStore.getFloat("cur_money", 0f)
        val newMoney = info.red?.toFloatOrNull() ?: 0F
        // For example, a stored 1.5 with a new 2.25 animates; a stored 0 on a first visit, or an
        // equal or smaller amount, just sets the text.
        if (curMoney > 0f && newMoney > curMoney) {
            // The animator's frames run after this method and overwrite the plain text set further
            // down until they reach the new amount.
            animateMoney(mDatabind.moneyTv, curMoney, newMoney, 1000)
        }
        when {
            info.is_zf == true -> mDatabind.moneyIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.red_home_zfb_small, 0, 0, 0
            )
            info.is_zf == false && info.is_wx == false -> mDatabind.moneyIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.red_home_zfb_small, 0, 0, 0
            )
            info.is_wx == true -> mDatabind.moneyIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.red_home_wx_small, 0, 0, 0
            )
        }

        // user_pic and wt_gold must not be null, or this throws.
        GlideImageLoader2.loadImage(context, info.user_pic!!, mDatabind.avatarIv)
        mDatabind.nameTv.text = info.user_name
        mDatabind.goldAddTv.visibility = if (info.wt_gold!! > 0) View.VISIBLE else View.GONE
        mDatabind.goldAddTv.text = "+" + info.wt_gold + "金币"
        // Colors only the gap amount red. For example, cha = 2.5 gives "离提现100元仅差2.5元", with the
        // span starting at the last occurrence of "2.5".
        val target = "离提现100元仅差${info.cha}元"
        // lastIndexOf picks the amount, not the earlier fixed "100": cha = 100 gives
        // "离提现100元仅差100元", and the span covers the characters at index 9 to 11.
        val start = target.lastIndexOf(info.cha.toString())
        spannableBuilder?.clear()
        spannableBuilder?.append(target)
        spannableBuilder?.setSpan(
            ForegroundColorSpan(Color.parseColor("#FC131B")),
            start,
            start + info.cha.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mDatabind.cashTv.text = spannableBuilder
        mDatabind.moneyTv.text = info.red
        mDatabind.chanceTv.text = "剩余${info.shengYuTimes}次机会"
        // A red value that is not numeric is stored as 0, which turns off the animation on the
        // next redraw.
        KvStore.putFloat("cur_money", info.red?.toFloatOrNull() ?: 0f)
        // For each of the three states, its own dialog shows once per install, because its flag is
        // written false before the dialog shows; later redraws in that state open the withdraw
        // dialog instead. Other values fall through to the button logic.
        when (info.is_over) {
            1 -> {
                if (KvStore.getBoolean("is_first_show_consume_finish_dialog", true)) {
                    KvStore.putBoolean("is_first_show_consume_finish_dialog", false)
                    showRedCountConsumeFinishDialog()
                } else {
                    showUnSignOpenedDialog()
                }
                return
            }
            2 -> {
                if (KvStore.getBoolean("is_first_all_finish_dialog", true)) {
                    KvStore.putBoolean("is_first_all_finish_dialog", false)
                    showBaiMoneyOverDialog()
                } else {
                    showUnSignOpenedDialog()
                }
                return
            }
            3 -> {
                if (KvStore.getBoolean("is_first_show_finish_dialog", true)) {
                    KvStore.putBoolean("is_first_show_finish_dialog", false)
                    showRedActivityFinishDialog()
                } else {
                    showUnSignOpenedDialog()
                }
                return
            }
        }

        // During cooling the button stays disabled; isCloseFinish enables it again when the
        // countdown sends "-1".
        if (info.is_cool == 1) {
            mDatabind.startBtn.isEnabled = false
            mDatabind.startBtn.setBackgroundResource(R.mipmap.red_home_gray)
            //只要在冷却时间内就不显示
            mDatabind.coinTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            mDatabind.adIcon.visibility = View.GONE

            setTaskGuide(true)
            // cooling_duration must not be null; * 1L widens it to Long for the countdown.
            if (info.cooling_duration!! > 0) {
                mViewModel.startCoolingCountDown(info.cooling_duration!! * 1L)
            }
            return
        }
        // A null or non-numeric count is treated as 0 chances.
        val times = info.shengYuTimes?.toIntOrNull() ?: 0
        if (times == 0) {
            //只要剩余次数等于0 则判定不能走
            mDatabind.startBtn.isEnabled = false
            mDatabind.startBtn.setBackgroundResource(R.mipmap.red_home_gray)
            mDatabind.coinTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            mDatabind.adIcon.visibility = View.GONE
            mDatabind.coinTv.text = "完成任务后可玩"
            setTaskGuide(true)
            return
        }

        // Here a negative duration means no cooling: for example, -1 enables the button and
        // cancels any running countdown, while 30, or even 0, disables it and starts a countdown
        // from that value.
        val duration = info.cooling_duration!!
        mDatabind.startBtn.isEnabled = duration < 0
        mDatabind.adIcon.visibility = if (duration < 0) View.VISIBLE else View.GONE
        mDatabind.startBtn.setBackgroundResource(if (duration < 0) R.mipmap.red_home_submit else R.mipmap.red_home_gray)
        mDatabind.coinTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (duration < 0) R.mipmap.icon_red_rain_samll_ad else 0, 0, 0, 0
        )
        if (duration < 0) {
            mViewModel.countDownTimer?.cancel()
            mDatabind.coinTv.text = "抢红包赢100元"
            setTaskGuide(false)
        } else {
            mViewModel.startCoolingCountDown(info.cooling_duration!! * 1L)
            setTaskGuide(true)
        }
    }

    /**
     * Holds the dialog from showBaiMoneyOverDialog so hiding the page or jumping to the group tab
     * can close it.
     */
    private var bottomDialog: BasePopupView? = null

    /**
     * Holds the most recently started money animation.
     */
    private var valueAnimator: ValueAnimator? = null
    /**
     * Counts the text from start to end using the larger number of decimals in either value. For
     * example, 1.5 to 2.25 shows two decimals, running "1.50" up to "2.25"; 1.5 to 2.0 shows one
     * decimal and ends at "2.0".
     */
    private fun animateMoney(tv: TextView, start: Float, end: Number, duration: Long) {
        val str1 = start.toString()
        val str2 = end.toString()

        val decimalPlaceNum1 =
            if (str1.contains(".")) str1.substring(str1.indexOf(".") + 1).length else 0
        val decimalPlaceNum2 =
            if (str2.contains(".")) str2.substring(str2.indexOf(".") + 1).length else 0

        val decimalPlaceNum = max(decimalPlaceNum1, decimalPlaceNum2)
        valueAnimator =
            ValueAnimator.ofFloat(start, end.toFloat()).setDuration(duration).apply {
                // With two decimals this builds "%1$01.2f": the first argument, at least one
                // character wide, with two digits after the point.
                val format = "%1$01.${if (decimalPlaceNum > 0) decimalPlaceNum else 0}f"
                interpolator = AccelerateInterpolator()
                addUpdateListener {
                    val value = String.format(format, it.animatedValue)
                    tv.text = value
                    // The animation stops early once the formatted text equals end's own string
                    // form.
                    if (end.toString() == tv.text.toString()) {
                        this.cancel()
                    }
                }
                start()
            }

    }

    @TrackEvent(desc = "去提现弹窗", key = "redpacketrain-fistenroll-show", name = "redpacketrain-firstenroll")
    private fun showUnSignOpenedDialog() {
        // The guide flag is written even when the fragment is detached and no dialog shows.
        KvStore.putBoolean("is_red_sign_in_guide", true)
        val context = activity ?: return
        XPopup.Builder(context).apply {
            dismissOnTouchOutside(false)
            dismissOnBackPressed(true)
            val dialog = RedEnvelopRainOpenedDialog(context, UnSignOpenedDialogCallback(this@RedEnvelopRainFragment))

            asCustom(dialog)
            dialog.show()
            // Kept so a later updateType 1 emission can dismiss it.
            unSignDialog = dialog
        }
    }

    /**
     * 2 pairs with isZf and 1 with isWx in the withdraw checks. Verification results resend with
     * requestWithdrawFromFragment when this is 1, and with requestWithdrawDirect otherwise.
     */
    private var payType: Int = 2

    fun getPayType() = payType

    fun setPayType(payType: Int) {
        this.payType = payType
    }

    /**
     * money must not be null. The chosen type is stored first; if that type's bound flag is
     * exactly false, the bind dialog opens, otherwise the withdrawal is sent. For example, type 1
     * with isWx false opens binding, while a null flag counts as bound.
     */
    private fun showPayTypeSelectDialog(money: Double?) {
        val context = activity ?: return
        XPopup.Builder(context).apply {
            val dialog = WithdrawSelectPayTypeDialog(context, money!!) { type ->
                setPayType(type)
                val data = mViewModel.withdrawLiveData.value
                if (getPayType() == 2 && data?.isZf == false || getPayType() == 1 && data?.isWx == false) {
                    showPayBindDialog()
                } else {
                    requestWithdrawFromFragment()
                }
            }
            asCustom(dialog)
            dialog.show()
        }
    }

    /**
     * Captcha is checked before phone verification. A true result means verification has started
     * and the caller must not send yet. The captcha result comes back as a YiDunVerifyBean and
     * phone success through phoneVerifyLiveData; both handlers clear their flag and send again.
     */
    private fun checkVerifyRequired(): Boolean {
        val data = mViewModel.withdrawLiveData.value
        if (data?.isVerifyCaptcha == true) {
            mViewModel.verifyCaptcha(requireActivity(), data.captchaId, data.verifyMode)
            return true
        }
        if (data?.isVerifyPhone == true) {
            mViewModel.verifyPhone(requireActivity())
            return true
        }
        return false
    }

    @TrackEvent(desc = "打款失败弹窗展示次数", key = "txjl-popup-show", name = "redpacketrain-rewarding")
    fun showPayBindDialog() {
        val context = activity ?: return
        XPopup.Builder(context).apply {
            val dialog =
                PayBindDialog(context, payType, PayBindDialogCallback(this@RedEnvelopRainFragment))
            asCustom(dialog)
            dialog.show()
        }
    }

    private fun observeLiveData() {
        mViewModel.redFallConsumeLiveData.observe(this) {
            // Each consumed game reloads the chance count and balance.
            mViewModel.requestRedInfo(0)
        }
        mViewModel.signFlagLiveData.observe(this) {
            if (it == true) {
                // The withdraw info comes back through redWithdrawLiveData to
                // onWithdrawInfoResult.
                mViewModel.requestRedWithdrawInfo()
            }
        }
        mViewModel.withdrawResultLiveData.observe(this) { result ->
            onWithdrawResult(result)
        }
        mViewModel.redWithdrawLiveData.observe(this) {
            onWithdrawInfoResult(it)
        }
        mViewModel.phoneVerifyLiveData.observe(this) {
            // The flag is cleared before resending so checkVerifyRequired does not start phone
            // verification again.
            mViewModel.withdrawLiveData.value?.isVerifyPhone = false
            if (payType == 1) requestWithdrawFromFragment() else requestWithdrawDirect()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showBaiMoneyOverDialog() {
        activity ?: return
        if (bottomDialog != null && bottomDialog!!.isShow) {
            bottomDialog!!.dismiss()
        }
        DialogUtils.createPopupBuilder(activity!!).apply {
            val dialog = BaiMoneyOverDialog(activity!!) {
                mViewModel.onShowCoinFinish()
            }
            asCustom(dialog)
            bottomDialog = dialog
            dialog.show()
        }
    }

    /**
     * Cannot be closed by touch or back; choice 0 goes to the home page, any other choice opens
     * the withdraw dialog.
     */
    private fun showRedActivityFinishDialog() {
        val context = activity ?: return
        XPopup.Builder(context).apply {
            dismissOnTouchOutside(false)
            dismissOnBackPressed(false)
            val dialog = RedActivityFinishDialog(context) { type ->
                if (type == 0) {
                    //返回首页
                    EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
                } else {
                    showUnSignOpenedDialog()
                }
            }
            asCustom(dialog)
            dialog.show()
        }
    }

    /**
     * Same choices as the activity-finish dialog, for the state where the chances are used up.
     */
    private fun showRedCountConsumeFinishDialog() {
        val context = activity ?: return
        XPopup.Builder(context).apply {
            dismissOnTouchOutside(false)
            dismissOnBackPressed(false)
            val dialog = RedCountConsumeFinishDialog(context) { type ->
                if (type == 0) {
                    //返回首页
                    EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
                } else {
                    showUnSignOpenedDialog()
                }
            }
            asCustom(dialog)
            dialog.show()
        }
    }

    /**
     * Sets payType to 1 before sending, whatever the pay-type dialog chose, so the request and any
     * later resend use 1; the fourth argument is always "2".
     */
    private fun requestWithdrawFromFragment() {
        if (!checkVerifyRequired()) {
            payType = 1
            val vo = mViewModel.withdrawLiveData.value
            mViewModel.requestWithdraw(
                vo?.money.toString(),
                vo?.tid.toString(),
                vo?.type.toString(),
                "2",
                payType.toString()
            )
        }
    }

    /**
     * When isZf is true, sends at once with payType 2 unless verification is needed first. When it
     * is false or null, the pay-type dialog opens, and money must not be null.
     */
    private fun requestWithdrawDirect() {
        val vo = mViewModel.withdrawLiveData.value
        if (vo?.isZf == true) {
            if (!checkVerifyRequired()) {
                payType = 2
                mViewModel.requestWithdraw(
                    vo.money.toString(),
                    vo.tid.toString(),
                    vo.type.toString(),
                    "2",
                    payType.toString()
                )
            }
        } else {
            showPayTypeSelectDialog(vo?.money!!.toDouble())
        }
    }

    /**
     * Cannot be closed by touch or back; choice 0 finishes the host activity, and any other choice
     * opens the support page from totalCoin.
     */
    private fun showCoinFinishWithdrawDialog() {
        val context = activity ?: return
        XPopup.Builder(context).apply {
            dismissOnTouchOutside(false)
            dismissOnBackPressed(false)
            val dialog = RedWithdrawDialog(context, payType) { type ->
                if (type == 0) {
                    activity?.finish()
                } else {
                    WebViewActivity.start(
                        this@RedEnvelopRainFragment.context,
                        mViewModel.totalCoin.value?.kefu_url,
                        "客服", false
                    )
                }
            }
            asCustom(dialog)
            dialog.show()
        }
    }

    private fun showEnterRedHomeAd() {
        //显示插屏广告
        if (!TodayUtils.check(60) || (TextUtils.isEmpty(KvStore.getString("KEY_ENTER_RED_HOME", "")))) {
            AdLoader.with(activity).showAd(activity, 10019)
            val now = TodayUtils.getCurrentDate()
            KvStore.putString("KEY_ENTER_RED_HOME", now)
        }
    }

    /**
     * Acts only on request code 1002: it runs the one-pass login and posts the result to
     * redWithdrawLiveData. Two non-empty tokens are posted as a two-item list; otherwise an empty
     * list is posted, which onWithdrawInfoResult turns into phone binding.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("RedRainDebug", "接收到授权-red--")
        if (requestCode == 1002) {
            YiDunAuthUtil.getInstance().loginByOnePass { aToken, jToken ->
                val redList = ArrayList<String>()
                if (aToken.isNotEmpty() && jToken.isNotEmpty()) {
                    redList.add(aToken)
                    redList.add(jToken)
                    mViewModel.redWithdrawLiveData.value = redList
                } else {
                    mViewModel.redWithdrawLiveData.value = redList
                }
            }
        }
    }

    /**
     * A WithdrawResult shows the success dialog, a YiDunVerifyBean means the captcha passed, so
     * its flag is cleared and the request is sent again, and a RequestFailModel shows its message;
     * any other type is ignored.
     */
    private fun onWithdrawResult(data: Any?) {
        val vo = mViewModel.withdrawLiveData.value
        if (data is WithdrawResult) {
            showCoinFinishWithdrawDialog()
        } else if (data is YiDunVerifyBean) {
            vo?.isVerifyCaptcha = false
            if (payType == 1) requestWithdrawFromFragment() else requestWithdrawDirect()
        } else if (data is RequestFailModel) {
            ToastHelper.show(data.errMsg)
        }
    }


    /**
     * Marks one task to guide the user and scrolls to it, then redraws the whole list. For
     * example, statuses "0","1","1" mark index 1; "2","0","0" have no "1", so the first "0" at
     * index 1 is marked; showGuide false clears all marks and does not scroll.
     */
    private fun setTaskGuide(showGuide: Boolean) {
        val taskBeans: MutableList<Renwu> = taskAdapter.data
        var show = false
        for (villageBean in taskBeans) {
            if (villageBean.status == "1") {
                show = true
            }
        }
        // only the first matching task gets the guide
        var first = true
        var scrollPosition = -1
        for (index in 0 until taskAdapter.data.size) {
            val item = taskAdapter.data[index]
            if (!showGuide) {
                item.isShowGuide = false
                continue
            }
            if (show) {
                item.isShowGuide = false
                if (first && item.status == "1") {
                    item.isShowGuide = true
                    scrollPosition = index
                    first = false
                }
            } else {
                item.isShowGuide = false
                if (first && item.status == "0") {
                    item.isShowGuide = true
                    scrollPosition = index
                    first = false
                }
            }
        }
        if (scrollPosition != -1) {
            mDatabind.recycler.smoothScrollToPosition(scrollPosition)
        }
        taskAdapter.notifyDataSetChanged()
    }


    /**
     * Handlers the layout calls through setClick; each reads the view model's current values at
     * tap time.
     */
    inner class ProxyClick {

        fun clickRedFallStart() {
            // Goes on only when ClickUtils.isFastClick() returns true; the game itself opens when
            // startRedFallLiveData sends true.
            if (!ClickUtils.isFastClick()) return
            mViewModel.startRedFall(requireActivity(), BindEventConstants.RED_RAIN)
            EventTracker.track(AppContextHolder.appContext, "packetrain-clickbegin", "", "")
        }

        fun onWithdrawDataClick() {
            if (!ClickUtils.isFastClick()) return
            startActivity(Intent(activity, NewWithDrawDataActivity::class.java))
        }

        /**
         * Only a balance of exactly 100 requests withdraw info. Otherwise, with cha_gold at 100 or
         * more the toast gives the money gap, and below 100 it gives the gold gap; cha_gold must
         * not be null.
         */
        fun onWithdrawClick() {
            val data = mViewModel.totalCoin.value ?: return
            val money = data?.red?.toFloatOrNull() ?: 0F
            if (money == 100f)//提现
                mViewModel.requestRedWithdrawInfo()
            else if (data?.cha_gold!! >= 100) ToastHelper.show("还差${data?.cha}元可以提现") else ToastHelper.show(
                "还差${data?.cha_gold}金币可以提现"
            )
        }

        fun onScrollClick() {
            // Scrolls to the last task and replays the animation from its first frame; an empty
            // list does nothing.
            if (taskAdapter.data.size > 0) {
                mDatabind.recycler.smoothScrollToPosition(taskAdapter.data.size - 1)
                mDatabind.lottie.playAnimation()
                mDatabind.lottie.frame = 0
            }
        }

        fun onGoldClick() {
            val data = mViewModel.totalCoin.value
            // Shows how much gold is still missing before it can be exchanged for 0.01 yuan.
            ToastHelper.show("还差${data?.wt_gold_cha}金币可兑换0.01元")
        }

        /**
         * Opens the rules page from totalCoin's rules link.
         */
        fun onRuleClick() {
            if (!ClickUtils.isFastClick()) return
            val data = mViewModel.totalCoin.value
            WebViewActivity.start(
                context,
                data?.gz_url,
                "规则",
                false
            )
        }
    }
}
