/*
 * Turns a ViewPager2 into a pager that only code can move, with one ToolEvaluateListFragment per
 * Timu. Each page gets column 1, type 0 and its Timu as JSON, and the same pager is returned for
 * chaining.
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

/**
 * 定制ViewPager
 */
fun ViewPager2.setupCustomPager(
    fragment: FragmentActivity, timuList: List<ToolEvaluateTiMuModel.Timu>
): ViewPager2 {
    isUserInputEnabled = false//禁止滑动
    // With 5 questions the limit is 4, so every page stays alive. With one question size - 1 is 0,
    // which ViewPager2 rejects, so the limit is raised to 1.
    offscreenPageLimit = (timuList.size - 1).coerceAtLeast(1)
    adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return ToolEvaluateListFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putInt("column", 1)
                    bundle.putInt("type", 0)
                    bundle.putString("data", JsonUtils.toJson(timuList[position]))
                }
            }
        }

        override fun getItemCount() = timuList.size

    }
    return this
}
