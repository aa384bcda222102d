/*
 * Builds an activity that hosts the answer-game fragment, but only after running three
 * click-tracking steps that replace a direct onCreate body. onCreate makes a join point and starts
 * a fixed chain: earn-money tracking, then red-packet start tracking, then red-packet task
 * tracking, and finally doOnCreate. doOnCreate calls super.onCreate, sets the layout and shows the
 * fragment. Each tracking step reads a stored date and click counters from KvStore and reports
 * yesterday's counts once per new day.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import com.garrilix.common.app.AppConstants
import com.garrilix.common.base.BaseFragmentActivity
import com.garrilix.common.utils.TodayUtils
import com.garrilix.walk.R
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment as AnswerKingFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import unnamed.EventTracker
import unnamed.JoinPointFactory
import unnamed.KvStore
import unnamed.RedTaskTrackAspect
import unnamed.RedTrackAspect
import unnamed.WithdrawTrackAspect

class AnswerKingActivity : BaseFragmentActivity() {

    /**
     * Created on the first addFragment call and kept, so later calls show the same instance.
     */
    private var fragment: AnswerKingFragment? = null


		/**
		 * First link of the onCreate chain, and it always ends by handing control on. Skipping the
		 * call to advanceToRedStartTrack would leave super.onCreate uncalled.
		 */
		private fun trackEarnMoneyClicks(savedInstanceState: Bundle?,thisJoinPoint: JoinPoint,withdrawTrackAspect: WithdrawTrackAspect,joinPoint: ProceedingJoinPoint) {
			val currentActivity: String = joinPoint.getThis().javaClass.simpleName
			// Compares the simple class name of the join point's target, so counting and date
			// updates run only when that name is exactly HomeActivity.
			if (currentActivity == "HomeActivity") {   //仅统计首页的点击事件
				// The default is today's date, so when no date is stored yet, yesterday equals
				// currentDate and the first pass reports and resets nothing.
				val yesterday: String = KvStore.getString("withdraw_cur_date", TodayUtils.getCurrentDate())
				val currentDate: String = TodayUtils.getCurrentDate()
				// Reporting happens only when the stored date differs from today. For example,
				// stored "d1" and current "d2" sends the counts, and a second call on "d2" does
				// not.
				if (!TextUtils.isEmpty(currentDate) && currentDate != yesterday) {
					//赚钱按钮
					val earnMoneyClickCount: Int = KvStore.getInt("earn_money_click_count", 0)
					// A count of 0 sends no event, but the counter is still reset below.
					if (earnMoneyClickCount > 0) {
						// Counts are bucketed into three labels: 1 gives "1", 2 gives "2", and 5
						// falls to the else label.
						EventTracker.trackEvent(AppConstants.appContext,"earnmoney-click","earnmoney-click-count",
							when {
								earnMoneyClickCount == 1 -> "1"
								earnMoneyClickCount == 2 -> "2"
								else -> "3次及以上"
							}
						)
					}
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
				// Written on every HomeActivity pass, even on the same day, which makes the date
				// check above fire only once per calendar date.
				KvStore.putString("withdraw_cur_date", TodayUtils.getCurrentDate())
			}
			advanceToRedStartTrack(savedInstanceState, joinPoint)
		}

		/**
		 * Third tracking step, reporting four task-list counters under one event id with different
		 * keys.
		 */
		private fun trackRedTaskClicks(savedInstanceState: Bundle?,
																						thisJoinPoint: JoinPoint,
																						redTaskTrackAspect: RedTaskTrackAspect,
																						joinPoint: ProceedingJoinPoint) {
			val currentActivity: String = joinPoint.getThis().javaClass.getSimpleName()
			if (currentActivity == "HomeActivity") {   //仅统计首页的点击事件
				val yesterday: String = KvStore.getString("red_task_cur_date",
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
			// Last link of the chain, where the actual activity setup finally runs.
			doOnCreate(savedInstanceState, joinPoint)
		}

		/**
		 * The cast requires the join point to also be a ProceedingJoinPoint; otherwise it throws
		 * ClassCastException before any setup runs.
		 */
		private fun advanceToRedStartTrack(savedInstanceState: Bundle?, thisJoinPoint: JoinPoint){
			trackRedStartClicks(savedInstanceState, thisJoinPoint,
				RedTrackAspect.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
		}

		private fun advanceToRedTaskTrack(savedInstanceState: Bundle?, thisJoinPoint: JoinPoint){
			trackRedTaskClicks(savedInstanceState, thisJoinPoint,
				RedTaskTrackAspect.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
		}

		/**
		 * Runs after all three tracking steps, so super.onCreate happens late but still before any
		 * view work.
		 */
		private fun doOnCreate(savedInstanceState: Bundle?,thisJoinPoint: JoinPoint) {
			super.onCreate(savedInstanceState)
			window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
			// The layout must be set before addFragment shows the fragment into R.id.content.
			setContentView(R.layout.activity_fragment)
			addFragment()
			EventTracker.track(this, "count_into_fanpai", "", "")
		}




    private fun addFragment() {
        if (fragment == null) {
            fragment = AnswerKingFragment()
            val bundle = Bundle()
            // Arguments are attached only when the fragment is first created, so the show_back
            // flag is set once.
            bundle.putBoolean("show_back", true)
            fragment!!.arguments = bundle
        }
        showFragment(fragment!!, R.id.content)
    }

		/**
		 * Second tracking step, using finer buckets than the others: counts 1 to 4 each get their
		 * own label, and 5 or more share one.
		 */
		private fun trackRedStartClicks(savedInstanceState: Bundle?,
																						thisJoinPoint: JoinPoint,
																						redTrackAspect: RedTrackAspect,
																						joinPoint: ProceedingJoinPoint) {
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
					// Reset only on a new date, together with the report above.
					KvStore.putInt("red_start_click_count", 0)
				}
				KvStore.putString("red_start_cur_date", TodayUtils.getCurrentDate())
			}
			// Moves on to task tracking whether or not anything was reported.
			advanceToRedTaskTrack(savedInstanceState, joinPoint)
		}

		//先依次执行统计切面，最后执行原本的 onCreate 逻辑
		override fun onCreate(savedInstanceState: Bundle?) {
			// The join point carries this activity as both this and target, plus the bundle, and
			// the tracking steps read the class name from it.
			val thisJoinPoint: JoinPoint = JoinPointFactory.makeJoinPoint(onCreateStaticPart, this, this, savedInstanceState)
			trackEarnMoneyClicks(savedInstanceState, thisJoinPoint,
				WithdrawTrackAspect.aspectOf(), thisJoinPoint as ProceedingJoinPoint)
		}

		companion object {
			//onCreate 的静态连接点信息
			private var onCreateStaticPart: JoinPoint.StaticPart? = null

			/**
			 * Runs once when the companion is initialised, so onCreateStaticPart is set before any
			 * instance's onCreate reads it.
			 */
			init {
				initStaticParts()
			}

			private fun initStaticParts() {
				val factory = JoinPointFactory("AnswerKingActivity.java", AnswerKingActivity::class.java)
				onCreateStaticPart = factory.makeStaticPart("method-execution",
					factory.makeMethodSignature("4", "onCreate", "com.garrilix.walk.plays.activity.AnswerKingActivity", "android.os.Bundle",
						"savedInstanceState", "", "void"), 25)
			}
		}
}
