/*
 * Describes one step of a guide overlay as a Component: the overlay sits above its target, and its
 * horizontal fit and vertical offset are chosen by stepIndex. Its view is inflated with margins
 * chosen by type, and its image shows a bitmap snapshot of txItemView. Tapping the image invokes
 * callback.
 */
package com.garrilix.walk.home.view.component

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.binioter.guideview.Component
import com.garrilix.walk.R
import unnamed.ActionCallback
import unnamed.DimenUtils

class ComponentTxGuide(private val txItemView: View, private val stepIndex: Int,private val type:Int) : Component {
    /**
     * Defaults to a no-op, so a click before a caller assigns a callback does nothing.
     */
    var callback: ActionCallback<Unit> ={}

    override fun getAnchor(): Int {
        return Component.ANCHOR_TOP
    }

    // fit at the start, end or center of the target, by step
    override fun getFitPosition(): Int {
        return when (stepIndex) {
            0 -> Component.FIT_START
            1 -> Component.FIT_END
            else -> Component.FIT_CENTER
        }
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return when (stepIndex) {
            0 -> -12
            1 -> 0
            else -> 12
        }
    }

    override fun getView(inflater: LayoutInflater): View {
        val layout = inflater.inflate(R.layout.layer_tx_guide, null) as FrameLayout
        val tipTv = layout.findViewById<View>(R.id.clickGetGoldShouZhiTv)
        val itemIv = layout.findViewById<ImageView>(R.id.atmTxIv)
        val tipTvParams = tipTv.layoutParams as FrameLayout.LayoutParams
        val itemIvParams = itemIv.layoutParams as FrameLayout.LayoutParams
        // The image margin is always 10dp below the tip margin: type 1 gives 125 and 135, type 2
        // gives 190 and 200, and any other type gives 255 and 265.
        tipTvParams.topMargin = when (type) {
            1 -> DimenUtils.dp2px(125)
            2 -> DimenUtils.dp2px(190)
            else -> DimenUtils.dp2px(255)
        }
        itemIvParams.topMargin = when (type) {
            1 -> DimenUtils.dp2px(135)
            2 -> DimenUtils.dp2px(200)
            else -> DimenUtils.dp2px(265)
        }
        // The snapshot is posted because drawToBitmap throws if txItemView has not been laid out
        // yet.
        txItemView.post {
            itemIv?.setImageBitmap(txItemView.drawToBitmap())
        }
        // The lambda reads callback when the click happens, so a callback assigned after getView
        // still takes effect.
        itemIv.setOnClickListener{
            callback.invoke()
        }
        return layout
    }
}
