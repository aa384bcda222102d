/*
 * Runs a home screen that combines a daily step dashboard, a short list of check-in tasks and a
 * four-entry function grid. initData loads tasks from the database DAO, adding three default tasks
 * when the table is empty, then binds TodayStepService and fills the grid. Once the service is
 * bound, a coroutine polls it every five seconds, stores the count in KvStore and refreshes the
 * view-model text from that stored value. The task list shows at most three rows, and tapping a
 * row's clock view marks today done and saves the task. onResume reloads data only after the first
 * successful task load has cleared isFirst, and onDestroy unbinds the service connection.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.FormatUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.decoration.GridSpacingItemDecoration
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.room.entity.TaskEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.today.step.lib.DateUtils
import com.today.step.lib.ISportStepInterface
import com.today.step.lib.StepUtils
import com.today.step.lib.TodayStepManager
import com.today.step.lib.TodayStepService
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentMainStepBinding
import com.bramelix.xsjb.tool.ui.adapter.ToolFunctionAdapter
import com.bramelix.xsjb.tool.ui.adapter.ToolTaskItemAdapter
import com.bramelix.xsjb.tool.viewmodel.ToolMainStepViewModel

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.StatusBarHelper
import unnamed.DateFormatUtils
import unnamed.DensityUtils
import unnamed.KvStore
import unnamed.LogUtil
import unnamed.ViewHeightHelper

class ToolMainStepFragment : BaseDbFragment<ToolMainStepViewModel, ToolFragmentMainStepBinding>() {

    /**
     * Set from the binder in onServiceConnected and read by the polling coroutine; it stays null
     * until the bind completes.
     */
    private var stepService: ISportStepInterface? = null
    /**
     * Kept so that a second bindStepService call and onDestroy can unbind the earlier connection.
     */
    private var stepConnection: ServiceConnection? = null
    /**
     * The five-second polling coroutine; it is cancelled before a new one starts, so only one poll
     * runs per connection.
     */
    private var stepJob: Job? = null
    /**
     * The service count plus AppConstants.stepOffset, rewritten on every poll.
     */
    private var step = 0
    private var stepListText: String = ""
    /**
     * Replaced by the IO coroutine in loadTaskData and read on the main thread when the adapter is
     * filled.
     */
    private var taskList = mutableListOf<TaskEntity>()
    private val functionIconList = arrayListOf<Int>()
    private val taskItemAdapter by lazy { ToolTaskItemAdapter() }
    private val functionAdapter by lazy { ToolFunctionAdapter() }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_main_step
    }

    /**
     * Stays true until loadTaskData finishes without an exception, so onResume does nothing before
     * then.
     */
    private var isFirst = true

    override fun onResume() {
        super.onResume()
        Log.e("xiaolin","isFirst:$isFirst")
        // The first resume is skipped because initData already starts a load; later resumes reload
        // tasks and stats.
        if (isFirst)return
        loadTaskData()
        updateStatsViews()
    }

    private fun loadTaskData() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                taskList = DatabaseManager.getDatabase().taskDao().getAllTasks()
                Log.e("xiaolin","taskData:$taskList")
                // Tasks that already exist keep their stored week unless none of their days
                // matches today.
                if (taskList.isNotEmpty()) {
                    //今天的时间
                    val today = DateFormatUtils.formatDate(System.currentTimeMillis(),"MM.dd")
                    taskList.forEach {task->
                        if(task.items.none { it.day == today}){
                            // The new seven-day week starting today replaces the old one in memory
                            // only; nothing in this branch writes it back to the DAO.
                            task.items = buildWeekDays()
                        }
                    }
                } else {
                    // An empty table gets three default tasks with ids 0, 1 and 2, zero progress
                    // and a fresh week.
                    DatabaseManager.getDatabase().taskDao().insertTasks(
                        TaskEntity(
                            0,
                            "早睡打卡",
                            0,
                            "",
                            buildWeekDays()
                        )
                    )
                    DatabaseManager.getDatabase().taskDao().insertTasks(
                        TaskEntity(
                            1,
                            "泡脚打卡",
                            0,
                            "",
                            buildWeekDays()
                        )
                    )
                    DatabaseManager.getDatabase().taskDao().insertTasks(
                        TaskEntity(
                            2,
                            "吃早饭",
                            0,
                            "",
                            buildWeekDays()
                        )
                    )
                    // After a 100 ms pause the rows are read back, so the adapter receives what
                    // the DAO returns rather than the objects built here.
                    delay(100L)
                    taskList = DatabaseManager.getDatabase().taskDao().getAllTasks()
                }
                // The list is reversed in place, so with five stored rows A to E the order becomes
                // E, D, C, B, A.
                taskList.reverse()
                withContext(Dispatchers.Main) {
                    // At most three tasks are shown; with the five-row example, subList(0, 3)
                    // shows E, D and C.
                    if (taskList.size <= 3)
                        taskItemAdapter.setList(taskList)
                    else{
                        taskItemAdapter.setList(taskList.subList(0,3))
                    }
                }
                // This is reached only on success; if the DAO throws, isFirst stays true and later
                // resumes keep skipping the reload.
                setFirst(false)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("数据库错误",e.localizedMessage)
            }
        }
    }

    private val clockMoreLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onClockMoreResult(result)
    }

    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val grantedList = permissions.filter { it.value }
            .mapNotNull { it.key }
        // The launcher grants all only when every requested permission came back true; an empty
        // result map gives 0 == 0 and also counts as granted.
        val grantedAll = grantedList.size == permissions.size
        if (grantedAll) {
            bindStepService()
        } else {
            ToastUtils.showToast("为了能正常读取步数信息,需要授权使用哦")
        }
    }

    private fun bindStepService() {
        // The manager is initialised and the service is started before binding, and a failed
        // startService is ignored so the bind is still tried.
        TodayStepManager.init(AppConstants.application)
        val stepService = Intent(mActivity, TodayStepService::class.java)
        try {
            mActivity.startService(stepService)
        } catch (e: Exception) {
        }
        // An earlier connection is unbound first, so a repeated call does not leave two bindings
        // open.
        stepConnection?.let { mActivity.unbindService(it) }
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, iBinder: IBinder?) {
                this@ToolMainStepFragment.stepService =
                    ISportStepInterface.Stub.asInterface(iBinder)
                // Polling starts only when the stored switch is on, and it defaults to on when the
                // key has never been set.
                if (KvStore.getBoolean("手机计步",true)) {
                    stepJob?.cancel()
                    stepJob = lifecycleScope.launch {
                        // 每5秒刷新一次步数
                        repeat(Int.MAX_VALUE) {
                            try {
                                this@ToolMainStepFragment.stepService?.let {
                                    // The count is written to KvStore before updateStatsViews
                                    // runs, because that method reads KvStore and not this field.
                                    step = it.currentTimeSportStep + AppConstants.stepOffset
                                    stepListText =
                                        it.stepListByStartDateAndDays
                                    KvStore.putInt("KEY_DAY_STEP",step)
                                    KvStore.putString("KEY_DAY_INFO_STEP_LIST",stepListText)
                                    updateStatsViews()
                                    updateStepText()
                                    LogUtil.d("weekStepList", "$step,$stepListText")
                                }
                            } catch (e: RemoteException) {
                                LogUtil.d("weekStepList", "e:$e")
                                e.printStackTrace()
                            }
                            // Every pass waits five seconds, so the repeat count only caps the
                            // loop; lifecycleScope also cancels it when the fragment is destroyed.
                            delay(5000L)
                            // The switch is rechecked after every 5-second wait. Only this
                            // polling coroutine ends when the switch is off.
                            if (!KvStore.getBoolean("手机计步", true)){
                                return@launch
                            }
                        }
                    }
                }

            }

            override fun onServiceDisconnected(componentName: ComponentName?) {}
        }
        stepConnection = connection
        mActivity.bindService(stepService, connection, Context.BIND_AUTO_CREATE)
    }

    /**
     * The connection is unbound and cleared before super.onDestroy, so it is never unbound twice.
     */
    override fun onDestroy() {
        stepConnection?.let { mActivity.unbindService(it) }
        stepConnection = null
        super.onDestroy()
    }

    /**
     * Builds seven unchecked entries from today through today plus six days in "MM.dd" form; if
     * today is 12.30, the days run 12.30, 12.31, 01.01 and so on to 01.05.
     */
    private fun buildWeekDays(): MutableList<TaskEntity.TaskItem> {
        val list = mutableListOf<TaskEntity.TaskItem>()
        for (i in 0..6) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_MONTH, i)
            val day = DateUtils.dateFormat(cal.timeInMillis, "MM.dd")
            list.add(TaskEntity.TaskItem(false, day))
        }
        return list
    }

    /**
     * The result itself is ignored; returning from the clock screen only reloads tasks.
     */
    private fun onClockMoreResult(result: ActivityResult) {
        loadTaskData()
    }

     fun launchClockMore() {
        activity?.let {
            clockMoreLauncher.launch(
                BaseReplaceFragmentActivity.createIntent(
                    ToolClockMoreFragment(), it
                )
            )
        }
    }

    fun openSportRecord() {
        BaseReplaceFragmentActivity.start(
            ToolSportRecordFragment(), activity
        )
    }

    /**
     * Loads tasks, binds the step service without requesting permissions first, and then fills the
     * function grid.
     */
    override fun initData() {
        loadTaskData()
        bindStepService()
        initFunctionGrid()
    }

    /** 功能区数据 **/
    private fun initFunctionGrid() {
        // The order in which icons are added sets the grid positions that onFunctionItemClick maps
        // to screens.
        functionIconList.clear()
        functionIconList.add(R.mipmap.ltjb_pic_rwgl)
        functionIconList.add(R.mipmap.ltjb_pic_jkjs)
        functionIconList.add(R.mipmap.ltjb_pic_ydjl)
        functionIconList.add(R.mipmap.ltjb_pic_jktx)
        functionAdapter.setOnItemClickListener { a, v, p -> onFunctionItemClick(a, v, p) }
        functionAdapter.setList(functionIconList)
    }

    /** 功能区入口 **/
    private fun onFunctionItemClick(a: BaseQuickAdapter<*, *>, v: View, p: Int) {
        // Position 0 opens the clock screen through the result launcher so the task list reloads
        // on return; positions 1 to 3 open their screens without a callback.
        when (p) {
            0 -> launchClockMore()
            1 -> BaseReplaceFragmentActivity.start(
                ToolScienceTestFragment(), activity
            )

            2 -> BaseReplaceFragmentActivity.start(
                ToolSportRecordFragment(), activity
            )

            3 -> BaseReplaceFragmentActivity.start(
                ToolTimingAlertFragment(), activity
            )


        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setFragment(this)
        mDatabind.setFragment(this)
        mDatabind.setViewModel(mViewModel)

        activity?.let {
            StatusBarHelper.setTranslucent(it)
            ViewHeightHelper.setViewHeight(
                mDatabind.flContainer,
                StatusBarHelper.getStatusBarHeight(it)
            )
        }

        mDatabind.funRecycler.addItemDecoration(
            GridSpacingItemDecoration(2, DensityUtils.dp2px(10), DensityUtils.dp2px(10), false)
        )
        mDatabind.funRecycler.adapter = functionAdapter
        mDatabind.taskRecycler.adapter = taskItemAdapter
        // Only clicks on clock_tv reach the child-click listener, and onTaskItemClick checks that
        // id again.
        taskItemAdapter.addChildClickViewIds( R.id.clock_tv)
        taskItemAdapter.setOnItemChildClickListener { a, v, p -> onTaskItemClick(taskItemAdapter, a, v, p) }
    }

    private fun onTaskItemClick(
        a: ToolTaskItemAdapter,
        ba: BaseQuickAdapter<*, *>,
        v: View,
        p: Int
    ) {
        if(v.id == R.id.clock_tv){
            // The row's entry is cast to TaskEntity and passed on with its position, which is
            // later used to refresh only that row.
            checkTaskItem(a.data[p] as TaskEntity,p)
        }
    }
    private fun updateStepText() {
        val stepValue = step.toString()
        val distanceValue = FormatUtils.formatNumTwoAuto(StepUtils.distance(step.toLong()).toDouble())
        mViewModel.requestRecordNumber(stepValue,distanceValue)
    }
    /**
     * Each tap sets dayCheck to today, adds one to progress and marks today's week entry checked
     * if one exists, then saves the task and redraws the row on the main thread.
     */
    private fun checkTaskItem(task:TaskEntity, p: Int) {
        lifecycleScope.launch(Dispatchers.IO){
            val today = DateFormatUtils.formatDate(System.currentTimeMillis(),"MM.dd")
            task.dayCheck = today // 带上今天的标识
            task.progress += 1
            task.items.find { it.day == today }?.checked = true
            DatabaseManager.getDatabase().taskDao().update(task)
            withContext(Dispatchers.Main){
                taskItemAdapter.notifyItemChanged(p)
            }
        }
    }

    private fun updateStatsViews() {
        // Reads the stored count rather than the step field, so the stats show the last saved
        // value, or 0, before the service connects.
        val step = KvStore.getInt("KEY_DAY_STEP", 0)
        mViewModel.stepsValue.setValue(getString(R.string.ltjb_step_day, step.toString()))
        val calorie = StepUtils.calories(step.toLong()).toInt()
        mViewModel.lengthValue.setValue(
            getString(
                R.string.ltjb_calorie_kilometer,
                calorie.toString(),
                "千卡"
            )
        )
        val km = StepUtils.distance(step.toLong())
        val length = FormatUtils.formatNumTwoAuto(km.toDouble())
        mViewModel.distanceValue.setValue(
            getString(
                R.string.ltjb_calorie_kilometer,
                length,
                "公里"
            )
        )
        // The daily target defaults to 8000; the remaining count is target minus steps, or "0"
        // once steps pass the target, so 5000 steps give 3000.
        val stepTarget = KvStore.getInt("KEY_DAY_TARGET_STEP",8000)
        mViewModel.caloriesValue.setValue(getString(R.string.ltjb_step_target, "目标：",stepTarget.toString()))
        mViewModel.timeValue.setValue(getString(R.string.ltjb_step_target, "距离目标还差：",if(step > stepTarget) "0" else  (stepTarget - step).toString()))
        // Integer division runs before the conversion to float: 4000 steps of 8000 give 50, and
        // 9000 steps give 112, which is capped at 100 on the next line.
        val currentProgress = (step * 100 / stepTarget).toFloat()
        val progress = if (currentProgress >= 100f) 100f else currentProgress
        mDatabind.progressBar.progress = progress
        mViewModel.recordNumber.setValue(progress.toInt().toString())
    }

    fun setFirst(first: Boolean) {
        this.isFirst = first
    }

    // 空实现
    fun noop() {}

}
