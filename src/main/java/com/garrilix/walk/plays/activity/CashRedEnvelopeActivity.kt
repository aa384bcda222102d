/*
 * Builds an activity showing the cash red-envelope fragment, with the same tracking chain in front
 * of its setup. onCreate creates a join point and passes it through earn-money, red-packet start
 * and red-packet task tracking. Each step reports stored click counts once per calendar date, but
 * only for HomeActivity, and then stamps today's date. The last step calls doOnCreate, which
 * performs the real creation. Back presses are gated by the fragment, and destroy plays a fade
 * transition.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import com.garrilix.common.app.AppConstants
import com.garrilix.common.base.BaseFragmentActivity
import com.garrilix.common.utils.TodayUtils
import com.garrilix.walk.R
import com.garrilix.walk.plays.fragment.CashRedEnvelopeFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import unnamed.EventTracker
import unnamed.JoinPointFactory
import unnamed.KvStore
import unnamed.RedTaskTrackAspect
import unnamed.RedTrackAspect
import unnamed.WithdrawTrackAspect

class CashRedEnvelopeActivity : BaseFragmentActivity() {

    /**
     * Kept across addFragment calls; onBackPressed dereferences it, so it relies on onCreate
     * having completed the chain.
     */
    private var fragment: CashRedEnvelopeFragment? = null

    /**
     * Entry of the tracking chain, called only from onCreate, and it must end by calling
     * advanceToRedStartTrack to keep setup going.
     */
    private fun trackEarnMoneyClicks(
        savedInstanceState: Bundle?,
        thisJoinPoint: JoinPoint,
        withdrawTrackAspect: WithdrawTrackAspect,
        joinPoint: ProceedingJoinPoint
    ) {
        val currentActivity: String = joinPoint.getThis().javaClass.simpleName
        if (currentActivity == "HomeActivity") {   //仅统计首页的点击事件
            // Falls back to today's date, so a missing stored date counts as already handled
            // today.
            val yesterday: String = KvStore.getString("withdraw_cur_date", TodayUtils.getCurrentDate())
            val currentDate: String = TodayUtils.getCurrentDate()
            // The empty check on currentDate stops reporting when the utility returns no date,
            // though the stored date is still overwritten below.
            if (!TextUtils.isEmpty(currentDate) && currentDate != yesterday) {
                //赚钱按钮
                val earnMoneyClickCount: Int = KvStore.getInt("earn_money_click_count", 0)
                if (earnMoneyClickCount > 0) {
                    // Bucket example: a stored count of 3 or more reports the else label, while 1
                    // and 2 report their own digits.
                    EventTracker.trackEvent(AppConstants.appContext,"earnmoney-click","earnmoney-click-count",
                        when {
                            earnMoneyClickCount == 1 -> "1"
                            earnMoneyClickCount == 2 -> "2"
                            else -> "3次及以上"
                        }
                    )
                }
                // Cleared only on a new date, so clicks from today keep accumulating until the
                // next date change.
                KvStore.putInt("earn_money_click_count", 0)

                //视频赚钱按钮
                val extraClickCount: Int = KvStore.getInt("extra_click_count", 0)
                if (extraClickCount > 0) {
                    EventTracker.trackEvent(AppConstants.appContext,"cashoutpage-vedio-click","count-vedio-click",
                        when {
                            extraClickCount == 1 -> "1"
                            extraClickCount == 2 -> "2"
                            else -> "3次及以上"
                        }
                    )
                }
                KvStore.putInt("extra_click_count", 0)
            }
            // Stamping today on every matching pass ensures the counts above are sent at most once
            // per date.
            KvStore.putString("withdraw_cur_date", TodayUtils.getCurrentDate())
        }
        advanceToRedStartTrack(savedInstanceState, joinPoint)
    }

    /**
     * Final tracking step, checking four separate task counters against the shared
     * red_task_cur_date stamp.
     */
    private fun trackRedTaskClicks(
        savedInstanceState: Bundle?,
        thisJoinPoint: JoinPoint,
        redTaskTrackAspect: RedTaskTrackAspect,
        joinPoint: ProceedingJoinPoint
    ) {
        val currentActivity: String = joinPoint.getThis().javaClass.getSimpleName()
        if (currentActivity == "HomeActivity") {   //仅统计首页的点击事件
            // Uses its own date key, so this step's once-per-day rule is independent of the other
            // two steps.
            val yesterday: String = KvStore.getString(
                "red_task_cur_date",
                TodayUtils.getCurrentDate()
            )
            val currentDate: String = TodayUtils.getCurrentDate()
            if (!TextUtils.isEmpty(currentDate) && currentDate != yesterday) {
                //成语点击
                val idiomClickCount: Int = KvStore.getInt("red_task_idiom_click_count", 0)
                if (idiomClickCount > 0) {
                    EventTracker.trackEvent(AppConstants.appContext,"redpacketrain-tasklist","tasklist-cycg-click",
                        when {
                            idiomClickCount == 1 -> "点击去玩玩1次"
                            idiomClickCount == 2 -> "点击去玩玩2次"
                            else -> "点击去玩玩3次及以上"
                        }
                    )
                }

                //幸运转盘点击
                val luckyClickCount: Int = KvStore.getInt("red_task_lucky_click_count", 0)
                if (luckyClickCount > 0) {
                    EventTracker.trackEvent(AppConstants.appContext,"redpacketrain-tasklist","tasklist-xyzp-click",
                        when {
                            luckyClickCount == 1 -> "点击去玩玩1次"
                            luckyClickCount == 2 -> "点击去玩玩2次"
                            else -> "点击去玩玩3次及以上"
                        }
                    )
                }

                //群红包点击
                val groupClickCount: Int = KvStore.getInt("red_task_group_click_count", 0)
                if (groupClickCount > 0) {
                    EventTracker.trackEvent(AppConstants.appContext,"redpacketrain-tasklist","tasklist-jqqhb-click",
                        when {
                            groupClickCount == 1 -> "点击去玩玩1次"
                            groupClickCount == 2 -> "点击去玩玩2次"
                            else -> "点击去玩玩3次及以上"
                        }
                    )
                }

                //视频红包点击
                val videoClickCount: Int = KvStore.getInt("red_task_video_click_count", 0)
                if (videoClickCount > 0) {
                    EventTracker.trackEvent(AppConstants.appContext,"redpacketrain-tasklist","tasklist-ad-click",
                        when {
                            videoClickCount == 1 -> "点击去玩玩1次"
                            videoClickCount == 2 -> "点击去玩玩2次"
                            else -> "点击去玩玩3次及以上"
                        }
                    )
                }
                KvStore.putInt("red_start_click_count",0)
            }
            KvStore.putString("red_task_cur_date",TodayUtils.getCurrentDate())
        }
        // Ends the chain; only from here do super.onCreate and view setup happen.
        doOnCreate(savedInstanceState, joinPoint)
    }

    /**
     * Fetches the red-start aspect instance and re-casts the join point. A failed cast throws
     * ClassCastException, and creation stops before super.onCreate runs.
     */
    private fun advanceToRedStartTrack(savedInstanceState: Bundle?, thisJoinPoint: JoinPoint) {
        trackRedStartClicks(savedInstanceState, thisJoinPoint,
            RedTrackAspect.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }

    private fun advanceToRedTaskTrack(savedInstanceState: Bundle?, thisJoinPoint: JoinPoint) {
        trackRedTaskClicks(savedInstanceState, thisJoinPoint,
            RedTaskTrackAspect.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }

    /**
     * Reached only through the tracking chain, so super.onCreate runs after all KvStore reads and
     * writes.
     */
    private fun doOnCreate(savedInstanceState: Bundle?, thisJoinPoint: JoinPoint) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The layout has to exist before addFragment, because the fragment is shown into
        // R.id.content.
        setContentView(R.layout.activity_cashred_fragment)
        addFragment()
        EventTracker.track(this, "count_into_dimension", "", "")
    }


    private fun addFragment() {
        if (fragment == null) {
            // Unlike the answer activity, no arguments bundle is set here.
            fragment = CashRedEnvelopeFragment()
        }
        showFragment(fragment!!, R.id.content)
    }

    /**
     * Reports the red-packet start count for the previous date, with counts 1 to 4 each labelled
     * separately and 5 or more grouped.
     */
    private fun trackRedStartClicks(
        savedInstanceState: Bundle?,
        thisJoinPoint: JoinPoint,
        redTrackAspect: RedTrackAspect,
        joinPoint: ProceedingJoinPoint
    ) {
        val currentActivity: String = joinPoint.getThis().javaClass.simpleName
        if (currentActivity == "HomeActivity") {   //仅统计首页的点击事件
            val yesterday: String = KvStore.getString("red_start_cur_date", TodayUtils.getCurrentDate())
            val currentDate: String = TodayUtils.getCurrentDate()
            if (!TextUtils.isEmpty(currentDate) && currentDate != yesterday) {
                //红包雨开始按钮点击
                val redStartClickCount: Int = KvStore.getInt("red_start_click_count", 0)
                if (redStartClickCount > 0) {
                    EventTracker.trackEvent(AppConstants.appContext,"redpacketrain-homepage","redpacketrain-play-click",
                        when {
                            redStartClickCount == 1 -> "1次"
                            redStartClickCount == 2 -> "2次"
                            redStartClickCount == 3 -> "3次"
                            redStartClickCount == 4 -> "4次"
                            else -> "5次及以上"
                        }
                    )
                }
                KvStore.putInt("red_start_click_count", 0)
            }
            // Recorded on each HomeActivity pass, which blocks a second report on the same date.
            KvStore.putString("red_start_cur_date", TodayUtils.getCurrentDate())
        }
        // Passes control on unconditionally, keeping the chain order earn-money, red-start,
        // red-task.
        advanceToRedTaskTrack(savedInstanceState, joinPoint)
    }

    /**
     * The activity closes only when the fragment's canFinish returns true. Otherwise the press is
     * consumed, because super.onBackPressed is not called.
     */
    override fun onBackPressed() {
        if (fragment!!.canFinish()) {
            finish()
        }
    }

    //先依次执行统计切面，最后执行原本的 onCreate 逻辑
    override fun onCreate(savedInstanceState: Bundle?) {
        // Building the join point first is needed because every tracking step reads the current
        // class name from it.
        val thisJoinPoint: JoinPoint = JoinPointFactory.makeJoinPoint(onCreateStaticPart, this, this, savedInstanceState)
        trackEarnMoneyClicks(savedInstanceState, thisJoinPoint,
            WithdrawTrackAspect.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Requests the fade-in and fade-out pair after super.onDestroy runs.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
    }

    companion object {
        //onCreate 的静态连接点信息
        private var onCreateStaticPart: JoinPoint.StaticPart? = null

        /**
         * Runs once on companion initialisation, before any onCreate reads onCreateStaticPart,
         * which otherwise stays null.
         */
        init {
            initStaticParts()
        }

        /**
         * Describes onCreate as a method execution taking a Bundle and returning void, tied to
         * this class for the join point factory.
         */
        private fun initStaticParts() {
            val factory = JoinPointFactory("CashRedEnvelopeActivity.java", CashRedEnvelopeActivity::class.java)
            onCreateStaticPart = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("4", "onCreate", "com.garrilix.walk.plays.activity.CashRedEnvelopeActivity",
                    "android.os.Bundle", "savedInstanceState", "", "void"), 24)
        }
    }
}
