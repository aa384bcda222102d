/*
 * Hosts two timer pages, 正计时 and 倒计时, in a view pager under a tab strip, on a screen with a
 * translucent status bar and a back button that finishes the activity. initView reads the TYPE
 * argument, fills the parallel titles and fragments lists, and hands them to the pager and the
 * indicator. It then opens the second page only when TYPE is 倒计时. initIndicator builds the tab
 * navigator from the same titles list, so tab order and page order must stay in step.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.hjq.bar.OnTitleBarListener
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindIndicator
import com.garrilix.mvvm.ext.setupViewPager
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentSportsTypeBinding
import com.bramelix.xsjb.tool.viewmodel.ToolSportsTypeViewModel
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import unnamed.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper
import android.content.Context

class ToolSportsTypeFragment : BaseDbFragment<ToolSportsTypeViewModel,ToolFragmentSportsTypeBinding>() {
    /**
     * Parallel to titles: index i in both lists is one page and its tab.
     */
    private val fragments :ArrayList<Fragment> = ArrayList()
    private val titles :ArrayList<String> = ArrayList()

    /**
     * Requested starting page; stays empty when the fragment has no arguments.
     */
    private var type:String =""
    override fun layoutId(): Int = R.layout.tool_fragment_sports_type

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setCallbacks(ClickProxy())
        mDatabind.setViewModel(mViewModel)
        arguments?.let {
            // A missing TYPE key yields 跑步, which matches neither page name, so the pager stays on
            // page 0.
            type = it.getString("TYPE","跑步")
        }

        activity?.let {
            StatusBarHelper.translucent(it)
            // Sizes the placeholder view to the status bar height so the content starts below the
            // translucent bar.
            ViewHeightHelper.setViewHeight(mDatabind.flTranslucent,StatusBarHelper.getStatusBarHeight(it))
        }
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                activity?.finish()
            }

            override fun onTitleClick(v: View?) {
            }
            override fun onRightClick(v: View?) {
            }

        })
        titles.add("正计时")
        titles.add("倒计时")
        fragments.add(ToolPositiveTimeFragment())
        fragments.add(ToolDownTimeFragment())
        // Pages are attached only while the fragment has an activity.
        activity?.let { activity->  mDatabind.vpSport.setupViewPager(activity,fragments) }
        mDatabind.magicIndicator.bindIndicator(mDatabind.vpSport,titles,true,3)
        // With two fragments the limit is 1, so the page not on screen is kept alive rather than
        // rebuilt on each swipe.
        mDatabind.vpSport.setOffscreenPageLimit(fragments.size-1)
        if (type == "倒计时"){
            mDatabind.vpSport.setCurrentItem(1)
        }
        // Runs after bindIndicator, so the navigator assigned here is the last one set on the
        // indicator.
        initIndicator(mDatabind.magicIndicator)
    }

    private fun initIndicator(magicIndicator: MagicIndicator) {
        val commonNavigator = CommonNavigator(mActivity)
        // Adjust mode spreads the tabs evenly across the strip width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return if (titles == null) 0 else titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ClipPagerTitleView(context)
                simplePagerTitleView.text = titles.get(index)
                simplePagerTitleView.textColor = Color.parseColor("#ACACAC")
                simplePagerTitleView.clipColor = Color.WHITE
                // Tapping a tab moves the pager to the same index.
                simplePagerTitleView.setOnClickListener { mDatabind.vpSport.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                val lineHeight = context.resources.getDimension(R.dimen.common_navigator_height)
                val padding1 = DensityUtils.dp2px(context, 1.0)
                // Insets the pill 1dp at top and bottom within the navigator height; for example,
                // a 40px height at 3px per dp gives a 34px line with radius 17 and a 3px offset.
                indicator.lineHeight = lineHeight - 2 * padding1
                indicator.roundRadius = (lineHeight - 2 * padding1) / 2f
                indicator.yOffset = padding1.toFloat()
                indicator.setColors(Color.parseColor("#226FF4"))
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ClickProxy {
    }
}
