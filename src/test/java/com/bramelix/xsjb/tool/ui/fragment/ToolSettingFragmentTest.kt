/*
 * Checks two paths out of the settings screens under Robolectric: the step notification switch
 * reached from the user page's 设置 row, and the confirm dialog on the about-us page. Before each
 * test the stub server starts with a user, the switch flag is set to true and the guide flag to
 * false; after each test the server stops and the guide flag is set back to true. started() builds
 * an activity from the next started intent, which takes that intent off the list.
 */
package com.bramelix.xsjb.tool.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.R
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldeza.home.health.activity.HomeSplashActivity
import com.weldeza.home.health.activity.ToolGuideActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

@RunWith(RobolectricTestRunner::class)
class ToolSettingFragmentTest {
    private val server = StubServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        server.startWithUser()
        // Seeded as on, so the single click in the test turns it off.
        KvStore.putBoolean("显示通知栏步数", true)
        // False here, true again in tearDown.
        KvStore.putBoolean("KEY_SHOW_GUIDE", false)
    }

    @After
    fun tearDown() {
        server.stopAndCancelCalls()
        // Back to a first start, as the other start tests expect.
        KvStore.putBoolean("KEY_SHOW_GUIDE", true)
    }

    /** Builds the screen that the last tap started. */
    private fun started() = shadowOf(app).nextStartedActivity.let {
        // Builds whatever class the intent names; the `!!` fails if the intent has no component.
        Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<android.app.Activity>, it).setup().get()
    }

    @Test
    fun stepBarSwitchOfTheUserPagesSettingsIsStored() {
        val main = startMainScreen()
        // Selects the tab through the navigation view rather than a click.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_four
        val list = main.findViewById<RecyclerView>(R.id.rvWalkUser)
        val rows = ArrayList<View>()
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 s until a view containing the text 设置 appears; findViewsWithText
        // appends to rows, and the first match ends the loop.
        while (rows.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
            list.findViewsWithText(rows, "设置", View.FIND_VIEWS_WITH_TEXT)
        }
        // single() fails on no match or more than one; the loop climbs from the matched text view
        // to the list's direct child, the row itself.
        var row = rows.single()
        while (row.parent !== list) row = row.parent as View
        row.performClick()
        val settings = started() as BaseReplaceFragmentActivity
        val switch = settings.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.step_notification_switch)
        switch.performClick()
        // The switch started checked, so one click unchecks it and stores false; the default true
        // in getBoolean shows that the false was written.
        assertFalse(switch.isChecked)
        assertFalse(KvStore.getBoolean("显示通知栏步数", true))
    }

    @Test
    fun revokingConsentReturnsToTheSplashWhichShowsTheGuide() {
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            BaseReplaceFragmentActivity.createIntent(ToolAboutUsFragment(), app)).setup().get()
            .findViewById<View>(R.id.chehui_left_name).let { it.parent as View }.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // The first started activity is built, and it must be the splash screen.
        assertEquals(HomeSplashActivity::class.java, started().javaClass)
        // Building the splash starts the guide next, read as the following started intent.
        assertEquals(ToolGuideActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
