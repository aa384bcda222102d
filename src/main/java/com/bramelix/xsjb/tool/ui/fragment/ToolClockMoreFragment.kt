/*
 * Hosts a screen whose title bar and embedded ToolClockListFragment work together. The left button
 * closes the host activity, and the right button opens a HabitAddDialog popup. When that dialog's
 * confirm callback fires, the list fragment is asked to reload its tasks, so the new entry shows
 * without leaving the screen.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View

import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentClockMoreBinding
import com.bramelix.xsjb.tool.ui.dialog.HabitAddDialog
import com.bramelix.xsjb.tool.viewmodel.ToolClockViewModel

import unnamed.ConfirmCallback
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper

class ToolClockMoreFragment : BaseDbFragment<ToolClockViewModel, ToolFragmentClockMoreBinding>() {

    /**
     * Only this class writes it, in initView, from the layout's child fragment. It stays null
     * before then, which is why callers use safe calls.
     */
    var clockListFragment: ToolClockListFragment? = null
        private set

    override fun layoutId(): Int {
        return R.layout.tool_fragment_clock_more
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.titleBar.titleView.paint.isFakeBoldText = true
        mDatabind.titleBar.leftView.setOnClickListener { handleLeftClick(it) }
        mDatabind.titleBar.rightView.setOnClickListener { handleRightClick(it) }
        // The unsafe cast throws if R.id.clock_list_fragment holds no ToolClockListFragment, since
        // a null result cannot be cast to a non-null type.
        clockListFragment = childFragmentManager.findFragmentById(R.id.clock_list_fragment) as ToolClockListFragment
        // Skipped when the fragment has no activity. Otherwise the translucent spacer gets the
        // status bar height, so content sits below a transparent status bar.
        activity?.let {
            StatusBarHelper.setStatusBarTransparent(it)
            ViewHeightHelper.setViewHeight(
                mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(
                    it
                )
            )
        }
    }

    /**
     * 监听左上角返回按钮的点击事件
     */
    private fun handleLeftClick(v: View) {
        activity?.finish()
    }

    /**
     * 监听右上角添加按钮的点击事件
     */
    private fun handleRightClick(v: View) {
        showAddHabitDialog()
    }

    private fun showAddHabitDialog() {
       XPopup.Builder(context)
                .asCustom(
                    HabitAddDialog(
                        mActivity, object : ConfirmCallback {
                            override fun onConfirm() {
                                Log.e("devuser", "submit---")
                                // Reloads the list after a confirmed dialog; a safe call, so
                                // nothing happens if the list fragment was never found.
                                clockListFragment?.loadTasks()
                            }

                            override fun onCancel() {

                            }
                        }
                    ))
                .show()
    }
}
