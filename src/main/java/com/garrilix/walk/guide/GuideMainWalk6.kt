/*
 * Provides a guide layer placed left of its anchor, aligned to the start and offset by 20 and 15.
 * It keeps the view it inflates in inflatedView, which stays null until getView runs.
 */
package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.walk.R

class GuideMainWalk6() : Component {
    // 外部可访问的View对象
    var inflatedView: View? = null
        private set

    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_main_walk_6, null)
        inflatedView = view  // 赋值给外部变量
        return view
    }


    override fun getAnchor() = Component.ANCHOR_LEFT

    override fun getFitPosition() = Component.FIT_START

    override fun getXOffset() = 20

    override fun getYOffset() = 15
}
