/*
 * Account security screen: it fits the status bar area, then wires three single-click handlers.
 * Back closes the host activity, the deletion entry opens LogOutFragment in
 * BaseReplaceFragmentActivity, and the exit entry passes the activity to
 * ActivityLauncherHelper.exitApp. It holds no state and has no observers or data loading.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.os.Bundle
import com.garrilix.common.app.ActivityLauncherHelper
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.FragmentAccountSecurityBinding
import com.bramelix.xsjb.tool.viewmodel.ToolAccountSecurityViewModel
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper
import unnamed.setOnSingleClick

/**
 * 中文注释：账户安全Fragment
 */
class ToolAccountSecurityFragment : BaseDbFragment<ToolAccountSecurityViewModel, FragmentAccountSecurityBinding>() {



    override fun layoutId(): Int = R.layout.fragment_account_security

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化标题栏
        initTitleBar()
        
        // 设置点击事件
        initClickListeners()
    }
    
    override fun createObserver() {
    }
    
    override fun initData() {
    }
    
    /**
     * 中文注释：初始化标题栏
     */
    private fun initTitleBar() {
        // 设置状态栏透明
        StatusBarHelper.setupStatusBar(activity)
        // Sizes the placeholder view to the status bar height so content starts below the
        // transparent status bar.
        ViewHeightHelper.setViewHeight(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(activity))
        
    }
    
    /**
     * 中文注释：初始化点击事件
     */
    private fun initClickListeners() {
        // 返回按钮点击事件 - 直接关闭当前页面
        mDatabind.titleBar.leftView.setOnSingleClick {
            // 直接关闭当前Activity
            activity?.finish()
        }

        // 注销账号点击事件
        mDatabind.tvDestroyAccount.setOnSingleClick {
            // 跳转到注销账号页面
            val fragment = LogOutFragment()
            // A fresh LogOutFragment is built on each click and handed to the host activity to
            // display.
            BaseReplaceFragmentActivity.startFragment(fragment, activity)
        }

        // 退出应用点击事件
        mDatabind.tvExitApp.setOnSingleClick {
            val activityInstance = ActivityLauncherHelper.getInstance()
            activityInstance.exitApp(activity)
        }
    }
    

    
    /**
     * Reapplies the status bar setup every time the fragment resumes, not only when the view is
     * first built.
     */
    override fun onResume() {
        super.onResume()
        StatusBarHelper.setupStatusBar(activity)
    }
}
