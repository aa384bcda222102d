/*
 * Checks the weight management screen under Robolectric by seeding weights in KvStore and
 * recording new weights through the ruler dialog. Before each test the start and current weights
 * are 80 kg and the target is 60 kg. openAndRecord builds the fragment's host from createIntent
 * and calls drag once for each tick count on the header's lastText field. drag presses, moves and
 * releases on the ruler, then confirms and runs the main looper so the page updates before the
 * checks.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.bramelix.xsjb.R
import com.bramelix.xsjb.tool.widget.RulerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.KvStore

@RunWith(RobolectricTestRunner::class)
class ToolWeightManageFragmentTest {
    @Before
    fun startAt80WithTarget60() {
        // Seeds start and current at 80 kg and the target at 60 kg; a test may change a value
        // before opening the page.
        KvStore.putFloat("primaryWeight", 80f)
        KvStore.putFloat("targetWeight", 60f)
        KvStore.putFloat("curWeight", 80f)
    }

    /**
     * Nothing in the app opens this screen: it starts as BaseReplaceFragmentActivity.createIntent
     * builds it. Each of [ticks] is one record: "记录体重", the ruler dragged that many 0.1 kg ticks
     * down (negative: up), "确定".
     */
    private fun openAndRecord(vararg ticks: Int): ToolWeightManageFragment {
        val intent = BaseReplaceFragmentActivity.createIntent(ToolWeightManageFragment(), RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        // single() needs exactly one ToolWeightManageFragment in the host.
        val page = host.supportFragmentManager.fragments.filterIsInstance<ToolWeightManageFragment>().single()
        // Each tick count records one weight, in the order given.
        for (n in ticks) drag(page.mDatabind.includedHeader.lastText, n)
        return page
    }

    /** Opens the weight dialog of field, drags its ruler by ticks and confirms. */
    private fun drag(field: View, ticks: Int) {
        field.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val ruler = dialog.findViewById<RulerView>(R.id.rulerView)
        // One tick is 10 dp rounded to whole pixels; at density 1.0, 100 ticks move 1000 px, and a
        // positive move lowers the weight by 0.1 kg a tick.
        val dx = ticks * Math.round(10 * ruler.resources.displayMetrics.density).toFloat()
        val t = SystemClock.uptimeMillis()
        // All three events share the down time t, with event times one second apart.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, dx, 0f, 0))
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, dx, 0f, 0))
        dialog.findViewById<View>(R.id.okbtn).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun recordMovesCurrentWeightDifferenceAndProgress() {
        // 100 ticks down from 80 kg gives 70.0; 70 − 60 leaves 10.0 to the target, and (80 − 70) *
        // 100 / (80 − 60) = 50.
        val page = openAndRecord(100)
        val header = page.mDatabind.includedHeader
        assertEquals("70.0", header.curWeightText.text.toString())
        assertEquals("10.0", header.diffText.text.toString())
        assertEquals(50f, header.progressView.value)
        // The first row shows a loss of 10.0 from the 80 kg start.
        val row = page.mDatabind.recycler.getChildAt(0)
        assertEquals(listOf("减重", "10.0", "70.0kg"), listOf(R.id.weight_status_tv, R.id.weight_diff_tv,
            R.id.cur_weight_tv).map { row.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun gainAwayFromTargetShowsNoProgressAndTopsTheList() {
        // 100 down then 150 up: 80 → 70 → 85 kg; 85 − 60 = 25.0 to the target, and a weight above
        // the start shows 0 progress.
        val page = openAndRecord(100, -150)
        assertEquals("25.0", page.mDatabind.includedHeader.diffText.text.toString())
        assertEquals(0f, page.mDatabind.includedHeader.progressView.value)
        val rows = page.mDatabind.recycler
        assertEquals(2, rows.childCount)
        // The newest record comes first: a gain of 85 − 80 = 5.0, with the 70.0 kg record below
        // it.
        assertEquals(listOf("增重", "5.0", "85.0kg", "70.0kg"), listOf(R.id.weight_status_tv, R.id.weight_diff_tv,
            R.id.cur_weight_tv).map { rows.getChildAt(0).findViewById<TextView>(it).text.toString() } +
            rows.getChildAt(1).findViewById<TextView>(R.id.cur_weight_tv).text.toString())
        // Kept: the page opened again shows the same list and weights.
        assertEquals(2, openAndRecord().mDatabind.recycler.childCount)
    }

    @Test
    fun noRecordsShowTheEmptyViewAndStartAtTargetGivesNoProgress() {
        // Target equal to the start weight, with no records recorded.
        KvStore.putFloat("targetWeight", 80f)
        val page = openAndRecord()
        assertEquals(View.VISIBLE, page.mDatabind.emptyLayout.visibility)
        assertEquals(View.GONE, page.mDatabind.recycler.visibility)
        assertEquals(0f, page.mDatabind.includedHeader.progressView.value)
        // With current and target both 80, the difference is 0.0.
        assertEquals("0.0", page.mDatabind.includedHeader.diffText.text.toString())
    }

    /** A new target set through its dialog moves the dial and the difference at once. */
    @Test
    fun changedTargetRecomputesProgressAndDifference() {
        // One record first brings the current weight to 70 kg.
        val header = openAndRecord(100).mDatabind.includedHeader
        // 40 ticks up: the target goes from 60 to 64 kg.
        drag(header.senaryText, -40)
        assertEquals("64.0", header.targetWeightText.text.toString())
        // Start 80, target 64, current 70: (16 - 6) * 100 / 16 = 62.5.
        assertEquals(62.5f, header.progressView.value, 0.01f)
        assertEquals("6.0", header.diffText.text.toString())
    }
}
