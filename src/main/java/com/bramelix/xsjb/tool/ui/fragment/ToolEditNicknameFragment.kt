/*
 * Shows the nickname editing screen. It binds its view model, sizes a spacer for the status bar
 * and wires the title bar's back view to finish the activity. The status bar style is set again in
 * onResume, so it is re-applied each time the screen returns to the foreground; createObserver and
 * initData do nothing.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.os.Bundle

import com.garrilix.mvvm.base.BaseDbFragment
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.FragmentEditNicknameBinding
import com.bramelix.xsjb.tool.viewmodel.ToolEditNicknameViewModel

import unnamed.SingleClickUtils
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper

/**
 * 编辑昵称页面
 */
class ToolEditNicknameFragment : BaseDbFragment<ToolEditNicknameViewModel, FragmentEditNicknameBinding>() {

    override fun layoutId(): Int {
        return R.layout.fragment_edit_nickname
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        applyStatusBarPadding()
        initTitleBar()
    }

    /**
     * 修改状态栏高，设置状态栏样式
     */
    private fun applyStatusBarPadding() {
        StatusBarHelper.setupStatusBar(activity)
        // The spacer height equals the status bar height, so the content starts below it.
        ViewHeightHelper.setViewHeight(
            mDatabind.flStatusBar,
            StatusBarHelper.getStatusBarHeight(activity)
        )
    }

    /**
     * 初始化标题栏监听
     */
    private fun initTitleBar() {
        // Single-click wrapper on the back view; if the activity is null, the safe call does
        // nothing.
        SingleClickUtils.setOnSingleClick(mDatabind.titleBar.leftView) { activity?.finish() }

    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.setupStatusBar(activity)
    }


    override fun createObserver() {

    }

    override fun initData() {

    }

}
