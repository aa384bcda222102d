/*
 * Guide-view overlay component that inflates the sign-in layer, anchors it to the target's top,
 * fits it centered, and offsets it by -30 horizontally and -15 vertically.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

class SignInGuideComponent : Component {

    override fun getView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.view_layer_answer_sign_in, null)
    }

    override fun getFitPosition(): Int {
        return Component.FIT_CENTER
    }

    override fun getAnchor(): Int {
        return Component.ANCHOR_TOP
    }

    override fun getXOffset(): Int {
        return -30
    }

    override fun getYOffset(): Int {
        return -15
    }
}
