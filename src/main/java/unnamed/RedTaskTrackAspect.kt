/*
 * Aspect that runs around a click in HomeActivity, reports the task click counts accumulated since
 * the last stored date once that date changes, then lets the intercepted call proceed. Per-task
 * counters and the last seen date live in KvStore; on a date change each nonzero counter is sent
 * to EventTracker as a bucketed label, all four counters are reset, and the stored date is
 * rewritten.
 */
package unnamed

import android.text.TextUtils
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.TodayUtils
import org.aspectj.lang.ProceedingJoinPoint

class RedTaskTrackAspect {

  /**
   * The singleton is created in the companion's init; a failure there is kept so aspectOf can
   * report it as the cause.
   */
  companion object {
    @JvmField
    var instance: RedTaskTrackAspect? = null

    private var initError: Throwable? = null

    init {
      try {
        init()
      } catch (e: Throwable) {
        initError = e
      }

    }

    @JvmStatic
    fun aspectOf(): RedTaskTrackAspect {
      instance?.let {
        return it
      }
      // Reached only when init failed, carrying the stored error.
      throw org.aspectj.lang.NoAspectBoundException("com.garrilix.jxjb.track.RedTaskTrackAspect", initError)
    }

    private fun init() {
      instance = RedTaskTrackAspect()
    }
  }

  fun trackTaskClick(joinPoint: ProceedingJoinPoint): Unit {
    val targetActivityName = joinPoint.`this`.javaClass.simpleName
    if (targetActivityName == "HomeActivity") {
      // Defaults to today, so with no stored date the dates match and nothing is reported.
      val shanghaiDateCur = KvStore.getString("red_task_cur_date", TodayUtils.getCurrentDate())
      val curDate = TodayUtils.getCurrentDate()
      // An empty current date never triggers reporting, so the counters are kept.
      if (!TextUtils.isEmpty(curDate) && curDate!= shanghaiDateCur) {
        val idiomCount = KvStore.getInt("red_task_idiom_click_count", 0)
        if (idiomCount > 0) {
          EventTracker.trackEvent(AppConstants.application, "redpacketrain-tasklist", "tasklist-cycg-click",
            when (idiomCount) {
              1 -> "点击去玩玩1次"
              2 -> "点击去玩玩2次"
              else -> "点击去玩玩3次及以上"
            }
          )
        }
        val luckyCount = KvStore.getInt("red_task_lucky_click_count", 0)
        if (luckyCount > 0) {
          EventTracker.trackEvent(AppConstants.application, "redpacketrain-tasklist", "tasklist-xyzp-click",
            when (luckyCount) {
              1 -> "点击去玩玩1次"
              2 -> "点击去玩玩2次"
              else -> "点击去玩玩3次及以上"
            }
          )
        }
        val groupCount = KvStore.getInt("red_task_group_click_count", 0)
        if (groupCount > 0) {
          EventTracker.trackEvent(AppConstants.application, "redpacketrain-tasklist", "tasklist-jqqhb-click",
            when (groupCount) {
              1 -> "点击去玩玩1次"
              2 -> "点击去玩玩2次"
              else -> "点击去玩玩3次及以上"
            }
          )
        }
        val videoCount = KvStore.getInt("red_task_video_click_count", 0)
        if (videoCount > 0) {
          EventTracker.trackEvent(AppConstants.application, "redpacketrain-tasklist", "tasklist-ad-click",
            when (videoCount) {
              1 -> "点击去玩玩1次"
              2 -> "点击去玩玩2次"
              else -> "点击去玩玩3次及以上"
            }
          )
        }
        // Counters are zeroed only on a date change, after their values have been reported.
        KvStore.putInt("red_task_idiom_click_count", 0)
        KvStore.putInt("red_task_lucky_click_count", 0)
        KvStore.putInt("red_task_group_click_count", 0)
        KvStore.putInt("red_task_video_click_count", 0)
      }
      // Runs on every HomeActivity call, same day or new.
      KvStore.putString("red_task_cur_date", TodayUtils.getCurrentDate())
    }
    // The intercepted method proceeds after tracking, whatever the caller's class.
    joinPoint.proceed()
  }

}
