/*
 * Reports a TrackEvent to EventTracker either before the intercepted call, in trackAction, or
 * after it, in trackActionAfter. The event's after flag picks one, so each event is sent by only
 * one of them. Both ignore events whose desc is random-close, and both log name, key and desc. For
 * desc old-new, the sent label is the new-user or old-user string chosen from the stored user
 * data. Otherwise desc is sent, with null sent as an empty string. The singleton aspect is built
 * in the companion's init.
 */
package unnamed

import android.util.Log
import com.garrilix.common.app.AppConstants
import org.aspectj.lang.NoAspectBoundException
import org.aspectj.lang.ProceedingJoinPoint

class TrackActionAspect {

    fun trackAction(joinPoint: ProceedingJoinPoint, trackEvent: TrackEvent?) {
        // With no event, or with an after event, nothing is tracked here, but the call still
        // proceeds below.
        if (null != trackEvent && !trackEvent.after) {
            //点击事件统计点
            if ("random-close" == trackEvent.desc) {
                joinPoint.proceed()
                // Returning after proceeding keeps the call below from running the method a second
                // time.
                return
            }
            Log.e("TrackAction", "track-action-name:${trackEvent.name}")
            Log.e("TrackAction", "track-action-key:${trackEvent.key}")
            Log.e("TrackAction", "track-action-desc:${trackEvent.desc}")
            if ("old-new" == trackEvent.desc) {
                val userData = AppConfigHolder.config.getUserData()
                // Missing user data is reported as an old user.
                if (userData != null && !userData.isOld) {
                    EventTracker.track(
                        AppConstants.category,
                        trackEvent.name,
                        trackEvent.key ?: "",
                        "新用户"
                    )
                } else {
                    EventTracker.track(
                        AppConstants.category,
                        trackEvent.name,
                        trackEvent.key ?: "",
                        "老用户"
                    )
                }
            } else {
                // Unlike the old-new branch, key is passed through as is, null included.
                EventTracker.track(
                    AppConstants.category,
                    trackEvent.name,
                    trackEvent.key,
                    trackEvent.desc ?: ""
                )
            }
        }
        // The intercepted method runs once, after any tracking, on every path that reaches here.
        joinPoint.proceed()
    }


    /**
     * Takes no join point, so it only reports and cannot affect the intercepted call.
     */
    fun trackActionAfter(trackEvent: TrackEvent?) {
        if (null != trackEvent && trackEvent.after) {
            //点击事件统计点
            if ("random-close" == trackEvent.desc) {
                // Skipped events are neither logged nor tracked.
                return
            }
            Log.e("TrackAction", "track-action-name-after:${trackEvent.name}")
            Log.e("TrackAction", "track-action-key-after:${trackEvent.key}")
            Log.e("TrackAction", "track-action-desc-after:${trackEvent.desc}")
            Log.e("TrackAction", "track-action-desc-after:${trackEvent.after}")
            if ("old-new" == trackEvent.desc) {
                val userData = AppConfigHolder.config.getUserData()
                if (userData != null && !userData.isOld) {
                    EventTracker.track(
                        AppConstants.category,
                        trackEvent.name,
                        trackEvent.key ?: "",
                        "新用户"
                    )
                } else {
                    EventTracker.track(
                        AppConstants.category,
                        trackEvent.name,
                        trackEvent.key ?: "",
                        "老用户"
                    )
                }
            } else {
                EventTracker.track(
                    AppConstants.category,
                    trackEvent.name,
                    trackEvent.key,
                    trackEvent.desc ?: ""
                )
            }
        }

    }

    companion object {

        private var `ajc$perSingletonInstance`: TrackActionAspect? = null

        @JvmStatic
        fun aspectOf(): TrackActionAspect {
            return `ajc$perSingletonInstance` ?: throw NoAspectBoundException(
                "com.common.track.action.TrackActionAspect",
                `ajc$initFailureCause`
            )
        }

        /**
         * Creates the singleton aspect instance.
         */
        private fun `ajc$postClinit`() {
            `ajc$perSingletonInstance` = TrackActionAspect()
        }

        private val `ajc$initFailureCause`: Throwable?

        init {
            var `ajc$initFailureCause`: Throwable? = null
            try {
                // A construction failure is stored, and aspectOf then throws
                // NoAspectBoundException with that cause.
                `ajc$postClinit`()
            } catch (th: Throwable) {
                `ajc$initFailureCause` = th
            }
            this.`ajc$initFailureCause` = `ajc$initFailureCause`
        }
    }
}
