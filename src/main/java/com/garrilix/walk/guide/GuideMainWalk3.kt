/*
 * Builds a guide layer that shows a snapshot of a target view, placed below its anchor, aligned to
 * the start and shifted 62 to the left. When the layer is inflated, a posted task copies the
 * target's current drawing into the layer's image and then hides the real target, so only the
 * snapshot is seen. Tapping the snapshot runs the replaceable callback.
 */
package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.binioter.guideview.Component
import com.garrilix.walk.R

class GuideMainWalk3(private val targetView: View) : Component {
    var callback: () -> Unit = { }
    private var imageView: ImageView? = null

    override fun getAnchor() = Component.ANCHOR_BOTTOM

    override fun getFitPosition() = Component.FIT_START

    override fun getXOffset() = -62

    override fun getYOffset() = 0

    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_main_walk_3, null)
        imageView = view.findViewById(R.id.guide_content_3)
        // 将目标视图截图显示到引导图上，随后隐藏目标视图
        targetView.post {
            imageView?.run {
                targetView.apply { visibility = View.VISIBLE }
                setImageBitmap(targetView.drawToBitmap())
                targetView.visibility = View.INVISIBLE
            }
        }
        imageView?.setOnClickListener {
            callback()
        }
        return view
    }
}
