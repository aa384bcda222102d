/*
 * Hub screen that draws under a transparent status bar and opens one of three calculator screens.
 * initView sizes a spacer view to the status bar height and wires single-click handlers. Each
 * image starts BaseReplaceFragmentActivity hosting a new calculator fragment, and the title bar's
 * left view closes the hosting activity.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.os.Bundle
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.FragmentScienceTestBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SingleClickUtils
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper

class ToolScienceTestFragment : BaseDbFragment<BaseViewModel, FragmentScienceTestBinding>() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_science_test
    }

    /**
     * Runs each time this screen comes back to the foreground, so the status bar is reset again on
     * return from a screen started here.
     */
    override fun onResume() {
        super.onResume()
        StatusBarHelper.resetStatusBar(activity)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initClickEvents()
    }

    private fun initClickEvents() {

        SingleClickUtils.setOnSingleClick(
            mDatabind.titleBar.leftView
        ) {
            activity?.finish()
        }

        SingleClickUtils.setOnSingleClick(
            mDatabind.secondImage
        ) {
            // The images map out of order: the second opens BMI, the third opens standard weight
            // and the first opens blood type.
            BaseReplaceFragmentActivity.start(ToolNewBMICalculatorFragment(), activity)
        }

        SingleClickUtils.setOnSingleClick(
            mDatabind.thirdImage
        ) {
            BaseReplaceFragmentActivity.start(ToolStandardWeighCalculatorFragment(), activity)
        }

        SingleClickUtils.setOnSingleClick(
            mDatabind.firstImage
        ) {
            BaseReplaceFragmentActivity.start(ToolBloodTypeCalculatorFragment(), activity)
        }
    }

    override fun initData() {
    }

    private fun initStatusBar() {
        //设置状态栏透明
        StatusBarHelper.setTransparent(activity)
        //根据我们获取到状态栏高度来设置这个view的高度
        ViewHeightHelper.setViewHeight(
            mDatabind.flStatusBar,
            StatusBarHelper.getStatusBarHeight(activity)
        )
    }
}
