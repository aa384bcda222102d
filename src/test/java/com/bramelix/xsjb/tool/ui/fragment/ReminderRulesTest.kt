/*
 * Robolectric tests of the rules behind the reminder screens, run on ReminderTestBase's database
 * and recorded calendar. The keep-day picker writes one calendar start per day for each
 * switched-on drug, and 0 days clears them. The hub's medicine switch opens the drug screen when
 * there are no drugs, and otherwise turns all drugs on, then off. A water cup can only be switched
 * on with calendar permission. A cup time already held by another cup is refused. The io, open,
 * tap, row, at and calendar helpers come from the base class.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bramelix.xsjb.R
import com.bramelix.xsjb.tool.ui.adapter.ToolDwNotifyAdapter
import com.garrilix.mvvm.room.entity.DrugEntity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import me.simple.picker.widget.TextPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.KvStore

/** The rules under the reminders: keep days, the hub's switch, the calendar permission, unique cup times. */
@RunWith(RobolectricTestRunner::class)
class ReminderRulesTest : ReminderTestBase() {
    /**
     * The event titles that calendar.starts filters by, one for drug reminders and one for water
     * reminders.
     */
    private val drug = "提醒您该吃药了~"
    private val water = "小时计步提醒您该喝水啦~"

    @Test
    fun keepDaysRewriteSwitchedOnDrugsDayByDayAndZeroClosesThem() {
        // Only the first drug is switched on (last argument 1), so only 08:00 gets calendar
        // starts.
        io { db.drugDao().insertDrugs(DrugEntity("第一次", "08:00", 28800, 1), DrugEntity("第二次", "12:30", 45000, 0)) }
        val screen = open(ToolDrugNotifyFragment())
        waitUntil { screen.mDatabind.recyclerView.adapter!!.itemCount == 2 }
        // The keep-day row is the second child of the list's parent.
        val keepDayRow = (screen.mDatabind.recyclerView.parent as ViewGroup).getChildAt(1) as ViewGroup
        // 90 days first, then 0, which must remove the starts the first round wrote.
        for (days in listOf(90, 0)) {
            tap(keepDayRow)
            // The picker's position equals the day count, so position 90 shows "90天".
            ShadowDialog.getLatestDialog().findViewById<TextPickerView>(R.id.dayTpv).setSelectedPosition(days)
            tap("确定")
            assertEquals("${days}天", (keepDayRow.getChildAt(1) as TextView).text)
            // 90 days run past at least two month ends
            waitUntil { calendar.starts(drug, "08:00").size == days }
            // One start per day, at day offset 0 to days-1.
            assertEquals(List(days) { at(it, "08:00") }, calendar.starts(drug, "08:00"))
            assertEquals(0, calendar.starts(drug, "12:30").size)
            // The switched-off drug is closed after the other's 500 ms pause; no later test may see it
            waitUntil { calendar.deletes.count { it == "12:30" } == if (days > 0) 1 else 2 }
        }
    }

    @Test
    fun hubMedicineSwitchOpensDrugScreenWhenEmptyElseTurnsAllOnThenOff() {
        val hub = open(ToolTimingAlertFragment())
        // With no drugs stored, the tap opens the drug screen and leaves the switch off.
        tap(hub.mDatabind.tvMedicineSwitch)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { app.peekNextStartedActivity() != null }
        assertEquals(ToolDrugNotifyFragment::class.java.name,
            app.nextStartedActivity.getStringExtra(BaseReplaceFragmentActivity.EXTRA_FRAGMENT))
        assertFalse(KvStore.getBoolean("IS_SWITCH_MEDICINE"))
        // Both drugs are stored switched off, so the next tap turns them all on.
        io { db.drugDao().insertDrugs(DrugEntity("第一次", "08:00", 28800, 0), DrugEntity("第二次", "12:30", 45000, 0)) }
        for (on in listOf(true, false)) {
            tap(hub.mDatabind.tvMedicineSwitch)
            waitUntil { hub.mDatabind.tvMedicineSwitch.isSelected == on }
            // Only the combined count over both times is checked.
            waitUntil { calendar.starts(drug, "08:00").size + calendar.starts(drug, "12:30").size == if (on) 10 else 0 }
            // Each stored drug's dose follows the switch: 1 when on, 0 when off.
            assertEquals(List(2) { if (on) 1 else 0 }, io { db.drugDao().getAllDrugs() }.map { it.dose })
            assertEquals(on, KvStore.getBoolean("IS_SWITCH_MEDICINE"))
        }
    }

    @Test
    fun refusedCalendarPermissionLeavesCupOffAndGrantingSwitchesIt() {
        val perms = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Refused first, so the first round sees the permission missing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*perms)
        val list = open(ToolDWNotifyFragment()).mDatabind.recyclerView
        // The list shows 8 cups.
        waitUntil { list.adapter!!.itemCount == 8 }
        val activity = shadowOf(list.context as Activity)
        for (grant in listOf(false, true)) {
            // Switching the first cup on asks for permission; "去授权" confirms the request.
            tap(row(list, 0).findViewById<View>(R.id.switchIv))
            tap("去授权")
            // The result must carry the same request code the screen used.
            val request = activity.lastRequestedPermission
            // The app's permission state changes too, so a recheck after the result sees it
            // granted.
            if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*perms)
            val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            // The answer comes back as the system's permission screen returns it
            activity.internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, perms)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(2) { result }))
            if (!grant) assertEquals("缺少读写日历权限，无法开启提醒哦~", ShadowToast.getTextOfLatestToast())
            waitUntil { calendar.starts(water, "08:00").size == if (grant) 30 else 0 }
            // The first cup's cupCount, its on/off flag, turns 1 only once permission is granted.
            assertEquals(if (grant) 1 else 0, io { db.waterDao().queryAll() }[0].cupCount)
        }
    }

    @Test
    fun cupTimeTakenByAnotherCupIsRefusedAndNeverStored() {
        val list = open(ToolDWNotifyFragment()).mDatabind.recyclerView
        waitUntil { list.adapter!!.itemCount == 8 }
        val cups = list.adapter as ToolDwNotifyAdapter
        // Kept to notice by identity when the list reloads its rows.
        val second = cups.data[1]
        tap(row(list, 1).findViewById<View>(R.id.timeTv))
        tap("确定") // 08:00 belongs to the first cup
        waitUntil { cups.data[1] !== second } // the stored rows come back
        // The time was refused and the stored row kept 09:00.
        assertEquals("当前时间段提醒已存在！", ShadowToast.getTextOfLatestToast())
        tap(row(list, 1).findViewById<View>(R.id.switchIv))
        waitUntil { calendar.starts(water, "09:00").size == 30 }
        // Both cups keep their own times after the refusal and the switch.
        assertEquals(listOf("08:00", "09:00"), io { db.waterDao().queryAll() }.take(2).map { it.timeText })
        tap(row(list, 1).findViewById<View>(R.id.timeTv))
        // Picker position 10 selects hour 10, stored as 10:00 with amount 36000 s (10 × 3600).
        ShadowDialog.getLatestDialog().findViewById<TextPickerView>(R.id.hTimeTpv).setSelectedPosition(10)
        tap("确定")
        waitUntil { io { db.waterDao().queryAll() }[1].run { timeText == "10:00" && amount == 36000L } }
        // The switched-on cup's reminders move with it
        waitUntil { calendar.starts(water, "10:00").size == 30 && calendar.starts(water, "09:00").isEmpty() }
    }
}
