package com.garrilix.mvvm.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Shows [fragments] as the pages of this pager, hosted by [activity]. */
fun ViewPager2.setupViewPager(activity: FragmentActivity, fragments: List<Fragment>): ViewPager2 {
    adapter = object : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }
    return this
}

/** Keeps the items of the bar from showing their long-press tooltip. */
fun BottomNavigationView.setupBottomNavigation(vararg itemIds: Int) {
    itemIds.forEach { id -> findViewById<View>(id)?.setOnLongClickListener { true } }
}
