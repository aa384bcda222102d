/*
 * Shows the timing reminders: the water and medicine master switches, each with time left to its
 * next reminder, and a list of custom reminders. loadAlerts reads the database on the IO
 * dispatcher and applies the results on the main thread, and onResume calls it every time. Each
 * switch tap goes through withCalendarPermission, which either runs the action at once or stores
 * it in pendingAction until permissionLauncher reports back. The master switches rewrite each
 * database row and its calendar entry and then save a flag in KvStore, which loadAlerts reads back
 * to draw the switches.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.calendarutil.CalendarCustomNotifyUtil
import com.garrilix.common.utils.calendarutil.CalendarDrugNotifyUtil
import com.garrilix.common.utils.calendarutil.CalendarDwNotifyUtil
import com.garrilix.common.utils.calendarutil.CalendarHelper
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.room.entity.CustomAlertEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.FragmentTimingAlertBinding
import com.bramelix.xsjb.tool.ui.adapter.ToolCustomAlertAdapter
import com.bramelix.xsjb.tool.ui.dialog.AuthCalendarPermissionDialog
import com.bramelix.xsjb.tool.viewmodel.ToolTimingAlertViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.KvStore

/**
 * 定时提醒：喝水、吃药两张卡片（开关一次开关全部提醒，点卡片进入详情），以及自定义提醒列表
 */
class ToolTimingAlertFragment : BaseDbFragment<ToolTimingAlertViewModel, FragmentTimingAlertBinding>() {

    /**
     * Created once for the fragment, and loadAlerts replaces its data with setList on each reload.
     */
    private val customAlertAdapter: ToolCustomAlertAdapter by lazy { ToolCustomAlertAdapter() }

    // 授权后继续执行的开关操作
    private var pendingAction: (() -> Unit)? = null

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (result.values.all { it }) {
            // Kotlin's all is true for an empty map, so an empty result also runs the stored
            // action.
            pendingAction?.invoke()
        } else {
            ToastUtils.showShort("缺少读写日历权限，无法开启提醒哦~")
        }
        // Cleared whether or not access was granted, so a later grant cannot rerun an old action.
        pendingAction = null
    }

    override fun layoutId() = R.layout.fragment_timing_alert

    override fun initView(savedInstanceState: Bundle?) {
        // The view model and a ClickHandler become layout variables, and ClickHandler's methods
        // are the entry points for the water and medicine cards and switches.
        mDatabind.setViewModel(mViewModel)
        mDatabind.setHandler(ClickHandler())
        mDatabind.titleBar.leftView.setOnClickListener { activity?.finish() }
        mDatabind.stvAddAlert.setOnClickListener { openCustomAlert(null) }
        // Without registering this child id, the child click listener below would not fire for the
        // switch in each row.
        customAlertAdapter.addChildClickViewIds(R.id.tv_switch_custom_alert)
        customAlertAdapter.setOnItemClickListener { _, _, position ->
            openCustomAlert(customAlertAdapter.data[position])
        }
        // The switch in a row is toggled only after the calendar permission check.
        customAlertAdapter.setOnItemChildClickListener { _, _, position ->
            withCalendarPermission { switchCustomAlert(position) }
        }
        mDatabind.rvCustomList.layoutManager = LinearLayoutManager(mActivity)
        mDatabind.rvCustomList.adapter = customAlertAdapter
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, since the detail screens change the reminders
        loadAlerts()
    }

    private fun loadAlerts() {
        // Database reads run on the IO dispatcher, and every view is touched only inside the
        // withContext(Main) block.
        lifecycleScope.launch(Dispatchers.IO) {
            val database = DatabaseManager.getDatabase()
            val alerts = database.customAlertDao().getAll()
            // Only water rows with cupCount 1 count as enabled, and their amount values are passed
            // as seconds since midnight.
            val waterLeft = secondsToNext(database.waterDao().queryAll().filter { it.cupCount == 1 }.map { it.amount })
            val drugLeft = secondsToNext(database.drugDao().getEnabledDrugs().map { it.timestamp })
            withContext(Dispatchers.Main) {
                customAlertAdapter.setList(alerts)
                // A flag never saved reads false, so the switch shows off.
                mDatabind.tvWaterSwitch.isSelected = KvStore.getBoolean("IS_SWITCH_WATER", false)
                mDatabind.tvMedicineSwitch.isSelected = KvStore.getBoolean("IS_SWITCH_MEDICINE", false)
                // A null result means no enabled time, and the text then reads not enabled.
                mDatabind.tvWaterAlertRentTime.text =
                    waterLeft?.let { TimeUtils.formatTimeLeft(it) } ?: getString(R.string.not_enabled)
                mDatabind.tvDrugAlertRentTime.text =
                    drugLeft?.let { TimeUtils.formatTimeLeft(it) } ?: getString(R.string.not_enabled)
            }
        }
    }

    /**
     * Seconds from now to the nearest of the given times of day (seconds since midnight), tomorrow's
     * first one when all of today's have passed; null when there is none.
     */
    private fun secondsToNext(secondsOfDay: List<Long>): Long? {
        // An empty list gives null, which loadAlerts shows as not enabled.
        if (secondsOfDay.isEmpty()) return null
        val now = TimeUtils.currentSecondOfDay()
        // With now at 36000 and times [28800, 43200], next is 43200 and 7200 is returned; with
        // only [28800], next is 28800 + 86400 = 115200 and 79200 is returned.
        val next = secondsOfDay.filter { it >= now }.minOrNull() ?: (secondsOfDay.min() + 24 * 60 * 60L)
        return next - now
    }

    /**
     * 喝水提醒总开关：全部开启或全部关闭
     */
    private fun switchWater() {
        // The target state is the inverse of the saved flag, not of the switch's drawn state.
        val switchOn = !KvStore.getBoolean("IS_SWITCH_WATER", false)
        // The card stays disabled until the rewrite below returns to the main thread.
        mViewModel.drinkChangeEnabled.value = false
        lifecycleScope.launch(Dispatchers.IO) {
            val waterDao = DatabaseManager.getDatabase().waterDao()
            val cups = waterDao.queryAll()
            // Only rows whose state differs from the target are touched, so rows that already
            // match keep their calendar entries as they are.
            cups.filter { (it.cupCount == 1) != switchOn }.forEach { cup ->
                cup.cupCount = if (switchOn) 1 else 0
                // The row is written before its calendar entry is added or closed.
                waterDao.update(cup.id, cup.cupCount, cup.timeText, cup.amount)
                val calendarUtil = CalendarDwNotifyUtil(mActivity, cup.timeText, cup.id)
                if (switchOn) calendarUtil.addCalender(false) else calendarUtil.closeCalender(false)
            }
            withContext(Dispatchers.Main) {
                mViewModel.drinkChangeEnabled.value = true
                // With no rows the flag is not saved, so the switch stays off and the water detail
                // screen opens instead.
                if (cups.isEmpty()) {
                    // 还没有喝水提醒，先去设置
                    BaseReplaceFragmentActivity.startFragment(ToolDWNotifyFragment(), activity)
                } else {
                    // The flag is saved only after every row is rewritten, and the reload then
                    // refreshes the switches and the time left.
                    KvStore.putBoolean("IS_SWITCH_WATER", switchOn)
                    loadAlerts()
                }
            }
        }
    }

    /**
     * 吃药提醒总开关：全部开启或全部关闭，按保留天数写日历
     */
    private fun switchMedicine() {
        val switchOn = !KvStore.getBoolean("IS_SWITCH_MEDICINE", false)
        mViewModel.mediChangeEnabled.value = false
        lifecycleScope.launch(Dispatchers.IO) {
            val drugDao = DatabaseManager.getDatabase().drugDao()
            val drugs = drugDao.getAllDrugs()
            // Falls back to 5 when no keep-day value has been saved, and is passed to each
            // calendar entry that is added.
            val keepDay = KvStore.getInt("DRUG_KEEP_DAY", 5)
            // The same rule as the water switch, with dose 1 marking an enabled drug.
            drugs.filter { (it.dose == 1) != switchOn }.forEach { drug ->
                drug.dose = if (switchOn) 1 else 0
                drugDao.updateDrugSwitch(drug.id, drug.dose, drug.drugTime, drug.timestamp)
                val calendarUtil = CalendarDrugNotifyUtil(mActivity, drug.drugTime)
                if (switchOn) calendarUtil.addCalender(keepDay, false) else calendarUtil.closeCalender(false)
            }
            withContext(Dispatchers.Main) {
                mViewModel.mediChangeEnabled.value = true
                // With no drugs the flag stays unsaved and the drug detail screen opens.
                if (drugs.isEmpty()) {
                    // 还没有吃药提醒，先去设置
                    BaseReplaceFragmentActivity.startFragment(ToolDrugNotifyFragment(), activity)
                } else {
                    KvStore.putBoolean("IS_SWITCH_MEDICINE", switchOn)
                    loadAlerts()
                }
            }
        }
    }

    /**
     * 自定义提醒开关：开启时写入日历，关闭时删除
     */
    private fun switchCustomAlert(position: Int) {
        val alert = customAlertAdapter.data[position]
        // Any value other than 1 becomes 1, and 1 becomes 0.
        alert.alertSwitch = if (alert.alertSwitch == 1) 0 else 1
        // The row is redrawn from the changed entity before the database is written.
        customAlertAdapter.notifyItemChanged(position)
        val calendarUtil = CalendarCustomNotifyUtil(mActivity, alert)
        // The calendar change runs on the calling thread, before the database write is launched.
        if (alert.alertSwitch == 1) calendarUtil.addCalendarEvent(true) else calendarUtil.deleteCalendarEvent(true)
        lifecycleScope.launch(Dispatchers.IO) {
            // Only the switch column is written, and the entity in the adapter already holds the
            // new value.
            DatabaseManager.getDatabase().customAlertDao().updateSwitch(alert.id, alert.alertSwitch)
        }
    }

    /**
     * Opens the custom alert screen: to add one when [alert] is null, else to change it.
     */
    private fun openCustomAlert(alert: CustomAlertEntity?) {
        val fragment = ToolCustomAlertFragment()
        // Adding passes true with a null entity, and editing passes false with the tapped entity.
        fragment.arguments = bundleOf(
            "is_add_custom_alert" to (alert == null),
            "custom_alert_bean" to alert
        )
        BaseReplaceFragmentActivity.startFragment(fragment, activity)
    }

    /**
     * Runs [action] at once with both calendar permissions; else explains, asks, and runs it
     * once they are granted.
     */
    private fun withCalendarPermission(action: () -> Unit) {
        // With access already granted, the action runs now and pendingAction is left untouched.
        if (CalendarHelper.hasCalendarPermission(mActivity)) {
            action()
            return
        }
        // Stored before the dialog is shown, because the launcher callback is what runs it.
        pendingAction = action
        // Leaves 82dp of width around the dialog; at density 3 on a 1080-pixel screen the margin
        // is 246 px and the maximum width is 834 px.
        val margin = (82 * resources.displayMetrics.density).toInt()
        XPopup.Builder(mActivity)
            .maxWidth(resources.displayMetrics.widthPixels - margin)
            .asCustom(AuthCalendarPermissionDialog(mActivity) {
                // Both read and write calendar access are asked for together, and the launcher
                // runs the action only if both are granted.
                permissionLauncher.launch(
                    arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                )
            })
            .show()
    }

    /**
     * An inner class, so its methods can reach the fragment's private switch methods and its
     * activity.
     */
    inner class ClickHandler {

        fun onWaterSwitchClick() {
            withCalendarPermission { switchWater() }
        }

        fun onMedicineSwitchClick() {
            withCalendarPermission { switchMedicine() }
        }

        fun onDwNotifyClick() {
            // Opening a detail screen needs no calendar permission.
            BaseReplaceFragmentActivity.startFragment(ToolDWNotifyFragment(), activity)
        }

        fun onDrugNotifyClick() {
            BaseReplaceFragmentActivity.startFragment(ToolDrugNotifyFragment(), activity)
        }
    }
}
