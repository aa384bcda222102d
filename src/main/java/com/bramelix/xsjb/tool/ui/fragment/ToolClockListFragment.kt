/*
 * Shows a list of tasks and lets the user check one in. initData starts the load through the
 * ViewModel, and taskListLiveData then replaces the adapter's list. A tap on an item's clock_tv
 * button passes that item and its position to upTaskItemCheck. checkedTaskLiveData then triggers a
 * full redraw of the list.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentClockListBinding
import com.bramelix.xsjb.tool.ui.adapter.ToolTaskItemAdapter
import com.bramelix.xsjb.tool.viewmodel.ToolClockListViewModel

class ToolClockListFragment : BaseDbFragment<ToolClockListViewModel, ToolFragmentClockListBinding>() {

    /**
     * 任务列表数据适配器
     */
    private val taskItemAdapter by lazy { ToolTaskItemAdapter() }

    override fun layoutId(): Int = R.layout.tool_fragment_clock_list

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        initRecyclerView()

    }

    override fun initData() {
        loadTasks()
    }

    override fun createObserver() {
        super.createObserver()
        //监听任务基础列表
        mViewModel.taskListLiveData.observe(viewLifecycleOwner) {
            taskItemAdapter.setList(it)
        }
        //监听任务 打卡变化
        mViewModel.checkedTaskLiveData.observe(viewLifecycleOwner) {
            taskItemAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 初始化任务列表
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        // Item animations are turned off, so full redraws after a check-in play no change
        // animations.
        mDatabind.recyclerView.itemAnimator = null
        mDatabind.recyclerView.setupRecyclerView(
            LinearLayoutManager(context),
            taskItemAdapter, false
        )
        /*打卡监听*/
        taskItemAdapter.addChildClickViewIds(R.id.clock_tv)
        // Only clock_tv is registered for child clicks, so this listener fires for no other child
        // view. The position indexes the adapter's current data.
        taskItemAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.clock_tv) {//点击打卡按钮
                mViewModel.upTaskItemCheck(
                    taskItemAdapter.data[position],
                    position
                )
            }
        }
    }

    /**
     * Public so code outside this fragment can reload the tasks; initData also uses it for the
     * first load.
     */
    fun loadTasks() {
        mViewModel.loadTaskDataBase()
    }
}
