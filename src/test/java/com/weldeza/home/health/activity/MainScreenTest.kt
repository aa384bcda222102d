/*
 * Exercises ToolHuaWeiMainActivity's pager and bottom bar, which must stay in step however a tab
 * is chosen: a tap on the bar, a ToolHomeTabBean posted on the default EventBus, or a value set on
 * the shared event view model's selectedTab. It also checks the colours of the tab icons and which
 * fourth page is built for the reported manufacturer. The first four fragments of
 * supportFragmentManager are read as the four pages in tab order.
 */
package com.weldeza.home.health.activity

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.bramelix.xsjb.tool.ui.fragment.ToolMainEvaluateFragment
import com.bramelix.xsjb.tool.ui.fragment.ToolMainStepFragment
import com.bramelix.xsjb.tool.ui.fragment.ToolMainUserFragment
import com.bramelix.xsjb.tool.ui.fragment.ToolNewUserFragment
import com.bramelix.xsjb.tool.ui.fragment.ToolScienceTestFragment
import com.garrilix.common.app.getEventViewModel
import com.garrilix.common.bean.ltjb.ToolHomeTabBean
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldeza.home.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /** Starts the main screen; returns it with its pager and bottom bar. */
    private fun start(): Triple<ToolHuaWeiMainActivity, ViewPager2, BottomNavigationView> {
        val main = Robolectric.buildActivity(ToolHuaWeiMainActivity::class.java).setup().get()
        return Triple(main, main.findViewById(R.id.viewPager)!!, main.findViewById(R.id.bottomNavigation)!!)
    }

    @Test
    fun bottomBarTapShowsItsPage() {
        val (main, pager, bar) = start()
        main.findViewById<android.view.View>(R.id.navigation_third)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, pager.currentItem)
        assertEquals(R.id.navigation_third, bar.selectedItemId)
        // Only one of the first four fragments may be resumed; single throws if none or several
        // are, so paging must leave the other pages below RESUMED.
        val resumed = main.supportFragmentManager.fragments.take(4).single { it.lifecycle.currentState == Lifecycle.State.RESUMED }
        assertEquals(ToolScienceTestFragment::class, resumed::class)
    }

    @Test
    fun eachTabHasAnIconAndTheSelectedOneLooksApart() {
        val main = start().first
        val colors = listOf(R.id.navigation_main, R.id.navigation_second, R.id.navigation_third, R.id.navigation_four).map {
            // Each icon's current drawable must be a GradientDrawable, and the default colour of
            // its colour list is taken as how that tab looks.
            val icon = main.findViewById<View>(it)!!.findViewById<ImageView>(MaterialR.id.navigation_bar_item_icon_view)!!
            (icon.drawable.current as GradientDrawable).color!!.defaultColor
        }
        // The first tab is selected; the other three look alike.
        assertNotEquals(colors[0], colors[1])
        // The three unselected colours collapse to one entry in the set, so a size of 1 means all
        // three match.
        assertEquals(1, colors.drop(1).toSet().size)
    }

    @Test
    fun tabEventMovesPagerAndBarAndIgnoresUnknownTabs() {
        val (_, pager, bar) = start()
        EventBus.getDefault().post(ToolHomeTabBean(1))
        ShadowLooper.idleMainLooper()
        assertEquals(1, pager.currentItem)
        assertEquals(R.id.navigation_second, bar.selectedItemId)
        // Index 4 is past the last of the four tabs, so the pager and the bar must both stay on
        // tab 1.
        EventBus.getDefault().post(ToolHomeTabBean(4))
        ShadowLooper.idleMainLooper()
        assertEquals(1, pager.currentItem)
        assertEquals(R.id.navigation_second, bar.selectedItemId)
    }

    @Test
    fun selectedTabMovesPagerAndBarAndIsNotReplayedToALaterMainScreen() {
        val (_, pager, bar) = start()
        getEventViewModel().selectedTab().value = 3
        ShadowLooper.idleMainLooper()
        assertEquals(3, pager.currentItem)
        assertEquals(R.id.navigation_four, bar.selectedItemId)
        // A second main screen, built after the value was set to 3, must still open on page 0, so
        // the earlier selection is not delivered to the new activity.
        assertEquals(0, start().second.currentItem)
    }

    @Test
    fun huaweiBuildShowsTheNewUserPage() {
        val pages = listOf(ToolMainStepFragment::class, ToolMainEvaluateFragment::class, ToolScienceTestFragment::class)
        assertEquals(pages + ToolMainUserFragment::class,
            start().first.supportFragmentManager.fragments.take(4).map { it::class })
        ShadowBuild.setManufacturer("HUAWEI")
        assertEquals(pages + ToolNewUserFragment::class,
            start().first.supportFragmentManager.fragments.take(4).map { it::class })
    }
}
