/*
 * Shows the water-drinking reminder rows from the water DAO in a list, and seeds eight default
 * rows, all switched off, when the table is empty. Tapping a row's time opens a time picker whose
 * result updates the row and, for an enabled row, moves its calendar event. Tapping the switch
 * first checks calendar write permission, then either asks for it through a dialog and
 * permissionLauncher or toggles straight away in updateNotifyState. That toggle flips cupCount,
 * adds or closes the calendar event, stores an overall flag in KvStore and writes the row. The
 * click listener sets selectedPosition and selectedEntity before either path runs, and both paths
 * read them later.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.calendarutil.CalendarDwNotifyUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.room.entity.WaterEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.lxj.xpopup.XPopup
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentDwNotifyBinding
import com.bramelix.xsjb.tool.ui.adapter.ToolDwNotifyAdapter
import com.bramelix.xsjb.tool.ui.dialog.AuthCalendarPermissionDialog
import com.bramelix.xsjb.tool.ui.dialog.SelectDrugNotifyTimeDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DimenUtils
import unnamed.KvStore
import unnamed.setOnSingleClick

/**
 * 喝水提醒：可修改每杯水的提醒时间，并开关对应的日历提醒
 */
class ToolDWNotifyFragment : BaseDbFragment<BaseViewModel, ToolFragmentDwNotifyBinding>() {
    /**
     * Created lazily on first use in initView; its data list holds the same WaterEntity objects
     * that selectedEntity points to, so changes made through selectedEntity show up in the list.
     */
    private val dwNotifyAdapter: ToolDwNotifyAdapter by lazy { ToolDwNotifyAdapter() }
    /**
     * Both fields always refer to the row tapped last, including when the permission result
     * arrives after the dialog.
     */
    private var selectedPosition = 0
    private var selectedEntity: WaterEntity? = null

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, as AndroidX requires before the fragment starts. The toggle runs only when the
     * granted count equals the requested count; an empty result map also passes, since 0 equals 0.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permission: Map<String, Boolean> ->
            if (permission.filter { it.value }.keys.size == permission.size) {
                updateNotifyState()
            } else {
                ToastUtils.show("缺少读写日历权限，无法开启提醒哦~")
            }
        }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showAuthCalendarDialog() {
        val activity = activity ?: return
        // The popup is the screen width minus 82dp wide, and its confirm action requests both
        // calendar permissions, whose answer arrives in permissionLauncher.
        val mDrugNotifyUpPopup =
            DialogUtils.createBuilder(activity).maxWidth(
                com.garrilix.common.utils.ScreenUtils.getScreenWidth(
                    activity
                ) - DimenUtils.dp2px(82)
            )
                .asCustom(
                    AuthCalendarPermissionDialog(
                        activity
                    ) {
                        //前往授权
                        permissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.READ_CALENDAR,
                                Manifest.permission.WRITE_CALENDAR
                            )
                        )
                    })
        mDrugNotifyUpPopup.show()
    }

    private fun toggleNotifySwitch() {
        // -1 is PackageManager.PERMISSION_DENIED; only WRITE_CALENDAR is checked here, while the
        // dialog path asks for both read and write.
        if (ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.WRITE_CALENDAR
            ) == -1
        ) {
            showAuthCalendarDialog()
        } else {
            ///已获取日历读写权限
            updateNotifyState()
        }
    }

    private fun initTitleBar() {
        mDatabind.titleBar.leftView.setOnSingleClick {
            activity?.finish()
        }
    }

    // 切换选中项的提醒开关，同步日历提醒并保存到数据库
    private fun updateNotifyState() {
        val entity = selectedEntity ?: return
        // cupCount works as the switch state, with 0 for off and 1 for on; any other value leaves
        // the calendar alone but still runs the save below.
        if (entity.cupCount == 0) {
            entity.cupCount = 1
            CalendarDwNotifyUtil(
                mActivity,
                entity.timeText,
                entity.id
            ).addCalenderIfPermitted(showTips = true)
        } else if (entity.cupCount == 1) {
            entity.cupCount = 0
            // Closing is wrapped so that a failure while removing the event doesn't stop the
            // refresh and save, since the in-memory state is already 0.
            try {
                CalendarDwNotifyUtil(
                    mActivity,
                    entity.timeText,
                    entity.id
                ).closeCalender(showTips = true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs after the flip, and entity is the same object as the adapter row, so the result
        // reflects the new state: switching off the only enabled row gives false.
        val bDwNotify = dwNotifyAdapter.data.any { it.cupCount == 1 }
        KvStore.putBoolean("IS_SWITCH_WATER", bDwNotify)
        dwNotifyAdapter.notifyItemChanged(selectedPosition)
        // The write runs off the main thread; the list item has already been redrawn without
        // waiting for it.
        GlobalScope.launch {
            entity.apply {
                // A null timeText is saved as an empty string.
                DatabaseManager.getDatabase().waterDao().update(
                    id,
                    cupCount,
                    timeText ?: "",
                    amount
                )
            }
        }
    }

    override fun initData() {
        GlobalScope.launch {
            // A short pause before the first query; the same function is called again after time
            // edits to reload the list.
            delay(100)
            try {
                var waterData = DatabaseManager.getDatabase().waterDao().queryAll()
                // amount is seconds since midnight, the same value the time dialog computes:
                // "08:00" gives 8*3600 = 28800, and "11:30" gives 11*3600 + 30*60 = 41400.
                if (waterData.isEmpty()) {
                    DatabaseManager.getDatabase().waterDao().insert(
                        WaterEntity(
                            "第一杯水",
                            "08:00",
                            28800,
                            0
                        )
                    )
                    DatabaseManager.getDatabase().waterDao().insert(
                        WaterEntity(
                            "第二杯水",
                            "09:00",
                            32400,
                            0
                        )
                    )
                    DatabaseManager.getDatabase().waterDao().insert(
                        WaterEntity(
                            "第三杯水",
                            "11:30",
                            41400,
                            0
                        )
                    )
                    DatabaseManager.getDatabase().waterDao().insert(
                        WaterEntity(
                            "第四杯水",
                            "13:30",
                            48600,
                            0
                        )
                    )
                    DatabaseManager.getDatabase().waterDao().insert(
                        WaterEntity(
                            "第五杯水",
                            "15:30",
                            55800,
                            0
                        )
                    )
                    DatabaseManager.getDatabase().waterDao().insert(
                        WaterEntity(
                            "第六杯水",
                            "17:30",
                            63000,
                            0
                        )
                    )
                    DatabaseManager.getDatabase().waterDao().insert(
                        WaterEntity(
                            "第七杯水",
                            "19:30",
                            70200,
                            0
                        )
                    )
                    DatabaseManager.getDatabase().waterDao().insert(
                        WaterEntity(
                            "第八杯水",
                            "20:30",
                            73800,
                            0
                        )
                    )
                    delay(100)
                    // Reads the table back after the inserts, so the list shows the rows as stored
                    // rather than the objects passed to insert.
                    waterData = DatabaseManager.getDatabase().waterDao().queryAll()
                }
                // setList touches the RecyclerView, so it has to run on the main thread.
                withContext(Dispatchers.Main) {
                    dwNotifyAdapter.setList(waterData)
                }
            } catch (e: Exception) {
                // On failure the list keeps whatever it showed before.
                e.printStackTrace()
            }
        }


    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setFragment(this)
        initTitleBar()
        dwNotifyAdapter.apply {
            // Only these two child views report clicks; other taps on a row do nothing here.
            addChildClickViewIds(R.id.timeTv, R.id.switchIv)
            setOnItemChildClickListener { _, view, position ->
                selectedPosition = position
                // The row object itself is kept, not a copy, so later edits to selectedEntity
                // change what the adapter shows.
                selectedEntity = data[position]
                if (view.id == R.id.timeTv) {
                    showAddNotifyDialog(false)
                } else if (view.id == R.id.switchIv) {
                    toggleNotifySwitch()
                }
            }
        }

        mDatabind.recyclerView.apply {
            adapter = dwNotifyAdapter
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DimenUtils.dp2pxF(0.5f),
                    mActivity.getColor(R.color.color_EBEAEA),
                    false
                )
            )
        }
    }

    fun showAddNotifyDialog(add: Boolean) {
        val mAddPopup = XPopup.Builder(mActivity)
            .asCustom(
                SelectDrugNotifyTimeDialog(mActivity) {
                    // The picker result is split on ":" into hours and minutes; "09:30" gives
                    // 9*3600 + 30*60 = 34200.
                    val times = it.split(":")
                    // amount is set on the main thread before the uniqueness check, so it changes
                    // in memory even when the time is then rejected.
                    selectedEntity?.amount =  (times[0].toInt() * 60 * 60 + times[1].toInt() * 60).toLong()
                    GlobalScope.launch {
                        val entity: WaterEntity? = selectedEntity
                        if (entity != null) {
                            // The previous time is kept so that the calendar event created for it
                            // can be closed before a new one is added for the changed time.
                            val oldTimeText = entity.timeText
                            entity.timeText = it
                            val database = DatabaseManager.getDatabase().waterDao()
                            // A time that isUnique rejects shows a toast and reloads the stored
                            // rows, dropping the rejected time. On success, initData reloads too.
                            if (!database.isUnique(entity)) {
                                withContext(Dispatchers.Main)
                                {
                                    ToastUtils.show("当前时间段提醒已存在！")
                                }
                                initData()
                            } else {
                                withContext(Dispatchers.Main)
                                {
                                    // Only an enabled row has a calendar event to move; a disabled
                                    // row just takes the new time.
                                    if (entity.cupCount == 1) {
                                        try {
                                            CalendarDwNotifyUtil(
                                                mActivity,
                                                oldTimeText,
                                                entity.id
                                            ).closeCalender(showTips = false)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        // The new event is added even when closing the old one
                                        // failed, because that exception is caught above.
                                        CalendarDwNotifyUtil(
                                            mActivity,
                                            entity.timeText,
                                            entity.id
                                        ).addCalenderIfPermitted(showTips = false)
                                    }
                                    // Both toasts run inside withContext(Dispatchers.Main),
                                    // because this block is launched on a background dispatcher.
                                    ToastUtils.show("修改成功！")
                                }
                                initData()
                            }
                        }
                    }

                })
        mAddPopup.show()
    }

    /**
     * Layout inflated into ToolFragmentDwNotifyBinding by the base fragment.
     */
    override fun layoutId() = R.layout.tool_fragment_dw_notify
    /**
     * Only calls super; no view state is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
