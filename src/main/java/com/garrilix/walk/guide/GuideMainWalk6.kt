package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.u14df
import com.garrilix.walk.R

class GuideMainWalk6() : u14df {
    // 外部可访问的View对象
    var inflatedView: View? = null
        private set

    override fun ᓟ(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_main_walk_6, null)
        inflatedView = view  // 赋值给外部变量
        return view
    }


    override fun ʞ() = 1

    override fun ɔ() = 16

    override fun በ() = 20

    override fun ᙳ() = 15
}
