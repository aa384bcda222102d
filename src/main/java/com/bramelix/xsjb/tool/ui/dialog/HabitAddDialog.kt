/*
 * Bottom popup for adding a habit: the user types a name and picks one of three icons, and a new
 * task row is stored with that icon index, the name and seven unchecked day entries starting
 * today. The three icon click handlers share `selectedIndex` and swap images so only the chosen
 * icon shows its selected picture. `onOkClicked` checks the name and the icon choice first, then
 * inserts on the IO dispatcher. After the insert it switches to the main thread to close the popup
 * and call `confirmCallback`.
 */
package com.bramelix.xsjb.tool.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.room.entity.TaskEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.lxj.xpopup.core.BottomPopupView
import com.today.step.lib.DateUtils
import com.bramelix.xsjb.R
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ConfirmCallback

class HabitAddDialog(context: Context, private val confirmCallback: ConfirmCallback) :
    BottomPopupView(context) {
    private var nameEdt: EditText? = null
    private var centerIv: ImageView? = null
    private var leftIv: ImageView? = null
    private var rightIv: ImageView? = null
    // 0 = left icon, 1 = center icon, 2 = right icon, -1 = none chosen yet
    private var selectedIndex = -1
    override fun getImplLayoutId(): Int {
        return R.layout.dislog_habit_add
    }

    override fun onCreate() {
        super.onCreate()
        nameEdt = findViewById(R.id.name_edt)
        findViewById<View>(R.id.ivClose)!!.setOnClickListener {
            onCloseClicked(it)
        }
        findViewById<View>(R.id.okbtn)!!.setOnClickListener {
            onOkClicked(it)
        }
        centerIv = findViewById(R.id.center_iv)
        leftIv = findViewById(R.id.left_iv)
        rightIv = findViewById(R.id.right_iv)
        centerIv?.setOnClickListener { onCenterClicked(it) }
        leftIv?.setOnClickListener { onLeftClicked(it) }
        rightIv?.setOnClickListener { onRightClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onLeftClicked(view: View) {
        // Tapping the icon that is already chosen does nothing; otherwise each handler sets its
        // own icon to the selected image and the other two to normal, so exactly one icon looks
        // selected after any tap.
        if (selectedIndex == 0) return
        leftIv?.setImageResource(R.mipmap.icon_xgone_selected)
        centerIv?.setImageResource(R.mipmap.icon_xgthree_normal)
        rightIv?.setImageResource(R.mipmap.icon_xgtwo_normal)
        selectedIndex = 0
    }

    private fun onRightClicked(view: View) {
        if (selectedIndex == 2) return
        rightIv?.setImageResource(R.mipmap.icon_xgtwo_selected)
        leftIv?.setImageResource(R.mipmap.icon_xgone_normal)
        centerIv?.setImageResource(R.mipmap.icon_xgthree_normal)
        selectedIndex = 2
    }

    private fun onCenterClicked(view: View) {
        if (selectedIndex == 1) return
        centerIv?.setImageResource(R.mipmap.icon_xgthree_selected)
        leftIv?.setImageResource(R.mipmap.icon_xgone_normal)
        rightIv?.setImageResource(R.mipmap.icon_xgtwo_normal)
        selectedIndex = 1
    }


    /**
     * A fresh Calendar is made on each pass, so offsets count from now and do not add up. For
     * example, starting on 12.29 gives 12.29, 12.30, 12.31, 01.01 … 01.04, because Calendar.add
     * rolls over the month and year.
     */
    private fun getWeekDataFromNow(): MutableList<TaskEntity.TaskItem> {
        val list = mutableListOf<TaskEntity.TaskItem>()
        for (i in 0..6) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, i)
            val date = DateUtils.dateFormat(calendar.timeInMillis, "MM.dd")
            list.add(TaskEntity.TaskItem(false, date))
        }
        return list
    }

    private fun onOkClicked(view: View) {
        // The trim drops every leading and trailing character at or below a space, including
        // control characters, so a name made only of blanks becomes empty and is rejected.
        val name = nameEdt?.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入习惯名称")
            return
        }


        // The toast shows while `selectedIndex` is still -1, which means no icon has been tapped
        // since the popup was created.
        if (selectedIndex == -1) {
            ToastUtils.showToast("请选择习惯图标")
            return
        }

        // Insert in the background, then close and notify on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            // The first argument is the icon index (0, 1 or 2 by this point), followed by the
            // trimmed name, fixed values 0 and "", and the seven-day list.
            DatabaseManager.getDatabase().taskDao().insertTasks(
                TaskEntity(
                    selectedIndex,
                    name,
                    0, "", getWeekDataFromNow()
                )
            )
            // View work happens only on the main thread, and `onConfirm` runs only after the
            // insert has returned.
            withContext(Dispatchers.Main) {
                dismiss()
                confirmCallback.onConfirm()
            }
        }

    }
}
