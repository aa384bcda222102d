/*
 * Around-advice on the fragment's showPayBindDialog when that method carries a TrackEvent
 * annotation. When the view model's sign flag is false, it records a tracking event. It then lets
 * the original call run.
 */
package unnamed

import com.garrilix.common.app.AppConstants
import com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFallingFragment
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect

@Aspect
class RedRewardTrackAspect {

    @Around("execution(* com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFallingFragment.showPayBindDialog(..)) && @annotation(event)")
    @Throws(Throwable::class)
    fun trackPayBindDialogShow(joinPoint: ProceedingJoinPoint, event: TrackEvent) {
        val target = joinPoint.target
        if (target is RedEnvelopRainFallingFragment) {
            if (joinPoint.signature.name == "showPayBindDialog") {
                // Only an explicit false counts; a null or true value skips tracking.
                if (target.mViewModel.signFlagLiveData.value == false) {
                    EventTracker.trackEvent(AppConstants.appContext, "redpacketrain-rewarding", "txjl-popup-show", "打款失败弹窗展示次数")
                }
            }
        }
        // The intercepted method runs in every case, after any tracking is done.
        joinPoint.proceed()
    }

}
