/*
 * Places a guide layer above its anchor, aligned to the end. Its offsets are given in dp (5 right,
 * 10 up) and converted to pixels by dpToPx.
 */
package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.walk.R
import unnamed.dpToPx

class GuideMainWalk4 : Component {

    override fun getAnchor() = Component.ANCHOR_TOP

    override fun getFitPosition() = Component.FIT_END

    override fun getXOffset() = 5f.dpToPx()

    override fun getYOffset() = (-10f).dpToPx()

    override fun getView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.layer_main_walk_4, null)
    }
}
