/*
 * Hosts a lottery-grid fragment as a full-screen page and, before building the page, runs three
 * daily statistics passes in a fixed chain. onCreate builds an AspectJ join point and passes it
 * through widthdraw, then redStartTrack, then taskTrack. Only the last of these calls initContent,
 * which performs super.onCreate, sets the layout, registers with EventBus and adds the fragment.
 * Each pass keeps its own stored date key and counters in KvStore, and reports and clears the
 * counters when the stored date no longer matches the current date. The page closes on back press,
 * on a grid dismissal that carries no WithdrawResult, or when the fragment reports popup result 2.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager

import com.garrilix.common.app.AppConstants
import com.garrilix.common.base.BaseFragmentActivity
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.utils.TodayUtils
import com.garrilix.walk.R
import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment as LuckyFlopFragment

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DismissEvent
import unnamed.EventTracker
import unnamed.JoinPointFactory
import unnamed.KvStore
import unnamed.RedTaskTrackAspect
import unnamed.RedTrackAspect
import unnamed.WithdrawTrackAspect

class LuckyFlopActivity : BaseFragmentActivity() {

    /**
     * Held so that addFragment reuses the same fragment instance instead of building a new one
     * each time it runs.
     */
    private var fragment: LuckyFlopFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity is passed as both the join point's `this` and its target, with the Bundle
        // as the only argument; the tracking stages below read `this` from this object.
        val joinPoint = JoinPointFactory.makeJP(onCreateStaticPart, this, this, savedInstanceState)
        // Starts the chain widthdraw → redStartTrack → taskTrack → initContent. Each stage must
        // call the next one, or super.onCreate is never reached and Android rejects the activity.
        widthdraw(savedInstanceState, WithdrawTrackAspect.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun initContent(savedInstanceState: Bundle?) {
        // super.onCreate runs here, at the end of the tracking chain but still inside onCreate's
        // call stack, so every statistics pass finishes before the page is created.
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_fragment)

        // The registration lets onGridDismissed receive DismissEvent. It is undone in onDestroy.
        EventBus.getDefault().register(this)
        addFragment()

        // Logged once for each page creation, after the fragment has been placed.
        EventTracker.track(this, "count_into_fanpai", "", "")
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops grid events from reaching an activity that is
        // being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The grid is the whole page, so its end closes the page. A payout ends the grid under the
     * payout's popup: the page then closes when that popup goes (the grid's popup result 2).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGridDismissed(event: DismissEvent) {
        if (event.result !is WithdrawResult) finish()
    }

    override fun onBackPressed() {
        // Closes the page directly and skips super.onBackPressed, so the back key does not pop
        // fragments first.
        finish()
    }

    private fun addFragment() {
        if (fragment == null) {
            fragment = LuckyFlopFragment().setCloseListener(object : LuckyFlopFragment.CloseListener {
                override fun onPopupResult(type: Int) {
                    // Only result type 2 closes the page. Any other popup result leaves the grid
                    // open.
                    if (type == 2) finish()
                }
            })
        }
        // Targets R.id.content inside the layout set in initContent, so setContentView has to run
        // before this call.
        replaceFragment(fragment, R.id.content)
    }

    companion object {

        /**
         * Assigned by the companion's init block when the class loads, which is before any
         * onCreate can read it.
         */
        private lateinit var onCreateStaticPart: JoinPoint.StaticPart

        init {
            initStaticPart()
        }

        private fun initStaticPart() {
            val jP = JoinPointFactory("LuckyFlopActivity.java", LuckyFlopActivity::class.java)
            // Describes the execution of onCreate(Bundle) returning void. The remaining arguments
            // are passed as they stand.
            onCreateStaticPart = jP.makeSJP(
                "method-execution",
                jP.makeMethodSig(
                    "4",
                    "onCreate",
                    "com.garrilix.walk.plays.activity.LuckyFlopActivity",
                    "android.os.Bundle",
                    "savedInstanceState",
                    "",
                    "void"
                ),
                24
            )
        }
    }

    // 提现统计之后继续执行红包雨统计
    private fun proceedWithdraw(savedInstanceState: Bundle?, joinPoint: JoinPoint) {
        // Continues to the next stage, redStartTrack.
        redStartTrack(savedInstanceState, RedTrackAspect.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    // 红包雨统计之后继续执行任务统计
    private fun proceedRedStart(savedInstanceState: Bundle?, joinPoint: JoinPoint) {
        taskTrack(savedInstanceState, RedTaskTrackAspect.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun widthdraw(savedInstanceState: Bundle?, aspect: WithdrawTrackAspect, joinPoint: ProceedingJoinPoint) {
        // The body runs only when the simple class name of the join point's `this` equals
        // "HomeActivity". Otherwise control goes straight to the next stage.
        if (joinPoint.`this`.javaClass.simpleName == "HomeActivity") {
            val curDate = TodayUtils.getCurrentDate()
            // With no stored date, the default is today's date. A first run therefore reports
            // nothing and only records the date below.
            val preDate = KvStore.getString("withdraw_cur_date", curDate)
            val tempDate = TodayUtils.getCurrentDate()
            // For example, a stored date from an earlier day that differs from today's non-empty
            // date triggers a report of the click counters collected since then.
            if (!TextUtils.isEmpty(tempDate) && tempDate != preDate) {
                val value = KvStore.getInt("earn_money_click_count", 0)
                if (value > 0) {
                    EventTracker.trackEvent(
                        AppConstants.appContext, "earnmoney-click",
                        "earnmoney-click-count", when (value) {
                            1 -> "1"
                            2 -> "2"
                            else -> "3次及以上"
                        }
                    )
                }
                // The reset happens only inside the day-change branch, so counts keep adding up
                // within one day.
                KvStore.putInt("earn_money_click_count", 0)

                val videoExtra = KvStore.getInt("extra_click_count", 0)//提现页视频点击次数
                if (videoExtra > 0) {
                    EventTracker.trackEvent(
                        AppConstants.appContext, "cashoutpage-vedio-click",
                        "count-vedio-click", when (videoExtra) {
                            1 -> "1"
                            2 -> "2"
                            else -> "3次及以上"
                        }
                    )
                }
                KvStore.putInt("extra_click_count", 0);
            }
            val currentDate = TodayUtils.getCurrentDate()
            // Written every time the gate passes, so the next comparison is made against today.
            KvStore.putString("withdraw_cur_date", currentDate);

        }
        proceedWithdraw(savedInstanceState, joinPoint)
    }

    private fun taskTrack(savedInstanceState: Bundle?, aspect: RedTaskTrackAspect, joinPoint: ProceedingJoinPoint) {


        // The same class-name gate and the same date rule as in widthdraw, here using the key
        // "red_task_cur_date".
        if (joinPoint.`this`.javaClass.simpleName == "HomeActivity") {

            val curDate = TodayUtils.getCurrentDate()
            val preDate = KvStore.getString("red_task_cur_date", curDate);
            val tempDate = TodayUtils.getCurrentDate()
            if (!TextUtils.isEmpty(tempDate) && tempDate != preDate) {
                //1.成语
                val value = KvStore.getInt("red_task_idiom_click_count", 0)
                // Four task counters are reported under one event name, each with its own sub-key.
                // Each uses the same three buckets, e.g. 4 becomes the "3 and more" label.
                if (value > 0) {
                    EventTracker.trackEvent(
                        AppConstants.appContext, "redpacketrain-tasklist",
                        "tasklist-cycg-click", when (value) {
                            1 -> "点击去玩玩1次"
                            2 -> "点击去玩玩2次"
                            else -> "点击去玩玩3次及以上"
                        }
                    )
                }
                //2.幸运
                val luckyValue = KvStore.getInt("red_task_lucky_click_count", 0)
                if (luckyValue > 0) {
                    EventTracker.trackEvent(
                        AppConstants.appContext, "redpacketrain-tasklist",
                        "tasklist-xyzp-click", when (luckyValue) {
                            1 -> "点击去玩玩1次"
                            2 -> "点击去玩玩2次"
                            else -> "点击去玩玩3次及以上"
                        }
                    )
                }

                //3.集齐红包
                val groupValue = KvStore.getInt("red_task_group_click_count", 0)
                if (groupValue > 0) {
                    EventTracker.trackEvent(
                        AppConstants.appContext, "redpacketrain-tasklist",
                        "tasklist-jqqhb-click", when (groupValue) {
                            1 -> "点击去玩玩1次"
                            2 -> "点击去玩玩2次"
                            else -> "点击去玩玩3次及以上"
                        }
                    )
                }
                //4.看广告
                val videoValue = KvStore.getInt("red_task_video_click_count", 0)
                if (videoValue > 0) {
                    EventTracker.trackEvent(
                        AppConstants.appContext, "redpacketrain-tasklist",
                        "tasklist-ad-click", when (videoValue) {
                            1 -> "点击去玩玩1次"
                            2 -> "点击去玩玩2次"
                            else -> "点击去玩玩3次及以上"
                        }
                    )
                }



                KvStore.putInt("red_start_click_count", 0)

            }


            val currentDate = TodayUtils.getCurrentDate()
            KvStore.putString("red_task_cur_date", currentDate);
        }
        // As the last stage, this call hands off to initContent, where the page is actually built.
        initContent(savedInstanceState)
    }

    private fun redStartTrack(savedInstanceState: Bundle?, aspect: RedTrackAspect, joinPoint: ProceedingJoinPoint) {
        //        统计逻辑
        if (joinPoint.`this`.javaClass.simpleName == "HomeActivity") {
            //跨天置0
            val curDate = TodayUtils.getCurrentDate()
            // Uses its own date key, so this pass changes day independently of the other two.
            val preDate = KvStore.getString("red_start_cur_date", curDate);
            val tempDate = TodayUtils.getCurrentDate()
            if (!TextUtils.isEmpty(tempDate) && tempDate != preDate) {
                val value = KvStore.getInt("red_start_click_count", 0)
                if (value > 0) {
                    EventTracker.trackEvent(
                        AppConstants.appContext, "redpacketrain-homepage",
                        "redpacketrain-play-click", when (value) {
                            // Five buckets here instead of three: 1 to 4 each keep their own
                            // label, and 5 or more, e.g. 9, share the last label.
                            1 -> "1次"
                            2 -> "2次"
                            3 -> "3次"
                            4 -> "4次"
                            else -> "5次及以上"
                        }
                    )
                }
                KvStore.putInt("red_start_click_count", 0)

            }


            val currentDate = TodayUtils.getCurrentDate()
            KvStore.putString("red_start_cur_date", currentDate);

        }
        // Continues to taskTrack.
        proceedRedStart(savedInstanceState, joinPoint)
    }


}
