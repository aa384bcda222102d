/*
 * Tells the guide library which layout to show, that it sits above the anchor view, centred on it,
 * and shifted by fixed offsets.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

/** The guide over the crossword's lottery button. */
class LotteryGuideComponent : Component {

    override fun getView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.view_layer_answer_lottery, null)
    }

    override fun getAnchor(): Int {
        return Component.ANCHOR_TOP
    }

    override fun getFitPosition(): Int {
        return Component.FIT_CENTER
    }

    /**
     * Negative, so the view moves left; -15 below moves it up.
     */
    override fun getXOffset(): Int {
        return -30
    }

    override fun getYOffset(): Int {
        return -15
    }
}
