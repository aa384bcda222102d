/*
 * Creates or edits one custom reminder that is stored in a Room table and mirrored as a calendar
 * event. The fragment arguments choose add or edit mode, and edit mode fills the view model from
 * the passed entity. Saving and deleting both go through checkCalendarPermission. That method
 * records in pendingDelete which action asked, so onPermissionResult can carry on with that action
 * after the system prompt. Database work runs in GlobalScope and switches to Dispatchers.Main for
 * toasts and for finishing the activity.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.calendarutil.CalendarCustomNotifyUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.room.entity.CustomAlertEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.FragmentCustomAlertBinding
import com.bramelix.xsjb.tool.ui.dialog.AuthCalendarPermissionDialog
import com.bramelix.xsjb.tool.ui.dialog.DeleteAlertDialog
import com.bramelix.xsjb.tool.ui.dialog.SelectDrugNotifyTimeDialog
import com.bramelix.xsjb.tool.ui.dialog.SelectRepeatDaysDialog
import com.bramelix.xsjb.tool.viewmodel.ToolCustomAlertViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper
import unnamed.dpToPx
import unnamed.onWidgetClick

/**
 * 自定义提醒fragment
 */
class ToolCustomAlertFragment : BaseDbFragment<ToolCustomAlertViewModel, FragmentCustomAlertBinding>() {

    /**
     * The entity passed in for editing. On save it is replaced by a new entity that keeps the old
     * id and eventId, and the add, update and delete paths all read it from here.
     */
    private var alertEntity: CustomAlertEntity? = null
    /**
     * A scratch list, cleared and refilled from the duration text each time the repeat dialog
     * opens. The dialog receives it as the current selection.
     */
    private val selectedDays = mutableListOf<String>()
    /**
     * Bundle.getBoolean returns false when the key is absent. So arguments that lack this key put
     * the screen in edit mode, while having no arguments at all keeps the default of true.
     */
    private var isAddMode: Boolean? = true//是否是添加模式 否事修改模式
    /**
     * The numeric form of the chosen repeat days as returned by SelectRepeatDaysDialog. It is
     * saved next to the display text in etDuration.
     */
    private var repeatDayNumbers = ""
    /**
     * Remembers whether the permission request came from delete (true) or save (false), so the
     * launcher callback resumes the right action.
     */
    private var pendingDelete = false
    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the fragment reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        onPermissionResult(result)
    }

    /**
     * Hands the view model to the layout binding. Saving later reads its values back from the
     * bound views, not from the view model.
     */
    override fun initData() {
        mDatabind.setViewModel(mViewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initClickEvents()
        if (arguments != null) {
            isAddMode = arguments?.getBoolean("is_add_custom_alert")
            alertEntity = arguments?.getSerializable("custom_alert_bean") as? CustomAlertEntity

        }
        // In add mode there is nothing to delete, so the delete icon is hidden and the action
        // button shows the add label instead of the edit label.
        mDatabind.ivBtnDelete.visibility = if (isAddMode == true) View.GONE else View.VISIBLE
        mDatabind.tvName.text = if (isAddMode == true) "完成" else "修改"
        // Fields are prefilled only in explicit edit mode. If the entity is missing or not a
        // CustomAlertEntity, they stay empty.
        if (isAddMode == false) {
            alertEntity?.let {
                mViewModel.title.value = it.title
                mViewModel.content.value = it.alertTime
                mViewModel.duration.value = it.repeatDays
                repeatDayNumbers = it.repeatDayNumbers ?: ""
            }
        }
    }

    private fun initClickEvents() {
        mDatabind.titleBar.leftView.onWidgetClick {
            activity?.finish()
        }
        mDatabind.ivBtnDelete.onWidgetClick {
            checkCalendarPermission(true)
        }
        mDatabind.tvAlertTime.onWidgetClick {
            showSelectAlertTimeDialog()
        }
        mDatabind.tvRepeat.onWidgetClick {
            showSelectRepeatDaysDialog()
        }
        mDatabind.tvName.onWidgetClick {
            // Set true at the start of every save attempt. Both the add and update paths set it
            // back to false once their database work finishes or fails.
            mViewModel.isCancelable = true
            val name = mDatabind.etInput.text.toString()
            // The fields are checked in order (name, time, repeat days), and only the first empty
            // one gets a toast.
            if (TextUtils.isEmpty(name)) {
                ToastHelper.showToast("请输入提醒名称")
                return@onWidgetClick
            }
            val time = mDatabind.etPrimary.text.toString()
            if (TextUtils.isEmpty(time)) {
                ToastHelper.showToast(getString(R.string.select_alert_time))
                return@onWidgetClick
            }
            if (TextUtils.isEmpty(mDatabind.etDuration.text.toString())) {
                ToastHelper.showToast(getString(R.string.select_repeat_days))
                return@onWidgetClick
            }
            mDatabind.tvName.requestFocus()
            // Turns "HH:mm" into seconds since midnight. For example, "08:30" gives 8*3600 + 30*60
            // = 30600. Text without ":" leaves 0, and a part that is not a number makes toLong
            // throw.
            var mallSecond = 0L
            val split = time.split(":")
            //把"时:分"换算成秒
            if (split.size > 1) {
                mallSecond = split[0].toLong() * 60 * 60 + split[1].toLong() * 60
            }
            // A new entity has id 0 and eventId -1. An edited one keeps both, so the update and
            // the calendar helper refer to the same record.
            alertEntity = CustomAlertEntity(
                alertEntity?.id ?: 0,
                name,
                time,
                mallSecond,
                1,
                mDatabind.etDuration.text.toString(),
                repeatDayNumbers,
                alertEntity?.eventId ?: -1L
            )
            checkCalendarPermission()
        }
    }

    /**
     * Success means every requested permission was granted. For example, READ granted and WRITE
     * denied gives 1 of 2, so the toast appears and nothing further happens.
     */
    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        val grantedPermissions = permissions.filterValues { it }
        val grantedList: MutableList<String> = mutableListOf()
        for ((key, _) in grantedPermissions) {
            grantedList.add(key)
        }
        if (grantedList.size == permissions.size) {
            if (pendingDelete) {
                showDeleteAlertDialog()
            } else {
                addCustomAlert()
            }
        } else {
            ToastHelper.showToast("缺少读写日历权限，无法开启提醒哦~")
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun addCustomAlert() {
        activity ?: return
        if (isAddMode == true) {
            // insertAll returns the new row ids. The first id is written back before the calendar
            // helper runs, so the entity it receives carries the real database id instead of 0.
            GlobalScope.launch {
                try {
                    val insertedIds = DatabaseManager.getDatabase().customAlertDao().insertAll(alertEntity!!)
                    withContext(Dispatchers.Main) {
                        if (insertedIds.isNotEmpty()) {
                            alertEntity?.id = insertedIds[0].toInt()
                        }
                        CalendarCustomNotifyUtil(mActivity, alertEntity!!).addCalendarEvent(false)
                        mViewModel.isCancelable = false
                        ToastHelper.showToast("添加成功")
                        activity?.finish()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        mViewModel.isCancelable = false
                        ToastHelper.showToast("添加失败")
                    }
                    e.printStackTrace()
                }

            }
        } else {
            // In edit mode the calendar event is written first on the main thread, and only then
            // is the row updated in the background. If the update fails, the calendar change stays
            // in place.
            CalendarCustomNotifyUtil(activity!!, alertEntity!!).addCalendarEvent(false)
            GlobalScope.launch {
                try {
                    Log.d("添加日历了88",Gson().toJson(alertEntity))
                    // The columns are passed one by one, with fallback values if alertEntity were
                    // null. Only the listed fields change; eventId is not among them.
                    DatabaseManager.getDatabase().customAlertDao().updateAlert(
                        alertEntity?.id ?: 0,
                        alertEntity?.title ?: "",
                        alertEntity?.alertTime ?: "",
                        alertEntity?.repeatDays ?: "",
                        alertEntity?.repeatDayNumbers ?: "",
                        alertEntity?.convertSecond ?: 0,
                        alertEntity?.alertSwitch ?: 0
                    )
                    withContext(Dispatchers.Main) {
                        mViewModel.isCancelable = false
                        ToastHelper.showToast("修改成功")
                        activity?.finish()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        mViewModel.isCancelable = false
                        ToastHelper.showToast("修改失败")
                    }
                    e.printStackTrace()
                }

            }
        }

    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun deleteCustomAlert(id: Int) {
        // The calendar event is removed right away on the calling thread. The row is deleted
        // afterwards in the background, and the activity closes only if that delete succeeds.
        CalendarCustomNotifyUtil(mActivity, alertEntity!!).deleteCalendarEvent(false)
        GlobalScope.launch {
            try {
                DatabaseManager.getDatabase().customAlertDao().delete(id)
                withContext(Dispatchers.Main) {
                    ToastHelper.showToast("删除成功")
                    activity?.finish()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastHelper.showToast("删除失败")
                }
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showDeleteAlertDialog() {
        activity ?: return
        // The dialog is as wide as the screen less 72dp, so it keeps a side margin.
        val xPopup = DialogUtils.getPopupBuilder(activity!!).maxWidth(
            ScreenUtils.getScreenWidth(
                activity
            ) - dpToPx(72)
        )
        // The delete runs only when the user confirms in the dialog. If alertEntity has no id, 0
        // is passed.
        val leaveStudyDialog = DeleteAlertDialog(activity!!) {
            deleteCustomAlert(alertEntity?.id ?: 0)
        }
        xPopup.asCustom(leaveStudyDialog).show()
    }

    /**
     * Only WRITE_CALENDAR is checked. When it is already granted, the pending action runs at once
     * and no dialog is shown.
     */
    private fun checkCalendarPermission(isDelete: Boolean = false) {
        pendingDelete = isDelete
        if (ContextCompat.checkSelfPermission(
                mActivity, Manifest.permission.WRITE_CALENDAR
            ) == PackageManager.PERMISSION_DENIED
        ) {
            showAuthCalendarPermissionDialog()
        } else {
            if (isDelete) {
                showDeleteAlertDialog()
            } else {
                addCustomAlert()
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSelectAlertTimeDialog() {
        activity ?: return
        val xPopup = XPopup.Builder(activity)
        // The picked time goes into content, which is the value the save handler reads back
        // through etPrimary.
        val leaveStudyDialog = SelectDrugNotifyTimeDialog(activity!!) {
            mViewModel.content.value = it
        }
        xPopup.asCustom(leaveStudyDialog).show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSelectRepeatDaysDialog() {
        activity ?: return
        selectedDays.clear()
        // Splits the saved text on "、" so the days chosen before appear preselected in the dialog.
        val repeatDay = mViewModel.duration.value?.split("、") ?: listOf()
        selectedDays.addAll(repeatDay)
        val weekDialog = XPopup.Builder(context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .maxWidth(ScreenUtils.getScreenWidth(activity) - dpToPx(30))
            .asCustom(
                SelectRepeatDaysDialog(activity!!, selectedDays) { selectValue, numValue ->
                    mViewModel.duration.value = selectValue.joinToString("、")
                    repeatDayNumbers = numValue
                }
            )
        weekDialog.show()
    }

    private fun initStatusBar() {
        StatusBarHelper.setTransparent(activity)
        // The spacer view is sized to the status bar height so the content is not drawn under the
        // now transparent status bar.
        ViewHeightHelper.setViewHeight(
            mDatabind.flStatusBar,
            StatusBarHelper.getStatusBarHeight(activity)
        )
    }

    //显示日历权限弹窗
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showAuthCalendarPermissionDialog() {
        activity ?: return
        val xPopup = DialogUtils.getPopupBuilder(activity!!).maxWidth(
            ScreenUtils.getScreenWidth(
                activity
            ) - dpToPx(82)
        )
        // Confirming this explanation dialog starts the system request for READ_CALENDAR and
        // WRITE_CALENDAR. The answer arrives in onPermissionResult.
        val leaveStudyDialog = AuthCalendarPermissionDialog(activity!!) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR
                )
            )
        }
        xPopup.asCustom(leaveStudyDialog).show()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_custom_alert
    }

    override fun createObserver() {

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar style is applied again whenever this screen
        // comes back to the foreground.
        StatusBarHelper.applyStatusBarStyle(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
