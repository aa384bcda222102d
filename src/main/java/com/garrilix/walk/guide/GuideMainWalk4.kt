package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.u14df
import com.garrilix.walk.R
import unnamed.dpToPx

class GuideMainWalk4 : u14df {

    override fun ʞ() = 4

    override fun ɔ() = 32

    /**
     * 5 and -10 go through dpToPx, so the pixel values scale with screen density.
     */
    override fun በ() = 5f.dpToPx()

    override fun ᙳ() = (-10f).dpToPx()

    override fun ᓟ(inflater: LayoutInflater): View {
        // With a null root, layout_* attributes on the layout's root element are not applied.
        return inflater.inflate(R.layout.layer_main_walk_4, null)
    }
}
