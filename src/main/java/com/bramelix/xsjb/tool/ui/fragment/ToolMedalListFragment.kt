/*
 * Builds the medal screen: a status-bar spacer, a title bar that closes the activity, the user's
 * avatar and a pager with a tab indicator. The pager and indicator are bound in initView to the
 * fragments and titles lists while those lists are still empty. initData asks the view model for
 * the medal list, and when medalListResult emits, setOneDayTaskData fills both lists and notifies
 * the navigator and pager adapter so the two tabs appear.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.hjq.bar.OnTitleBarListener
import com.garrilix.common.model.walk.ToolMedalListModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindIndicator
import com.garrilix.mvvm.ext.setupViewPager
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentMedalListBinding
import com.bramelix.xsjb.tool.viewmodel.ToolMedalListViewModel

import java.util.ArrayList

import unnamed.GlideImageLoader2
import unnamed.KvStore
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper

/**
 * 勋章列表
 */
class ToolMedalListFragment : BaseDbFragment<ToolMedalListViewModel, ToolFragmentMedalListBinding>() {

    /**
     * This list is shared with the pager from setupViewPager, so it is filled in place rather than
     * replaced.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Indicator labels are matched by index to the entries in fragments.
     */
    private val titles = ArrayList<String>()

    override fun layoutId(): Int =R.layout.tool_fragment_medal_list

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewmodel(mViewModel)
        activity?.apply {
            StatusBarHelper.setupStatusBar(this)
            ViewHeightHelper.setViewHeight(mDatabind.flTranslucent,StatusBarHelper.getStatusBarHeight(this))
        }

        mDatabind.titleBar.titleBar.setTitle("运动勋章")
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener{
            override fun onLeftClick(v: View?) {
                activity?.finish()
            }
            override fun onTitleClick(v: View?) {}
            override fun onRightClick(v: View?) {}
        })

        GlideImageLoader2.loadCircleImage(activity,KvStore.getString("USER_HEAD_URL"),mDatabind.ivToolUserHead)
        mDatabind.vpMedal.setupViewPager(mActivity,fragments)
        mDatabind.magicIndicator.bindIndicator(mDatabind.vpMedal,titles, notifyDataSetChanged = true, lastPosition = 1)
    }

    override fun initData() {
        // The result arrives through medalListResult, which createObserver subscribes to.
        mViewModel.requestMyMedal()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.medalListResult.observe(viewLifecycleOwner, Observer {
            setOneDayTaskData(it) })
    }

    /**
     * Tab order matters: the first title, "已获得勋章", pairs with type 1 (flag not "0"), and the
     * second, "未获得勋章", pairs with type 0 (flag "0"). Each emission appends another pair to both
     * lists.
     */
    private fun setOneDayTaskData(data:ToolMedalListModel.Result) {
        titles.add("已获得勋章")
        titles.add("未获得勋章")
        fragments.add(ToolMedalDetailListFragment.newInstance(1,data))
        fragments.add(ToolMedalDetailListFragment.newInstance(0,data))
        mDatabind.magicIndicator.navigator.notifyDataSetChanged()
        mDatabind.vpMedal.adapter?.notifyDataSetChanged()
        // With two pages the limit is 1, so both pages stay attached while switching.
        mDatabind.vpMedal.offscreenPageLimit=fragments.size-1
    }
}
