/*
 * Shows a static about-us page whose only behaviour is status-bar styling and a back control that
 * finishes the activity. The status bar is styled in initView and styled again in onResume.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.os.Bundle

import com.garrilix.mvvm.base.BaseDbFragment
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.FragmentNewAboutUsBinding

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.setOnSingleClick
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper

class ToolNewAboutUsFragment : BaseDbFragment<BaseViewModel, FragmentNewAboutUsBinding>() {
    override fun layoutId(): Int {
        return R.layout.fragment_new_about_us
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initTitleBar()
    }

    /**
     * Reapplies the status-bar styling whenever the page returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        StatusBarHelper.setupStatusBar(activity)
    }

    override fun createObserver() {
    }

    override fun initData() {
    }

    private fun initTitleBar() {
        mDatabind.titleBar.leftView.setOnSingleClick {
            activity?.finish()
        }
    }

    private fun initStatusBar() {
        StatusBarHelper.setupStatusBar(activity)
        // Sizes the flStatusBar spacer to the status-bar height so the content sits below it.
        ViewHeightHelper.setViewHeight(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(activity))
    }
}
