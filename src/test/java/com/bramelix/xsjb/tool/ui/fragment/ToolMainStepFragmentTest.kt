/*
 * Tests the steps tab of the main screen, using a Robolectric step-counter sensor and a
 * TodayStepService bound in-process. Setup stores an 8000-step goal, turns phone step counting on,
 * empties the database and wires up the service. walk then starts the main screen and sends two
 * counter readings. It then advances the looper in 5 s jumps until the stub server has received
 * two step uploads. The tests read the count, the goal dial and the remaining steps, check in on a
 * seeded habit and compare the row with the stored progress, and follow the function grid to its
 * screens.
 */
package com.bramelix.xsjb.tool.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.content.ComponentName
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.R
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.today.step.lib.TodayStepService
import com.weldeza.home.health.activity.ToolHuaWeiMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import unnamed.KvStore
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** Today's steps: the main screen's first page, fed by the device's step counter. */
@RunWith(RobolectricTestRunner::class)
class ToolMainStepFragmentTest {
    private val server = StubServer()
    private lateinit var token: String
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Readings sent through the sensor manager shadow reach every listener registered for this
     * sensor.
     */
    private val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
    private val sensors get() = shadowOf(app.getSystemService(SensorManager::class.java))

    @Before
    fun setUp() {
        token = server.startWithUser()
        KvStore.putInt("KEY_DAY_TARGET_STEP", 8000)
        KvStore.putBoolean("手机计步", true)
        // Cleared on a separate thread that is joined, so each test starts with empty tables
        // before the screen opens.
        thread { DatabaseManager.getDatabase().clearAllTables() }.join()
        // The step service as the system runs it: counting the sensor, bound by the page.
        sensors.addSensor(counter)
        val intent = Intent(app, TodayStepService::class.java)
        // The service is created here rather than by the page. Its binder is registered for this
        // intent, so a bindService call with the intent connects to this instance.
        val service = Robolectric.buildService(TodayStepService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, TodayStepService::class.java), service.onBind(intent))
    }

    @After
    fun tearDown() = server.stopAndCancelCalls()

    /** Starts the main screen, walks [steps] steps and lets the page poll; returns the page's view. */
    private fun walk(steps: Int): View {
        val main = Robolectric.buildActivity(ToolHuaWeiMainActivity::class.java).setup().get()
        // Two readings, 100 and then 100 plus [steps]. The tests expect only the difference to
        // count: 100 then 2100 shows 2000.
        for (reading in listOf(100f, 100f + steps)) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(reading)).build())
        }
        val end = System.currentTimeMillis() + 5000
        do {
            Thread.sleep(10)
            // Each round moves the looper clock on 5 s so the page's periodic work runs. The loop
            // stops once the server holds two step records or 5 s of real time pass.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        } while (server.user(token).steps.size < 2 && System.currentTimeMillis() < end)
        return main.supportFragmentManager.fragments.first { it is ToolMainStepFragment }.requireView()
    }

    /** Idles the main looper until [done] holds (at most 5 s). */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun sensorStepsShowInCountAndGoalShareAndAreUploaded() {
        val page = walk(2000)
        assertEquals("2000", page.findViewById<TextView>(R.id.stepText)!!.text.toString())
        // 2000 steps of the 8000-step goal is 25% on the dial.
        assertEquals(25f, page.findViewById<CircularProgressBar>(R.id.progressBar)!!.progress)
        // The last upload carries the count and a second value the page sends with it.
        assertEquals(listOf("2000", "1.2"), server.user(token).steps.last().toList())
    }

    @Test
    fun passingTheGoalFillsTheDialAndLeavesNothingToGo() {
        // Set before walk starts the screen, so the page reads the lower goal.
        KvStore.putInt("KEY_DAY_TARGET_STEP", 1500)
        val page = walk(2000)
        // 2000 steps against a 1500-step goal would be about 133%, but the dial stops at 100 and
        // the remaining count at 0.
        assertEquals(100f, page.findViewById<CircularProgressBar>(R.id.progressBar)!!.progress)
        val left = ArrayList<View>()
        page.findViewsWithText(left, "距离目标还差：0步", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, left.size)
    }

    @Test
    fun habitsAreSeededAndTheCheckInIsStored() {
        val rows = walk(0).findViewById<RecyclerView>(R.id.taskRv)!!
        // Three habits are seeded into the emptied database, and the list is waited for before the
        // tap.
        until { rows.adapter!!.itemCount == 3 }
        assertEquals(3, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.clock_tv)!!.performClick()
        var stored = 0
        val first = { rows.findViewHolderForAdapterPosition(0)!!.itemView }
        until {
            // Each round reads the database on a joined thread. The wait ends once the stored
            // progress sum and the row's day count both reflect the single check-in.
            thread { stored = DatabaseManager.getDatabase().taskDao().getAllTasks().sumOf { it.progress } }.join()
            stored == 1 && first().findViewById<TextView>(R.id.desc_tv)!!.text.toString() == "已坚持1天"
        }
        assertEquals(1, stored)
        assertEquals("已坚持1天", first().findViewById<TextView>(R.id.desc_tv)!!.text.toString())
        assertEquals("已打卡", first().findViewById<TextView>(R.id.clock_tv)!!.text.toString())
    }

    @Test
    fun functionGridOpensItsFourScreens() {
        val grid = walk(0).findViewById<RecyclerView>(R.id.funRv)!!
        assertEquals(listOf("习惯打卡", "健康测算", "运动记录", "定时提醒"), (0..3).map {
            grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.nameTv)!!.text.toString() })
        // Each tap's intent is read straight away, so the four fragment names line up with
        // positions 0 to 3.
        val opened = (0..3).map { position ->
            grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(app).nextStartedActivity.getStringExtra(BaseReplaceFragmentActivity.EXTRA_FRAGMENT)
        }
        assertEquals(listOf(ToolClockMoreFragment::class, ToolScienceTestFragment::class,
            ToolSportRecordFragment::class, ToolTimingAlertFragment::class).map { it.java.name }, opened)
    }

    /** With "手机计步" switched off the step polling ends, but a later check-in is still stored. */
    @Test
    fun checkInStillWorksAfterStepCountingIsSwitchedOff() {
        val rows = walk(0).findViewById<RecyclerView>(R.id.taskRv)!!
        until { rows.adapter!!.itemCount == 3 }
        // As the settings screen's switch stores it; the page's next poll, 5 s on, sees it.
        KvStore.putBoolean("手机计步", false)
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        // The check-in comes after the poll that saw the switch off, so it checks that storing
        // does not rely on step polling.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.clock_tv)!!.performClick()
        var stored = 0
        val clock = { rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.clock_tv)!! }
        until {
            thread { stored = DatabaseManager.getDatabase().taskDao().getAllTasks().sumOf { it.progress } }.join()
            stored == 1 && clock().text.toString() == "已打卡"
        }
        assertEquals(1, stored)
        assertEquals("已打卡", clock().text.toString())
    }
}
