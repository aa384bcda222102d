/*
 * Drives the three reminder jobs and the custom-alert list through the real screens, then checks
 * what each writes to the Room tables, the key-value flags and the in-memory calendar that
 * ReminderTestBase installs before each test. Each screen is built from the activity the previous
 * tap started, so the steps must run in order. Event starts are compared with at(days, time),
 * which is today plus days at that clock time with zero seconds.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.view.View
import android.widget.TextView
import com.bramelix.xsjb.R
import com.garrilix.mvvm.room.entity.CustomAlertEntity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.KvStore

/** The three reminder jobs, reached from the main screen through the reminder hub; the hub's alert list. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest : ReminderTestBase() {
    /**
     * Switching on only the second of three dose times gives five events at 12:30, one for today
     * and one for each of the next four days. It sets that row's dose to 1 while the other two
     * stay 0.
     */
    @Test
    fun drugReminderSwitchedOnWritesOneEventPerKeepDay() {
        tap(openHub().fragment<ToolTimingAlertFragment>().mDatabind.medicineLayout)
        val list = nextScreen().fragment<ToolDrugNotifyFragment>().mDatabind.recyclerView
        waitUntil { list.adapter!!.itemCount == 3 }
        // Rows are read only after the adapter reports three, because row() needs a bound view
        // holder at each position.
        assertEquals(listOf("第一次 08:00", "第二次 12:30", "第三次 18:30"), List(3) {
            row(list, it).run { "${findViewById<TextView>(R.id.numTv).text} ${findViewById<TextView>(R.id.timeTv).text}" }
        })
        tap(row(list, 1).findViewById<View>(R.id.switchIv))
        waitUntil { calendar.starts("提醒您该吃药了~", "12:30").size == 5 }
        assertEquals(List(5) { at(it, "12:30") }, calendar.starts("提醒您该吃药了~", "12:30"))
        assertEquals(listOf(0, 1, 0), io { db.drugDao().getAllDrugs() }.map { it.dose })
        assertTrue(KvStore.getBoolean("IS_SWITCH_MEDICINE"))
    }

    /**
     * The third of eight cup times, 11:30, is switched on. That gives thirty daily events from
     * today, and only its cupCount becomes 1.
     */
    @Test
    fun waterCupSwitchedOnWritesThirtyDaysOfEvents() {
        tap(openHub().fragment<ToolTimingAlertFragment>().mDatabind.drinkLayout)
        val list = nextScreen().fragment<ToolDWNotifyFragment>().mDatabind.recyclerView
        waitUntil { list.adapter!!.itemCount == 8 }
        assertEquals(listOf("08:00", "09:00", "11:30", "13:30", "15:30", "17:30", "19:30", "20:30"),
            List(8) { row(list, it).findViewById<TextView>(R.id.timeTv).text.toString() })
        tap(row(list, 2).findViewById<View>(R.id.switchIv))
        waitUntil { calendar.starts("小时计步提醒您该喝水啦~", "11:30").size == 30 }
        assertEquals(List(30) { at(it, "11:30") }, calendar.starts("小时计步提醒您该喝水啦~", "11:30"))
        assertEquals(listOf(0, 0, 1, 0, 0, 0, 0, 0), io { db.waterDao().queryAll() }.map { it.cupCount })
        assertTrue(KvStore.getBoolean("IS_SWITCH_WATER"))
    }

    /**
     * Confirming the time dialog unchanged keeps its 08:00, and the two picked days become one
     * weekly rule. Deleting from the edit screen clears both the Room row and the calendar event.
     */
    @Test
    fun customAlertWithTwoRepeatDaysIsListedAndDeleted() {
        val hub = openHub()
        tap(hub.fragment<ToolTimingAlertFragment>().mDatabind.stvAddAlert)
        val add = nextScreen().fragment<ToolCustomAlertFragment>().mDatabind
        add.etInput.setText("拉伸")
        tap(add.tvAlertTime)
        tap("确定")
        tap(add.tvRepeat)
        tap("星期一")
        tap("星期日")
        tap("确定")
        assertEquals("08:00", add.etPrimary.text.toString())
        assertEquals("星期一、星期日", add.etDuration.text.toString())
        // The calendar write that follows this tap is awaited rather than read straight away.
        tap(add.tvName)
        waitUntil { calendar.rules("拉伸").size == 1 }
        assertEquals(listOf("FREQ=WEEKLY;BYDAY=MO,SU"), calendar.rules("拉伸"))
        val start = Calendar.getInstance().apply { timeInMillis = calendar.starts("拉伸", "08:00").single() }
        assertTrue(start.timeInMillis > System.currentTimeMillis())
        assertTrue(start[Calendar.DAY_OF_WEEK] in listOf(Calendar.MONDAY, Calendar.SUNDAY))

        // The hub is paused and resumed before its list is read, and the list is then awaited
        // until it holds the one saved alert.
        val list = hub.pause().resume().fragment<ToolTimingAlertFragment>().mDatabind.rvCustomList
        waitUntil { list.adapter!!.itemCount == 1 }
        tap(row(list, 0))
        val edit = nextScreen().fragment<ToolCustomAlertFragment>().mDatabind
        assertEquals("拉伸", edit.etInput.text.toString())
        tap(edit.ivBtnDelete)
        tap("删除")
        waitUntil { io { db.customAlertDao().getAll() }.isEmpty() }
        waitUntil { calendar.rules("拉伸").isEmpty() }
    }

    @Test
    fun remainingTimeOfCustomAlertCountsToTheNearestRepeatDay() {
        // Midnight has passed today, so the alert next rings tomorrow; the days dialog lists Sunday (1) last
        val today = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
        // Example: on a Saturday (7) the days are 7 and 7 % 7 + 1 = 1. Their keys are (7+5)%7 = 5
        // and (1+5)%7 = 6, so Sunday stays last and the string is "7、1".
        val days = listOf(today, today % 7 + 1).sortedBy { (it + 5) % 7 }.joinToString("、")
        io { db.customAlertDao().insertAll(CustomAlertEntity(0, "拉伸", "00:00", 0, 1, "", days, -1)) }
        val list = open(ToolTimingAlertFragment()).mDatabind.rvCustomList
        waitUntil { list.adapter!!.itemCount == 1 }
        val left = row(list, 0).findViewById<TextView>(R.id.tv_rent_time).text.toString()
        // substringBefore falls back to "0" when no hour part is shown, so a remaining time under
        // one hour also passes.
        assertTrue(left, left.substringBefore("小时", "0").toInt() < 24)
    }
}
