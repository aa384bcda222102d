/*
 * Shows the user profile screen. initView lays out the status bar area and then wires the row
 * clicks. The back view finishes the host activity, and the nickname row opens
 * ToolEditNicknameFragment through BaseReplaceFragmentActivity. The head image row accepts clicks
 * but does nothing. onResume applies the status bar setup again.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.os.Bundle
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.FragmentUserInfoBinding
import com.bramelix.xsjb.tool.viewmodel.ToolUserInfoViewModel
import unnamed.setOnSingleClick
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper

class ToolUserInfoFragment :
    BaseDbFragment<ToolUserInfoViewModel, FragmentUserInfoBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initClickEvents()
    }

    private fun initClickEvents() {
        mDatabind.titleBar.leftView.setOnSingleClick {
            activity?.finish()
        }
        mDatabind.tvHeadImgRow.setOnSingleClick {
            // 点击无操作
        }
        mDatabind.tvNicknameRow.setOnSingleClick {
            // 昵称编辑
            BaseReplaceFragmentActivity.start(ToolEditNicknameFragment(), activity)
        }
    }

    private fun initStatusBar() {
        StatusBarHelper.setupStatusBar(activity)
        // Sizes the spacer view to the status bar height so that the content starts below the
        // status bar.
        ViewHeightHelper.setViewHeight(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(activity))
    }

    override fun layoutId(): Int {
        return R.layout.fragment_user_info
    }

    override fun createObserver() {
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example after returning from the nickname editor, so the
        // status bar setup is applied again.
        StatusBarHelper.setupStatusBar(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
