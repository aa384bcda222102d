package com.garrilix.mvvm.ext

import android.content.Context
import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Shows [titles] as tabs for [viewPager]: a tap on a tab selects its page and the pager's scrolling
 * moves the tab line. The titles list is read again whenever the navigator is notified, so titles
 * added later show after navigator.notifyDataSetChanged(). With [notifyDataSetChanged] the tabs
 * are built from the list at once; [lastPosition] is the page opened at the start when the pager
 * already has that many pages.
 */
fun MagicIndicator.bindIndicator(
    viewPager: ViewPager2,
    titles: List<String>,
    notifyDataSetChanged: Boolean = false,
    lastPosition: Int = 0
) {
    val navigator = CommonNavigator(context)
    navigator.isAdjustMode = true
    navigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int = titles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView =
            SimplePagerTitleView(context).apply {
                text = titles[index]
                normalColor = Color.parseColor("#666666")
                selectedColor = Color.parseColor("#333333")
                setOnClickListener { viewPager.currentItem = index }
            }

        override fun getIndicator(context: Context): IPagerIndicator =
            LinePagerIndicator(context).apply {
                mode = LinePagerIndicator.MODE_WRAP_CONTENT
                setColors(Color.parseColor("#1CB880"))
            }
    }
    this.navigator = navigator
    val indicator = this
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

        override fun onPageSelected(position: Int) = indicator.onPageSelected(position)

        override fun onPageScrollStateChanged(state: Int) = indicator.onPageScrollStateChanged(state)
    })
    if (notifyDataSetChanged) navigator.notifyDataSetChanged()
    val pages = viewPager.adapter?.itemCount ?: 0
    if (lastPosition in 0 until minOf(pages, titles.size)) viewPager.setCurrentItem(lastPosition, false)
}
