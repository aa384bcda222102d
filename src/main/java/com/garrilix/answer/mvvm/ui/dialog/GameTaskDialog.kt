/*
 * Shows a bottom popup listing game tasks under two tabs, held as `binding.type` values 1 and 2,
 * and fetched through `AnswerHomeViewModel`. List results arrive on `mVm.gameTask`, are cached per
 * tab in `mVm.taskMap` and shown by the adapter. Claiming a reward goes out through
 * `requestGameTaskRed`, and the reply on `gameTaskResult` marks that row as status 2. `onCreate`
 * binds, wires views and observers, then fetches. `onShow` and `changeTab` decide whether to
 * refetch or reuse the cache.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.ClickProxy
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.core.BottomPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.EventTracker
import unnamed.SizeUtils

@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel,
    private val goAnswerListener: () -> Unit,
    private val goAnswerWithdraw: () -> Unit,
    private val takeSuccessListener: (Boolean) -> Unit,
    private val goSignInListener: () -> Unit,
) : BottomPopupView(mContext), ClickProxy {

    /**
     * Set in `onShow` when the other tab's cached list still holds status 0 tasks; `changeTab`
     * clears both flags together and then refetches.
     */
    private var pendingTab2Refresh = false
    private var pendingTab1Refresh = false
    /**
     * Recorded on a claim click and read back by the `gameTaskResult` observer to update that same
     * row.
     */
    private var selectedTaskItem: GameTaskBean.Result.TaskItemBean? = null
    private var binding: DialogGameTaskBinding? = null
    private var selectedPosition = -1

    private fun getData() {
        mVm.requestGameTaskList(binding?.type.toString())
    }

    private val gameTaskAdapter by lazy {
        GameTaskAdapter()
    }

    private fun initView() {
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpacingItemDecoration(SizeUtils.dp(8), 0, false))
            adapter = gameTaskAdapter
        }
        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)
        // The handler goes on only when `ClickUtils.isFastClick()` returns true.
        gameTaskAdapter.setOnItemChildClickListener { _, view, position ->
            if (!ClickUtils.isFastClick()) return@setOnItemChildClickListener
            val taskItem = gameTaskAdapter.getItem(position)
            if (view.id == R.id.stv_btn) {
                // Status 0 routes by task type: 2, 4 and 7 open answering, 8 opens withdraw, and 1
                // opens sign-in. Other types do nothing.
                when (taskItem.status) {
                    // 前往
                    0 -> when (taskItem.type) {
                        2, 4, 7 -> {
                            dismiss()
                            goAnswerListener.invoke()
                        }
                        8 -> {
                            dismiss()
                            goAnswerWithdraw.invoke()
                        }
                        1 -> {
                            dismiss()
                            // Forces a refetch on the next `onShow`, so the sign-in task's new
                            // status is loaded.
                            needsDataRefresh = true
                            goSignInListener.invoke()
                        }
                    }
                    1 -> {
                        // The item and position are saved before the request, because the result
                        // observer has only the reward, not which row was claimed.
                        selectedTaskItem = gameTaskAdapter.getItem(position)
                        selectedPosition = position
                        EventTracker.track(
                            AppConstants.gameTaskPage,
                            "cgtasklist_dlqbutton_click", "", "")
                        mVm.requestGameTaskRed(selectedTaskItem?.id.toString())
                    }
                }
            }
        }
    }

    private fun bindObservers() {
        mVm.gameTask.observe(this) { apiResult ->
            onTaskListResult(apiResult)
        }
        mVm.gameTaskResult.observe(this) { result ->
            if (result != null) {
                // The item is marked claimed both in the adapter item and in the tab's cached
                // list. Otherwise a later tab switch would restore the old status from `taskMap`.
                selectedTaskItem?.status = 2
                val taskMap = mVm.taskMap
                val tabList = taskMap[binding?.type]
                tabList?.run {
                    // Relies on the cached list having the same order as the adapter data.
                    this[selectedPosition].status = 2
                }
                gameTaskAdapter.setData(selectedPosition, selectedTaskItem!!)

                // Cleared so that a later observer attach does not replay the same reward.
                mVm.gameTaskResult.value = null
                ToastHelper.showToast("恭喜您领了${result.red}元")
                // If any claimable (status 1) task remains, the popup stays open and reports
                // false. Otherwise it closes and reports true.
                val first = gameTaskAdapter.data.filter {
                    it.status == 1
                }
                if (first.isNotEmpty()) {
                    takeSuccessListener.invoke(false)
                } else {
                    dismiss()
                    takeSuccessListener.invoke(true)
                }
            }
        }
    }

    private fun onTaskListResult(apiResult: ApiResult<GameTaskBean.Result>) {
        binding?.run {
            refreshLayout.isRefreshing = false
            result = apiResult
        }
        // On success the list is cached under the current tab. On EMPTY the tab's earlier cached
        // list stays visible if there is one. Other statuses leave the list untouched.
        when (apiResult.status) {
            Status.SUCCESS -> {
                binding?.recyclerView?.visible()
                val taskList = apiResult.data?.taskList
                val taskMap = mVm.taskMap
                taskMap[binding?.type] = taskList
                gameTaskAdapter.setList(taskList)
            }
            Status.EMPTY -> {
                val taskMap = mVm.taskMap
                val tabList = taskMap[binding?.type]
                if (tabList.isNullOrEmpty().not()) {
                    gameTaskAdapter.setList(taskMap[binding?.type])
                    binding?.recyclerView?.visible()
                }
            }
            else -> {}
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_game_task

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            lifecycleOwner = this@GameTaskDialog
            type = 1
            viewModel = mVm
            clickProxy = TabClickHandler()
            refreshLayout.setOnRefreshListener {
                getData()
                // Fallback that stops the spinner after 4000 ms if no result has cleared it first.
                root.postDelayed({
                    refreshLayout.isRefreshing = false
                }, 4000L)
            }
        }
        initView()
        bindObservers()
        getData()
    }

    override fun onReload() {
        getData()
    }

    /**
     * Starts true, so the first `onShow` fetches even though `onCreate` has already fetched.
     */
    private var needsDataRefresh = true

    override fun onShow() {
        super.onShow()
        val gameTasks = gameTaskAdapter.data
        // 前往 按钮是否显示 刷新数据
        val hasPendingTask = gameTasks.any { it.status == 0 }
        if (hasPendingTask) {
            needsDataRefresh = true
        }
        if (needsDataRefresh) {
            needsDataRefresh = false
            getData()
        }
        val currentTab = binding?.type
        // Only the current tab is refetched here. The other tab is flagged instead, e.g. current 1
        // gives target 2, and any other value gives 1.
        val targetTab = if (currentTab == 1) 2 else 1
        val taskMap = mVm.taskMap
        if (taskMap.isNotEmpty()) {
            val tabList = taskMap[targetTab]
            val list = tabList?.filter {
                it.status == 0
            }
            if (list.isNullOrEmpty().not()) {
                when (targetTab) {
                    1 -> pendingTab1Refresh = true
                    else -> pendingTab2Refresh = true
                }
            }
        }
    }

    private fun changeTab(type: Int) {
        if (binding?.type == type) {
            return
        }
        binding?.type = type
        // Either tab's flag, when set for the tab being entered, triggers a fetch and clears both
        // flags.
        if (type == 1 && pendingTab1Refresh || type == 2 && pendingTab2Refresh) {
            pendingTab1Refresh = false
            pendingTab2Refresh = false
            getData()
            return
        }
        val tabList = mVm.taskMap[type]
        if (tabList.isNullOrEmpty().not()) {
            // The cached list is re-posted through the LiveData so it passes through
            // `onTaskListResult`, which resets the spinner, rebinds the result and re-stores the
            // list.
            mVm.gameTask.value = ApiResult.success(GameTaskBean.Result(tabList))
        } else {
            // With no cache, the list is hidden until the fetch for the new tab returns.
            binding?.recyclerView?.gone()
            getData()
        }
    }

    /**
     * Given to the layout as `clickProxy`; the tab views call these to switch `binding.type`.
     */
    inner class TabClickHandler {
        fun onFirstTabClick() {
            changeTab(1)
        }

        fun onSecondTabClick() {
            changeTab(2)
        }
    }
}
