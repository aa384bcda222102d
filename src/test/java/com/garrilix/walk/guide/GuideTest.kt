package com.garrilix.walk.guide

import android.view.View
import android.widget.TextView
import com.binioter.guideview.GuideBuilder
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.startHome
import com.garrilix.walk.home.view.component.ComponentTxGuide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GuideTest {

    @Test
    fun theWithdrawGuideNamesTheLevelsOnlyInLevelMode() {
        val home = startHome()
        val target = home.findViewById<View>(R.id.home_tab_layout)
        var shown = false
        val texts = listOf(0, 1).map { mode ->
            val guide = GuideBuilder().setTargetView(target).addComponent(GuideUnlockWithdraw(target, mode, 5))
                .setOnVisibilityChangedListener(object : EmptyGuideListener() {
                    override fun onShown() {
                        shown = true
                    }
                }).createGuide()
            guide.show(home)
            val text = home.window.decorView.findViewById<TextView>(R.id.tv_guide_content).text.toString()
            guide.dismiss()
            text
        }
        assertEquals(listOf("玩5关解锁提现资格", "完成任务即可解锁提现"), texts)
        assertTrue(shown)
    }

    @Test
    fun tappingTheWithdrawItemCopyRunsTheCallback() {
        val home = startHome()
        val target = home.findViewById<View>(R.id.home_tab_layout)
        var tapped = 0
        val component = ComponentTxGuide(target, 0, 1).apply { callback = { tapped++ } }
        GuideBuilder().setTargetView(target).addComponent(component).createGuide().show(home)
        ShadowLooper.idleMainLooper()
        home.window.decorView.findViewById<View>(R.id.atmTxIv).performClick()
        assertEquals(1, tapped)
    }
}
