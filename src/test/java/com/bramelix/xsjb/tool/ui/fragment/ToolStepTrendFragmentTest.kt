package com.bramelix.xsjb.tool.ui.fragment

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.R
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.DateFormatUtils

/** B2: the step trend shows the step library's stored days that the step page passed on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ToolStepTrendFragmentTest {
    private fun day(ago: Int, pattern: String): String =
        DateFormatUtils.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -ago) }.time, pattern)

    /**
     * Stores the step library's day records (days ago to steps), starts the main screen, whose step
     * page reads them from the bound step service, then opens the trend as the user page does; gives
     * the rows ("date steps kcal km") and the totals (steps, kcal, km).
     */
    private fun trend(days: Map<Int, Int>): Pair<List<String>, List<String>> {
        val app = RuntimeEnvironment.getApplication()
        val store = app.getSharedPreferences("today_step", Context.MODE_PRIVATE).edit()
        days.forEach { (ago, steps) -> store.putInt(day(ago, "yyyy-MM-dd"), steps) }
        store.commit()
        startMainScreen()
        ShadowLooper.idleMainLooper()
        val intent = BaseReplaceFragmentActivity.createIntent(ToolStepTrendFragment(), app)
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        val list = host.findViewById<RecyclerView>(R.id.rvStepTrend)
        val ids = listOf(R.id.tvTrendDate, R.id.tvTrendStepNum, R.id.tvTrendCalorie, R.id.tvTrendDistance)
        val rows = (0 until list.childCount).map { i ->
            ids.joinToString(" ") { list.getChildAt(i).findViewById<TextView>(it).text }
        }
        val b = (host.supportFragmentManager.fragments[0] as ToolStepTrendFragment).mDatabind
        return rows to listOf(b.stepCountText, b.stepUnitText, b.stepTrendText).map { it.text.toString() }
    }

    @Test
    fun sevenStoredDaysShowOldestFirstWithTheirTotals() {
        val (rows, totals) = trend((0..6).associateWith { (7 - it) * 1000 })
        val kcal = listOf(37, 74, 111, 149, 186, 223, 261)
        assertEquals((0..6).map { "${day(6 - it, "MM.dd")} ${(it + 1) * 1000} ${kcal[it]} ${"%.2f".format(0.6 * (it + 1))}" }, rows)
        assertEquals(listOf("28000", "1044", "16.80"), totals)
    }

    @Test
    fun missingDaysLeaveTheFirstRowsEmpty() {
        val (rows, totals) = trend(mapOf(0 to 4000, 3 to 2000))
        // The step library lists every day from the oldest stored one: the days between count 0.
        assertEquals(List(3) { "00.00 0 0 0.00" } + listOf("${day(3, "MM.dd")} 2000 74 1.20", "${day(2, "MM.dd")} 0 0 0.00",
            "${day(1, "MM.dd")} 0 0 0.00", "${day(0, "MM.dd")} 4000 149 2.40"), rows)
        assertEquals(listOf("6000", "223", "3.60"), totals)
    }

    @Test
    fun onlyTheNewestSevenDaysCount() {
        val (rows, totals) = trend((0..8).associateWith { 1000 })
        assertEquals((6 downTo 0).map { "${day(it, "MM.dd")} 1000 37 0.60" }, rows)
        assertEquals(listOf("7000", "261", "4.20"), totals)
    }
}
