/*
 * Manages a list of daily medication reminder times stored in a Room table, and copies each
 * enabled one into the device calendar. Rows load on a background coroutine, and three default
 * times are inserted when the table is empty. Taps on a row's time or switch view drive the
 * actions, and each tap first records the row and its position in fragment fields. Time edits go
 * through a picker dialog, while switch toggles and keep-day changes both pass a calendar
 * permission check, with the changeKeepDay flag choosing which action runs once access is held.
 * The keep-day count lives in KvStore under DRUG_KEEP_DAY and defaults to 5.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.calendarutil.CalendarDrugNotifyUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.room.entity.DrugEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.lxj.xpopup.XPopup
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentDrugNotifyBinding
import com.bramelix.xsjb.tool.ui.adapter.ToolDrugNotifyAdapter
import com.bramelix.xsjb.tool.ui.dialog.AuthCalendarPermissionDialog
import com.bramelix.xsjb.tool.ui.dialog.SelectDrugKeepDayDialog
import com.bramelix.xsjb.tool.ui.dialog.SelectDrugNotifyTimeDialog
import com.bramelix.xsjb.tool.viewmodel.ToolDrugNotifyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.KvStore
import unnamed.SizeUtils
import unnamed.singleClick

class ToolDrugNotifyFragment :
    BaseDbFragment<ToolDrugNotifyViewModel, ToolFragmentDrugNotifyBinding>() {

    //当前选中的药物
    private var selectedDrug: DrugEntity? = null

    //当前点击的位置
    private var selectedPosition = 0

    //是否是改变保留天数
    private var changeKeepDay = false
    /**
     * Created on first use: initView attaches it to the RecyclerView, initData fills it, and
     * setNotifySwitch scans its data list for enabled rows.
     */
    private val drugAdapter: ToolDrugNotifyAdapter by lazy { ToolDrugNotifyAdapter() }

    //日历权限请求
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Only granted entries are collected, so equal sizes mean every requested permission
            // was granted and the pending action runs. For example, read granted and write denied
            // gives 1 of 2, which shows the toast instead.
            val permissionStates = emptyMap<String, Boolean>().toMutableMap()
            it.entries.forEach {
                if (it.value) permissionStates.put(it.key, it.value)
            }

            if (permissionStates.size == it.size) {
                if (changeKeepDay) {
                    setNotifyChangeDay()
                } else {
                    setNotifySwitch()
                }
            } else {
                ToastUtils.showShort("缺少读写日历权限，无法开启提醒哦~")
            }
        }


    /**
     * 检查日历权限
     */
    private fun checkCalendarPermission() {
        // If either calendar permission is missing, the explanation dialog opens instead of a
        // direct request; only when both are held does the action chosen by changeKeepDay run at
        // once.
        if (ContextCompat.checkSelfPermission(
                mActivity,
                "android.permission.READ_CALENDAR"
            ) == PackageManager.PERMISSION_DENIED
            || ContextCompat.checkSelfPermission(
                mActivity,
                "android.permission.WRITE_CALENDAR"
            ) == PackageManager.PERMISSION_DENIED
        ) {
            showAuthCalendarPermissionDialog()
        } else {
            if (changeKeepDay) {
                setNotifyChangeDay()
            } else {
                setNotifySwitch()
            }
        }
    }


    /**
     *  弹出权限申请弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showAuthCalendarPermissionDialog() {
        activity?.let {
            // The popup is 82dp narrower than the screen. Its confirm callback starts the system
            // request, whose result arrives in the permissionLauncher callback.
            val view = DialogUtils.createPopupBuilder(it)
                .maxWidth(ScreenUtils.getScreenWidth(it) - SizeUtils.dp2px(82))
                .asCustom(
                    AuthCalendarPermissionDialog(it) {
                        permissionLauncher.launch(
                            arrayOf(
                                "android.permission.READ_CALENDAR",
                                "android.permission.WRITE_CALENDAR"
                            )
                        )
                    }
                )
            view.show()
        }
    }

    private fun initEvent() {
        mDatabind.titleBar.leftView.singleClick {
            activity?.finish()
        }
    }

    /**
     * 设置开关
     */
    private fun setNotifySwitch() {
        // Does nothing when no row has been tapped yet.
        selectedDrug ?: return
        // dose doubles as the on/off state: 0 turns the reminder on and 1 turns it off. Any other
        // value changes neither the calendar nor the value, but the item is still refreshed and
        // saved.
        if (selectedDrug?.dose == 0) {
            selectedDrug?.dose = 1
            //开启提醒
            CalendarDrugNotifyUtil(
                mActivity,
                selectedDrug!!.drugTime
            ).addCalender(KvStore.getInt("DRUG_KEEP_DAY", 5), true)
        } else if (selectedDrug?.dose == 1) {
            selectedDrug?.dose = 0
            //关闭相关提醒
            CalendarDrugNotifyUtil(
                mActivity,
                selectedDrug!!.drugTime
            ).closeCalender(true)
        }
        drugAdapter.notifyItemChanged(selectedPosition)
        // Stored as true when at least one row in the adapter is enabled after this toggle.
        KvStore.putBoolean(
            "IS_SWITCH_MEDICINE",
            drugAdapter.data.find { it.dose == 1 } != null
        )
        // The row is saved asynchronously after the adapter and KvStore are updated. Its id, dose,
        // time and timestamp are written, with 0, empty text and 0L used in place of nulls.
        GlobalScope.launch {
            //更新已选的药物状态
            if (selectedDrug != null) {
                val drugDao = DatabaseManager.getDatabase().drugDao()
                drugDao.updateDrugSwitch(
                    selectedDrug?.id ?: 0,
                    selectedDrug?.dose ?: 0,
                    selectedDrug?.drugTime ?: "",
                    selectedDrug?.timestamp ?: 0L
                )
            }
        }
    }

    /**
     * 修改保留天数
     */
    private fun setNotifyChangeDay() {
        // Reads every stored row, not just the adapter's, using the current keep-day count.
        // Enabled rows get reminders added for that count, followed by a 500 ms pause each.
        // Disabled rows, or every row when the count is 0 or less, have their calendar entries
        // closed.
        GlobalScope.launch {
            val keepDay = KvStore.getInt("DRUG_KEEP_DAY", 5)
            //修改保留天数
            DatabaseManager.getDatabase().drugDao().getAllDrugs()
                .forEach {
                    if (it.dose == 1 && keepDay > 0) {
                        CalendarDrugNotifyUtil(mActivity, it.drugTime).addCalender(keepDay, false)
                        delay(500)
                    } else {
                        CalendarDrugNotifyUtil(mActivity, it.drugTime).closeCalender(false)
                    }
                }
        }

    }


    override fun initData() {
        GlobalScope.launch {
            // Runs before the first query. The method is also called again after each time edit to
            // reload the list from storage.
            delay(100)
            try {
                val db = DatabaseManager.getDatabase()
                val drugDao = db.drugDao()
                var drugData = drugDao.getAllDrugs()
                if (drugData.isEmpty()) {
                    // Timestamps are seconds since midnight: 08:00 gives 28800, 12:30 gives
                    // 12*3600+30*60 = 45000, and 18:30 gives 66600. The table is queried again
                    // after the inserts, so the adapter receives the stored rows.
                    drugDao.insertDrugs(DrugEntity("第一次", "08:00", 8 * 60 * 60L, 0))
                    drugDao.insertDrugs(DrugEntity("第二次", "12:30", 12 * 60 * 60L + 30 * 60, 0))
                    drugDao.insertDrugs(DrugEntity("第三次", "18:30", 18 * 60 * 60L + 30 * 60, 0))
                    delay(100)
                    drugData = drugDao.getAllDrugs()
                }
                //切换到主线程更新列表
                withContext(Dispatchers.Main) {
                    drugAdapter.setList(drugData)
                }
            } catch (e: Exception) {
                // A failure while loading or seeding is only printed, and the list keeps its
                // previous contents.
                e.printStackTrace()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initEvent()
        mDatabind.setFragment(this)
        mDatabind.setViewModel(mViewModel)
        drugAdapter.addChildClickViewIds(R.id.timeTv, R.id.switchIv)
        drugAdapter.setOnItemChildClickListener { _, view, position ->
            selectedPosition = position
            // The row and position are stored before dispatching, because the permission callback
            // and dialogs that run later read them from these fields.
            selectedDrug = drugAdapter.data[position]
            when (view.id) {
                R.id.timeTv -> {
                    clickAddNotify(false)
                }

                R.id.switchIv -> {
                    // Clearing the flag makes a granted permission lead to a switch toggle rather
                    // than a keep-day rebuild.
                    changeKeepDay = false
                    checkCalendarPermission()
                }
            }
        }
        // Orientation 1 is DividerItemDecoration.VERTICAL, so dividers are drawn between stacked
        // rows.
        mDatabind.recyclerView.addItemDecoration(DividerItemDecoration(mActivity, 1))
        mDatabind.recyclerView.adapter = drugAdapter
        mViewModel.apply {
            // The label is the stored count followed by the day unit, for example 5 with the
            // default.
            reminderInterval.value = KvStore.getInt("DRUG_KEEP_DAY", 5).toString() + "天"
        }
    }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_drug_notify
    }

    /**
     * 添加提醒
     */
    fun clickAddNotify(isAdd: Boolean) {
        val view = XPopup.Builder(mActivity)
            .asCustom(
                SelectDrugNotifyTimeDialog(mActivity) {
                    val list = it.split(":")
                    // The picked text is split on the colon and converted to seconds since
                    // midnight: "13:45" gives 13*3600 + 45*60 = 49500. Both parts go through
                    // toInt, so the text must be in hour:minute form.
                    selectedDrug?.timestamp = (list[0].toInt() * 60 * 60 + list[1].toInt() * 60).toLong()
                    GlobalScope.launch {
                        // The new time is set on the tapped row object itself, which is shared
                        // with the adapter list, before hasDrug is consulted. The two branches
                        // differ only in their toast.
                        selectedDrug?.let {selectedDrug ->
                            selectedDrug.drugTime = it
                            //检查重复提醒的问题
                            val db = DatabaseManager.getDatabase()
                            val drugDao = db.drugDao()
                            // When hasDrug returns false, the time counts as already taken and
                            // the stored rows are reloaded, dropping the rejected time.
                            if (!drugDao.hasDrug(selectedDrug)) {
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showShort("当前时间段提醒已存在！")
                                }
                                initData()
                            } else {
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showShort("修改成功！")
                                }
                                initData()
                            }
                        }
                    }
                }
            )
        view.show()
    }

    /**
     * 点击修改保留时长
     */
    fun clickChangeKeepDay() {
        val view = XPopup.Builder(mActivity)
            .asCustom(
                SelectDrugKeepDayDialog(
                    mActivity,
                    KvStore.getInt("DRUG_KEEP_DAY", 5).toString()
                ) {
                    // The label is rebuilt from KvStore when the callback fires, so it shows the
                    // count stored at that moment rather than the value the dialog opened with.
                    mViewModel.reminderInterval.value = "${KvStore.getInt("DRUG_KEEP_DAY", 5)}天"

                    // Setting the flag sends a granted permission, or access already held, to the
                    // keep-day rebuild of all rows.
                    changeKeepDay = true
                    checkCalendarPermission()
                }
            )
        view.show()
    }
}
