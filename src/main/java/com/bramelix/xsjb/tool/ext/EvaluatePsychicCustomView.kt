/*
 * Builds a psychological questionnaire pager that only code can move, choosing each page's
 * fragment by its position and passing it its Timu as JSON. The pager is returned for chaining.
 */
package com.bramelix.xsjb.tool.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import unnamed.JsonUtils
import com.bramelix.xsjb.tool.ui.fragment.ToolEvaluateListFragment
import com.bramelix.xsjb.tool.ui.fragment.ToolEvaluatePsychicSeekbarFragment

/**
 * 精神问卷和量表
 */
fun ViewPager2.setupPsychicPager(
    fragment: FragmentActivity, timuList: List<ToolEvaluateTiMuModel.Timu>
): ViewPager2 {
    isUserInputEnabled = false//禁止滑动
    // A limit equal to the page count keeps every page alive, so no page fragment is destroyed
    // when moving between pages.
    offscreenPageLimit = timuList.size
    adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            // Positions 0, 3 and 4 use a one-column list and position 1 a two-column list, all
            // with type 1 rather than the type 0 used by setupCustomPager. Position 2 gets a
            // seekbar fragment that receives only data.
            return when (position) {
                0, 3, 4 -> {
                    ToolEvaluateListFragment().also {
                        it.arguments = Bundle().also { bundle ->
                            bundle.putInt("column", 1)
                            bundle.putInt("type", 1)
                            bundle.putString("data", JsonUtils.toJson(timuList[position]))
                        }
                    }
                }
                1 -> {
                    ToolEvaluateListFragment().also {
                        it.arguments = Bundle().also { bundle ->
                            bundle.putInt("column", 2)
                            bundle.putInt("type", 1)
                            bundle.putString("data", JsonUtils.toJson(timuList[position]))
                        }
                    }
                }
                2 -> {
                    ToolEvaluatePsychicSeekbarFragment().also {
                        it.arguments = Bundle().also { bundle ->
                            bundle.putString("data", JsonUtils.toJson(timuList[position]))
                        }
                    }
                }
                else -> {
                    // Positions past 4 exist only when the list has more than five entries, and
                    // they get a list fragment with no arguments.
                    ToolEvaluateListFragment()
                }
            }
        }

        override fun getItemCount() = timuList.size

    }
    return this
}
