package com.bramelix.xsjb.tool.ui.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.R
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.tencent.mmkv.MMKV
import com.today.step.lib.TodayStepService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.KvStore
import java.time.LocalDate

/** B3: the sport record page, its goal dialog, and the goal dialog of the settings page. */
@RunWith(RobolectricTestRunner::class)
class ToolSportRecordFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshStore() {
        // KvStore opens its store once a JVM: each test gets a store of its own, with no goal in it.
        KvStore::class.java.getDeclaredField("kv").apply { isAccessible = true }
            .set(null, MMKV.mmkvWithID("MyID", 1, "My-Base-Key"))
    }

    /** Counts today's steps in the step library, starts the main screen and opens 运动记录 of its step page. */
    private fun openRecord(steps: Int): BaseReplaceFragmentActivity {
        TodayStepService.addSteps(app, steps)
        val main = startMainScreen()
        ShadowLooper.idleMainLooper()
        main.findViewById<RecyclerView>(R.id.funRv).getChildAt(2).performClick()
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun BaseReplaceFragmentActivity.goal() =
        listOf(R.id.start_data_tv, R.id.end_data_tv, R.id.progress_tv).joinToString(" ") { findViewById<TextView>(it).text }

    @Test
    fun theGoalPickedShowsWithItsShare() {
        val record = openRecord(3000)
        assertEquals("3000步 8000步 37%", record.goal())
        val found = ArrayList<View>()
        record.window.decorView.findViewsWithText(found, "设置目标", View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val picker = dialog.findViewById<ViewGroup>(R.id.textPickerView).getChildAt(0) as ViewGroup
        picker.getChildAt(9).performClick()
        // A bottom popup spans the screen: its title row is as wide as the page.
        ShadowLooper.idleMainLooper()
        assertEquals(record.window.decorView.width, (dialog.findViewById<View>(R.id.tvConfirm).parent as View).width)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("3000步 10000步 30%", record.goal())
        assertEquals(10000, KvStore.getInt("KEY_DAY_TARGET_STEP"))
    }

    @Test
    fun aDayWithoutStepsKeepsTheOtherDaysUnderTheirDates() {
        val days = app.getSharedPreferences("today_step", 0).edit()
        mapOf(4L to 3000, 2L to 6000, 1L to 9000).forEach { (back, steps) ->
            days.putInt(LocalDate.now().minusDays(back).toString(), steps)
        }
        days.commit()
        val page = openRecord(2000).supportFragmentManager.fragments[0] as ToolSportRecordFragment
        assertEquals(listOf(0, 0, 3000, 0, 6000, 9000, 2000), page.dailySteps.toList())
    }

    @Test
    fun theCaloriesTabShowsTotalAndDailyAverage() {
        val record = openTab(3000, "消耗")
        val ids = listOf(R.id.total_num_tv, R.id.total_num_unit_tv, R.id.total_num_text,
            R.id.average_num_tv, R.id.average_num_unit_tv, R.id.average_num_text)
        assertEquals(listOf("111.9", "千卡", "总消耗", "16.0", "千卡", "日均消耗"), ids.map { record.findViewById<TextView>(it).text.toString() })
    }

    /** The distance tab draws a day of 20000 steps, 12.0 km, with its value over the bar. */
    @Test
    fun theDistanceTabDrawsATwelveKilometreDay() {
        val record = openTab(20000, "距离")
        assertEquals("12.00", record.findViewById<TextView>(R.id.total_num_tv).text.toString())
        val chart = (record.supportFragmentManager.findFragmentByTag("f1") as ToolSportRecordChartFragment).mDatabind.floatChartView
        // Robolectric draws nothing by itself: the chart is drawn as the screen would draw it
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
    }

    /** Opens the record with today's steps and taps its tab named tab. */
    private fun openTab(steps: Int, tab: String): BaseReplaceFragmentActivity {
        val record = openRecord(steps)
        val found = ArrayList<View>()
        record.window.decorView.findViewsWithText(found, tab, View.FIND_VIEWS_WITH_TEXT)
        found.first { (it as TextView).text == tab }.performClick()
        ShadowLooper.idleMainLooper()
        return record
    }

    @Test
    fun theSettingsGoalDialogStoresGoalAndCalories() {
        val intent = BaseReplaceFragmentActivity.createIntent(ToolSettingFragment(), app)
        val settings = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        val target = settings.findViewById<TextView>(R.id.step_target_text)
        (target.parent as View).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("8000", dialog.findViewById<TextView>(R.id.textView7).text.toString())
        dialog.findViewById<SeekBar>(R.id.bubbleSeekbar).progress = 12000
        assertEquals("12000 447", dialog.findViewById<TextView>(R.id.textView7).text.toString() + " " +
            dialog.findViewById<TextView>(R.id.textView9).text)
        dialog.findViewById<View>(R.id.okbtn).performClick()
        assertEquals("12000步", target.text.toString())
        assertEquals(447, KvStore.getInt("KEY_DAY_TARGET_CALORIE"))
    }
}
