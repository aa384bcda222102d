/*
 * Shows one interstitial ad for a position through a shared InterFullSinglePresenter, created on
 * first use from the given activity. It passes the presenter's show, close and click events to
 * optional callbacks, each given that position. The presenters are held through KWeakReference
 * delegates.
 */
package unnamed

import android.app.Activity
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdSmallPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.reference.KWeakReference

object InterFullSingleAdManager {
    private var mRewardVideoPresenter: BestInterFullRewardAdPresenter? by KWeakReference()
    private var mInteractionAdPresenter: InterFullSinglePresenter? by KWeakReference()
    private var mFullScreenPresenter: FullScreenPresenter? by KWeakReference()
    private var mFeedAdSmallPresenter: FeedAdSmallPresenter? by KWeakReference()

    /**
     * 展示插屏单例广告
     */
    @JvmStatic
    fun showInterFullSingle(activity: Activity?, position: Int,
                            onShow: ((Int) -> Unit)? = null,
                            onClose: ((Int) -> Unit)? = null,
                            onClick: ((Int) -> Unit)? = null) {
        // A null activity does nothing; the presenter is not even created.
        activity?.also {
            // Created again whenever the delegate yields null; otherwise the existing presenter is
            // reused, even for a different activity.
            if (mInteractionAdPresenter == null) mInteractionAdPresenter = InterFullSinglePresenter.create(it)
            mInteractionAdPresenter?.show(position, object : AdEventListener {
                override fun onAdShow() {onShow?.invoke(position)}
                override fun onAdClose() {onClose?.invoke(position)}
                override fun onAdClick() {onClick?.invoke(position)}
            }, it)
        }
    }
}
