/*
 * Defines a guide-overlay component that is placed at the top of the highlighted anchor and
 * aligned to its end. It is offset by -23 horizontally and -15 vertically, and it shows an
 * inflated layout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

class AnswerFastPassLayer : Component {
    override fun getAnchor(): Int {
        return Component.ANCHOR_TOP;
    }

    override fun getFitPosition(): Int {
        return Component.FIT_END;
    }

    override fun getXOffset(): Int {
        return -23;
    }

    override fun getYOffset(): Int {
        return -15
    }

    //填充引导布局，高亮的地方正好要显示引导的布局，可以设置多个布局，显示多个引导讲解
    override fun getView(inflater: LayoutInflater): View? {
        //这个地方就是上边讲过的引导布局
        val view: View =
            inflater.inflate(R.layout.view_layer_answer_fast_pass, null)

        // The layout is inflated without a parent, so its root layout_ attributes are not applied.
        return view
    }
}
