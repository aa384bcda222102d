package com.weldeza.home.health.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.mvvm.ext.setupViewPager
import com.bramelix.xsjb.tool.ui.fragment.ToolMainEvaluateFragment
import com.bramelix.xsjb.tool.ui.fragment.ToolMainStepFragment
import com.bramelix.xsjb.tool.ui.fragment.ToolMainUserFragment
import com.bramelix.xsjb.tool.ui.fragment.ToolNewUserFragment
import com.bramelix.xsjb.tool.ui.fragment.ToolScienceTestFragment

/** Installs the four home pages of the Huawei build, in bottom-navigation order. */
fun ViewPager2.setupHuaweiPager(activity: FragmentActivity) {
    setupMainPager(
        activity,
        arrayListOf(ToolMainStepFragment(), ToolMainEvaluateFragment(), ToolScienceTestFragment(), ToolNewUserFragment())
    )
}

/** Installs the four home pages of the default build, in bottom-navigation order. */
fun ViewPager2.setupDefaultPager(activity: FragmentActivity) {
    setupMainPager(
        activity,
        arrayListOf(ToolMainStepFragment(), ToolMainEvaluateFragment(), ToolScienceTestFragment(), ToolMainUserFragment())
    )
}

private fun ViewPager2.setupMainPager(activity: FragmentActivity, pages: List<Fragment>) {
    // Pages change only through the bottom bar and tab events, never by swiping.
    isUserInputEnabled = false
    if (pages.isNotEmpty()) offscreenPageLimit = pages.size
    setupViewPager(activity, pages)
}
