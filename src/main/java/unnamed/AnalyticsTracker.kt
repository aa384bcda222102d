package unnamed

import com.garrilix.common.app.AppConstants

/** Click statistics of the step page: one event with its user-type label, or a plain count. */
object AnalyticsTracker {
    fun trackClick(event: String, label: String) {
        EventTracker.trackEvent(AppConstants.appContext, event, label, "")
    }

    fun trackCount(event: String, label: String) {
        EventTracker.trackEvent(AppConstants.appContext, event, label, "")
    }
}
