/*
 * Sets up a swipeable pager of exactly three ToolSportRecordChartFragment pages, each told its
 * index, 0 to 2, through the position argument.
 */
package com.bramelix.xsjb.tool.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bramelix.xsjb.tool.ui.fragment.ToolSportRecordChartFragment

/**
 * 运动记录ViewPager
 */
fun ViewPager2.setupSportRecordPager(
    fragment: FragmentActivity
): ViewPager2 {
    isUserInputEnabled = true
    // With three pages, a limit of 2 on each side keeps all of them alive from any current page.
    offscreenPageLimit = 2
    adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            return Fragment.instantiate(
                context!!,
                ToolSportRecordChartFragment::class.java.name,
                bundle
            )
        }

        override fun getItemCount() = 3

    }
    return this
}
