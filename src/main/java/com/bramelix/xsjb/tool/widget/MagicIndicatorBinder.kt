/*
 * Forwards ViewPager2 page events to a MagicIndicator so the indicator follows swipes and page
 * changes.
 */
package com.bramelix.xsjb.tool.widget

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/** Keeps a MagicIndicator in step with a ViewPager2 (the library only binds the old ViewPager). */
object MagicIndicatorBinder {
    /**
     * Each call registers a new callback, so binding the same pair twice delivers every event
     * twice.
     */
    fun bind(indicator: MagicIndicator, viewPager: ViewPager2) {
        // Each event is passed on unchanged, including the scroll offset that the indicator uses
        // while a swipe is in progress.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        })
    }
}
