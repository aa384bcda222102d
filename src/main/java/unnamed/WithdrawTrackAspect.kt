/*
 * Holds two join-point handlers that log analytics events and then let the intercepted call
 * proceed. trackRandomClose logs a close event for a "random-close" TrackEvent and picks its label
 * from the remindTomorrow flag. trackHomePage runs when the target is HomeActivity. If the date
 * stored in KvStore differs from today, it reports the stored click counters in buckets and resets
 * them, then saves today's date. The companion creates one instance during class initialization
 * and returns it through aspectOf.
 */
package unnamed

import android.text.TextUtils
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.TodayUtils
import org.aspectj.lang.NoAspectBoundException
import org.aspectj.lang.ProceedingJoinPoint

class WithdrawTrackAspect {

    private var remindTomorrow = false

    @Throws(Throwable::class)
    fun trackRandomClose(joinPoint: ProceedingJoinPoint, trackEvent: TrackEvent?) {
        if (trackEvent?.desc == "random-close") {
            EventTracker.track(AppConstants, "money-unlock", "money-unlock-click", if (remindTomorrow) "明日再来-提醒我-关闭" else "随机金额解锁弹窗-关闭")
        }
        // proceed runs whether or not an event was logged, so the intercepted call always happens.
        joinPoint.proceed()
    }

    fun trackHomePage(joinPoint: ProceedingJoinPoint){
        // Matches only the simple class name of the intercepted object.
        val activityName = joinPoint.`this`.javaClass.simpleName
        if (activityName == "HomeActivity"){
            val curDate = TodayUtils.getCurrentDate()
            // Defaults to today, so when no date has been saved yet, nothing is reported.
            val savedDate = KvStore.getString("withdraw_cur_date", curDate)
            val todayDate = TodayUtils.getCurrentDate()
            if (!TextUtils.isEmpty(todayDate)){
                if (todayDate != savedDate){
                    val earnClickCount = KvStore.getInt("earn_money_click_count", 0)
                    if (earnClickCount > 0){
                        // Counts become "1", "2" or one shared label for three or more, so 3 and
                        // 10 are reported alike.
                        val desc = when(earnClickCount){
                            1 -> "1"
                            2 -> "2"
                            else -> "3次及以上"
                        }
                        EventTracker.track(AppConstants, "earnmoney-click", "earnmoney-click-count", desc)
                    }
                    // Reset even when nothing was reported, so counting restarts from zero after
                    // each date change.
                    KvStore.putInt("earn_money_click_count", 0)
                    val extraClickCount = KvStore.getInt("extra_click_count", 0)
                    if (extraClickCount > 0){
                        val desc = when(extraClickCount){
                            1 -> "1"
                            2 -> "2"
                            else -> "3次及以上"
                        }
                        EventTracker.track(AppConstants, "cashoutpage-vedio-click", "count-vedio-click", desc)
                    }
                    // Reset even when nothing was reported, so counting restarts from zero after
                    // each date change.
                    KvStore.putInt("extra_click_count", 0)
                }
            }
            val nowDate = TodayUtils.getCurrentDate()
            // Written on every HomeActivity pass, so counters are reported at most once per date
            // change.
            KvStore.putString("withdraw_cur_date", nowDate)
        }
        joinPoint.proceed()
    }


    companion object {
        private var `ajc$initFailureCause`: Throwable? = null
        private var instance: WithdrawTrackAspect? = null

        @JvmStatic
        fun aspectOf(): WithdrawTrackAspect {
            // With no instance, this throws NoAspectBoundException, carrying any failure kept from
            // initialization.
            instance?.let { aspect ->
                return aspect
            } ?: kotlin.run {
                throw NoAspectBoundException(
                    "com.garrilix.jxjb.track.WithdrawTrackAspect",
                    `ajc$initFailureCause`
                )
            }
        }

        /**
         * A failure while creating the instance is kept, not thrown, so later aspectOf calls can
         * report it.
         */
        init {
            try {
                `ajc$postClinit`()
            } catch (e: Throwable) {
                `ajc$initFailureCause` = e
            }

        }

        private fun `ajc$postClinit`() {
            // 初始化 instance
            instance = WithdrawTrackAspect()
        }

    }
}
