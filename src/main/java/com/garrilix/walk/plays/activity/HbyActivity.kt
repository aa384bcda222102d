/*
 * Shows a full-screen, title-less page whose content is a single fragment, passing it the "url"
 * string from the launching intent. onCreate does not build the screen directly. It sends a join
 * point through recordWithdrawClicks, the red-start step and the red-task step, and only then
 * calls onCreate_aroundBody. Each step compares a stored date in KvStore with today's date; on a
 * new day it reports its click counters as bucketed events and clears them. The KvStore keys are
 * fixed strings, so the counters and dates are shared with any other code that uses the same
 * names.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import com.garrilix.common.app.AppConstants
import com.garrilix.common.base.BaseFragmentActivity
import com.garrilix.common.utils.TodayUtils
import com.garrilix.walk.R
import com.garrilix.walk.plays.fragment.HbyFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import unnamed.EventTracker
import unnamed.JoinPointFactory
import unnamed.KvStore
import unnamed.RedTaskTrackAspect
import unnamed.RedTrackAspect
import unnamed.WithdrawTrackAspect

class HbyActivity : BaseFragmentActivity() {

    /**
     * Built lazily in attachFragment and kept, so a repeat call reuses the same fragment and
     * replaces its arguments.
     */
    private var fragment: HbyFragment? = null

    // 依次经过提现、红包雨开始、红包雨任务埋点，最后执行原 onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both the this and target of the join point are this activity, so the HomeActivity name
        // checks below compare against this object's class. The cast is needed because the chain
        // steps require a ProceedingJoinPoint.
        val makeJoinPoint = JoinPointFactory.makeJoinPoint(joinPointStatic, this, this, savedInstanceState)
        recordWithdrawClicks(this, savedInstanceState, makeJoinPoint, WithdrawTrackAspect.aspectOf(), makeJoinPoint as ProceedingJoinPoint)
    }

    /**
     * The real creation body, run only after the three tracking steps. requestWindowFeature has to
     * come before setContentView, because Android rejects window features once content has been
     * set. The fullscreen flag is applied as both the value and the mask, so only that bit is
     * changed.
     */
    private fun onCreate_aroundBody(savedInstanceState: Bundle?, joinPoint: JoinPoint) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_fragment)
        attachFragment()
    }

    /**
     * Copies the intent's "url" extra into a fresh Bundle. If the extra is missing, the stored
     * value is null. If the activity has no intent, no arguments are set and the fragment keeps
     * whatever it had.
     */
    private fun attachFragment() {
        if (fragment == null) {
            fragment = HbyFragment()
        }
        val bundle = Bundle()
        val intent = intent
        if (intent != null) {
            bundle.putString("url", intent.getStringExtra("url"))
            // The fragment is non-null here because the branch above assigns it whenever it was
            // missing.
            fragment!!.arguments = bundle
        }
        addFragment(fragment, R.id.content)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Shared static state for every HbyActivity instance. The helper chain is static, so it
     * receives the activity explicitly and calls its private onCreate_aroundBody at the end.
     */
    companion object {
        @JvmStatic
        private lateinit var joinPointStatic: JoinPoint.StaticPart

        @JvmStatic
        private fun initJoinPoints() {
            // Describes onCreate(Bundle) of this class and is created once when the companion
            // initializes. Because the field is lateinit, onCreate would throw if it ran before
            // then.
            val factory = JoinPointFactory("HbyActivity.java", HbyActivity::class.java)
            joinPointStatic = factory.methodExecution("method-execution", factory.methodSignature("4", "onCreate", "com.garrilix.walk.plays.activity.HbyActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 25)
        }

        @JvmStatic
        private fun proceedToRedStart(activity: HbyActivity, bundle: Bundle?, outerJoinPoint: JoinPoint) {
            // The aspect is looked up and forwarded but not otherwise used at this step. The cast
            // fails with ClassCastException for a non-proceeding join point.
            val redStartAspect = RedTrackAspect.aspectOf()
            val joinPoint = outerJoinPoint as ProceedingJoinPoint
            recordRedStartClicks(activity, bundle, outerJoinPoint, redStartAspect, joinPoint)
        }

        @JvmStatic
        private fun proceedToRedTask(activity: HbyActivity, bundle: Bundle?, outerJoinPoint: JoinPoint) {
            val redTaskAspect = RedTaskTrackAspect.aspectOf()
            val joinPoint = outerJoinPoint as ProceedingJoinPoint
            recordRedTaskClicks(activity, bundle, outerJoinPoint, redTaskAspect, joinPoint)
        }

        @JvmStatic
        private fun recordRedStartClicks(activity: HbyActivity, bundle: Bundle?, outerJoinPoint: JoinPoint, redStartAspect: RedTrackAspect, joinPoint: ProceedingJoinPoint) {
            val className = joinPoint.`this`.javaClass.simpleName
            if (className == "HomeActivity") {
                val defaultValue = TodayUtils.getCurrentDate()
                val curDate = KvStore.getString("red_start_cur_date", defaultValue)
                val nowDate = TodayUtils.getCurrentDate()
                // An empty date from TodayUtils skips both the report and the reset.
                if (!TextUtils.isEmpty(nowDate) && nowDate != curDate) {
                    val redStartClickCount = KvStore.getInt("red_start_click_count", 0)
                    if (redStartClickCount > 0) {
                        val clickCountStr = when (redStartClickCount) {
                            1 -> "1次"
                            2 -> "2次"
                            3 -> "3次"
                            4 -> "4次"
                            else -> "5次及以上"
                        }
                        EventTracker.trackEvent(AppConstants.appContext, "redpacketrain-homepage", "redpacketrain-play-click", clickCountStr)
                    }
                    KvStore.putInt("red_start_click_count", 0)
                }
                // Stored on every matching-class call, so later calls on the same day see equal
                // dates and skip the report.
                val newDate = TodayUtils.getCurrentDate()
                KvStore.putString("red_start_cur_date", newDate)
            }
            // Passes control to the red-task step, keeping the same bundle for
            // onCreate_aroundBody.
            proceedToRedTask(activity, bundle, joinPoint)
        }

        @JvmStatic
        private fun recordRedTaskClicks(activity: HbyActivity, bundle: Bundle?, outerJoinPoint: JoinPoint, redTaskAspect: RedTaskTrackAspect, joinPoint: ProceedingJoinPoint) {
            val className = joinPoint.`this`.javaClass.simpleName
            if (className == "HomeActivity") {
                val defaultValue = TodayUtils.getCurrentDate()
                val curDate = KvStore.getString("red_task_cur_date", defaultValue)
                val nowDate = TodayUtils.getCurrentDate()
                if (!TextUtils.isEmpty(nowDate) && nowDate != curDate) {
                    val idiomClickCount = KvStore.getInt("red_task_idiom_click_count", 0)
                    if (idiomClickCount > 0) {
                        val clickCountStr = when(idiomClickCount) {
                            1 -> "点击去玩玩1次"
                            2 -> "点击去玩玩2次"
                            else -> "点击去玩玩3次及以上"
                        }
                        EventTracker.trackEvent(AppConstants.appContext, "redpacketrain-tasklist", "tasklist-cycg-click", clickCountStr)
                    }

                    val luckyClickCount = KvStore.getInt("red_task_lucky_click_count", 0)
                    if (luckyClickCount > 0) {
                        val clickCountStr = when(luckyClickCount) {
                            1 -> "点击去玩玩1次"
                            2 -> "点击去玩玩2次"
                            else -> "点击去玩玩3次及以上"
                        }
                        EventTracker.trackEvent(AppConstants.appContext, "redpacketrain-tasklist", "tasklist-xyzp-click", clickCountStr)
                    }

                    val groupClickCount = KvStore.getInt("red_task_group_click_count", 0)
                    if (groupClickCount > 0) {
                        val clickCountStr = when(groupClickCount) {
                            1 -> "点击去玩玩1次"
                            2 -> "点击去玩玩2次"
                            else -> "点击去玩玩3次及以上"
                        }
                        EventTracker.trackEvent(AppConstants.appContext, "redpacketrain-tasklist", "tasklist-jqqhb-click", clickCountStr)
                    }

                    val videoClickCount = KvStore.getInt("red_task_video_click_count", 0)
                    if (videoClickCount > 0) {
                        val clickCountStr = when(videoClickCount) {
                            1 -> "点击去玩玩1次"
                            2 -> "点击去玩玩2次"
                            else -> "点击去玩玩3次及以上"
                        }
                        EventTracker.trackEvent(AppConstants.appContext, "redpacketrain-tasklist", "tasklist-ad-click", clickCountStr)
                    }

                    KvStore.putInt("red_start_click_count", 0)
                }
                val newDate = TodayUtils.getCurrentDate()
                KvStore.putString("red_task_cur_date", newDate)
            }
            // End of the chain: the activity's real setup runs here.
            activity.onCreate_aroundBody(bundle, joinPoint)
        }

        @JvmStatic
        private fun recordWithdrawClicks(activity: HbyActivity, bundle: Bundle?, outerJoinPoint: JoinPoint, withdrawAspect: WithdrawTrackAspect, joinPoint: ProceedingJoinPoint) {
            val className = joinPoint.`this`.javaClass.simpleName
            if (className == "HomeActivity") {
                val defaultValue = TodayUtils.getCurrentDate()
                val curDate = KvStore.getString("withdraw_cur_date", defaultValue)
                val nowDate = TodayUtils.getCurrentDate()
                // The comparison is plain string equality, so any change in the date text counts
                // as a new day.
                if (!TextUtils.isEmpty(nowDate) && nowDate != curDate) {
                    val clickCount = KvStore.getInt("earn_money_click_count", 0)
                    if (clickCount > 0) {
                        val clickCountStr = when (clickCount) {
                            1 -> "1"
                            2 -> "2"
                            else -> "3次及以上"
                        }
                        EventTracker.trackEvent(AppConstants.appContext, "earnmoney-click", "earnmoney-click-count", clickCountStr)
                    }
                    KvStore.putInt("earn_money_click_count", 0)

                    val extraCount = KvStore.getInt("extra_click_count", 0)
                    if (extraCount > 0) {
                        val extraCountStr = when (extraCount) {
                            1 -> "1"
                            2 -> "2"
                            else -> "3次及以上"
                        }
                        EventTracker.trackEvent(AppConstants.appContext, "cashoutpage-vedio-click", "count-vedio-click", extraCountStr)
                    }

                    KvStore.putInt("extra_click_count", 0)
                }
                val newDate = TodayUtils.getCurrentDate()
                KvStore.putString("withdraw_cur_date", newDate)
            }
            // Continues to the red-start step. Changing this order changes which events are sent
            // first.
            proceedToRedStart(activity, bundle, joinPoint)
        }

        init {
            initJoinPoints()
        }
    }
}
