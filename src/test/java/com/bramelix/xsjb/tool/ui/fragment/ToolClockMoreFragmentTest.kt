/*
 * Checks the habit list: the three habits the app seeds, and a check-in that raises a habit's day
 * count and stores today as checked. It also checks the add dialog's refusals and how stored weeks
 * are shown. Room tables are emptied on an IO thread before each test, because the database
 * outlives a test. Rows are read with getChildAt, which sees only attached rows, and the
 * 2000dp-tall screen lets every row of these short lists be attached.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.R
import com.garrilix.mvvm.room.entity.TaskEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.hjq.bar.TitleBar
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.DateFormatUtils

/** B4: the habit list, its check-in and the "+" dialog, over the Room table `task`. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ToolClockMoreFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = DatabaseManager.getDatabase().taskDao()
    /**
     * Maps a day offset to that date as "MM.dd": 0 is today and -4 is four days ago, the same form
     * each task item stores.
     */
    private val day = (-10..6).associateWith {
        DateFormatUtils.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, it) }.time, "MM.dd")
    }

    @Before
    fun reset() = runBlocking(Dispatchers.IO) { DatabaseManager.getDatabase().clearAllTables() }

    /** Idles the main looper until [done] holds, at most 5 s. */

    private fun RecyclerView.row(i: Int) =
        listOf(R.id.title_tv, R.id.desc_tv, R.id.clock_tv).joinToString(" ") { getChildAt(i).findViewById<TextView>(it).text }

    /**
     * Opens the habit list directly in its host, skipping the main screen, and returns its list.
     */
    private fun openClockMore() = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
        BaseReplaceFragmentActivity.createIntent(ToolClockMoreFragment(), app)).setup().get()
        .findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun seededHabitsShowAndACheckInMovesProgressOn() {
        val main = startMainScreen()
        // The main screen's task list must show the three seeded habits before the function grid's
        // first item is tapped.
        waitUntil { main.findViewById<RecyclerView>(R.id.taskRv).childCount == 3 }
        main.findViewById<RecyclerView>(R.id.funRv).getChildAt(0).performClick()
        val list = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.childCount == 3 }
        assertEquals(listOf("早睡打卡 已坚持0天 打卡", "泡脚打卡 已坚持0天 打卡", "吃早饭 已坚持0天 打卡"), (0..2).map { list.row(it) })
        list.getChildAt(0).findViewById<View>(R.id.clock_tv).performClick()
        waitUntil { list.row(0) == "早睡打卡 已坚持1天 已打卡" }
        assertFalse(list.getChildAt(0).findViewById<View>(R.id.clock_tv).isEnabled)
        // The stored task is read on an IO dispatcher, where Room allows queries.
        val stored = runBlocking(Dispatchers.IO) { dao.getAllTasks() }.first { it.title == "早睡打卡" }
        assertEquals(1, stored.progress)
        assertTrue(stored.items.single { it.day == day[0] }.checked)
    }

    /**
     * The OK button first asks for a name, and then, once a name is given, for an icon. Choosing
     * center_iv lets it save a task whose taskType is 1.
     */
    @Test
    fun plusAddsAHabitRowAndRefusesAnEmptyNameOrNoIcon() {
        val list = openClockMore()
        val add = ArrayList<View>()
        list.rootView.findViewById<TitleBar>(R.id.titleBar).findViewsWithText(add, "添加", View.FIND_VIEWS_WITH_TEXT)
        add.single().performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.okbtn).performClick()
        assertEquals("请输入习惯名称", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.name_edt).setText("喝水")
        dialog.findViewById<View>(R.id.okbtn).performClick()
        assertEquals("请选择习惯图标", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.center_iv).performClick()
        dialog.findViewById<View>(R.id.okbtn).performClick()
        waitUntil { list.childCount == 1 }
        assertEquals("喝水 已坚持0天 打卡", list.row(0))
        assertEquals(1, runBlocking(Dispatchers.IO) { dao.getAllTasks() }.single().taskType)
    }

    @Test
    fun aHabitCheckedTodayStaysDoneAndAPastWeekStartsAgainFromToday() {
        // The first habit has this week from today with only today checked. The second habit's
        // seven items, from ten to four days ago, are all checked, and day.getValue(-4) is passed
        // as its date.
        val week = (0..6).map { TaskEntity.TaskItem(it == 0, day.getValue(it)) }.toMutableList()
        val past = (-10..-4).map { TaskEntity.TaskItem(true, day.getValue(it)) }.toMutableList()
        runBlocking(Dispatchers.IO) {
            dao.insertTasks(TaskEntity(0, "早睡打卡", 5, day.getValue(0), week), TaskEntity(2, "吃早饭", 7, day.getValue(-4), past))
        }
        val list = openClockMore()
        waitUntil { list.childCount == 2 }
        // The 5 and 7 passed in appear as the day counts, and only the habit with today checked
        // reads as done.
        assertEquals(listOf("早睡打卡 已坚持5天 已打卡", "吃早饭 已坚持7天 打卡"), (0..1).map { list.row(it) })
        assertFalse(list.getChildAt(0).findViewById<View>(R.id.clock_tv).isEnabled)
        val days = list.getChildAt(1).findViewById<RecyclerView>(R.id.checkDayRv)
        // The old habit's day row shows today to six days ahead, not its stored past dates.
        assertEquals((0..6).map { day[it] }, (0..6).map { days.getChildAt(it).findViewById<TextView>(R.id.textTv).text.toString() })
        list.getChildAt(1).findViewById<View>(R.id.clock_tv).performClick()
        waitUntil { list.row(1) == "吃早饭 已坚持8天 已打卡" }
        val stored = runBlocking(Dispatchers.IO) { dao.getAllTasks() }.single { it.title == "吃早饭" }
        // Checking in adds one day, 7 to 8, and replaces the stored past items with a fresh week
        // from today in which only today is checked.
        assertEquals((0..6).map { TaskEntity.TaskItem(it == 0, day.getValue(it)) }, stored.items)
    }
}
