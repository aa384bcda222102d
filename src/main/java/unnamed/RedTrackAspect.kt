/*
 * Around advice that keeps a daily click counter for the red-packet start button in KvStore. It
 * acts only when the intercepted object's class is HomeActivity and the saved date differs from
 * today. Then it reports any nonzero saved count as a bucketed label, resets the count and saves
 * today's date. The intercepted call proceeds afterward in every case. The singleton aspect is
 * built in the companion's init and fetched through aspectOf.
 */
package unnamed

import android.text.TextUtils
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.TodayUtils
import org.aspectj.lang.NoAspectBoundException
import org.aspectj.lang.ProceedingJoinPoint

class RedTrackAspect {

    //red packet again train start btn click count
    fun trackRedPacketClickCount(joinPoint: ProceedingJoinPoint) {
        val simpleClassName = joinPoint.`this`.javaClass.simpleName

        if (simpleClassName == "HomeActivity") { //过了一天，保存当前日期，清空点击次数
            val curDate = TodayUtils.getCurrentDate()

            // Defaults to today, so with no saved date nothing is reported or reset.
            val dateV = KvStore.getString("red_start_cur_date", curDate)
            val date = TodayUtils.getCurrentDate()

            if (!TextUtils.isEmpty(date) && date != dateV) {
                val clickCount = KvStore.getInt("red_start_click_count", 0)

                if (clickCount > 0) {
                    // Counts of 5 or more share one label; for example, 7 gives 5次及以上.
                    val desc =
                        when (clickCount) {
                            1 -> "1次"
                            2 -> "2次"
                            3 -> "3次"
                            4 -> "4次"
                            else -> "5次及以上"
                        }
                    EventTracker.track(
                        AppConstants.application,
                        "redpacketrain-homepage",
                        "redpacketrain-play-click",
                        desc
                    )
                }

                // The reset happens even when the count was 0 and nothing was reported.
                KvStore.putInt(
                    "red_start_click_count",
                    0
                )
            }

            KvStore.putString("red_start_cur_date", TodayUtils.getCurrentDate())
        }

        joinPoint.proceed()
    }

    companion object {

        private var `ajc$perSingletonInstance`: RedTrackAspect? = null

        @JvmStatic
        fun aspectOf(): RedTrackAspect {
            return `ajc$perSingletonInstance` ?: throw NoAspectBoundException(
                "com.garrilix.jxjb.track.RedTrackAspect",
                `ajc$initFailureCause`
            )
        }

        /**
         * Creates the singleton aspect instance.
         */
        private fun `ajc$postClinit`() {
            `ajc$perSingletonInstance` = RedTrackAspect()
        }

        private val `ajc$initFailureCause`: Throwable?

        init {
            var `ajc$initFailureCause`: Throwable? = null
            try {
                // A construction failure is kept, and aspectOf later throws NoAspectBoundException
                // carrying it.
                `ajc$postClinit`()
            } catch (th: Throwable) {
                `ajc$initFailureCause` = th
            }
            this.`ajc$initFailureCause` = `ajc$initFailureCause`
        }
    }
}
