/*
 * Checks the fourth tab of the main screen. It sums stored daily step records into one total, and
 * its tool list opens the service page in the web view. The test stores ten days of 1000 steps,
 * opens the tab and reads the total. It then waits for the tool rows, taps the sixth row and
 * checks the started intent's class and url.
 */
package com.bramelix.xsjb.tool.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.R
import com.garrilix.common.network.startWithUser
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.server.stub.StubServer
import com.google.gson.Gson
import com.today.step.lib.TodayStepData
import com.weldeza.home.health.activity.ToolHuaWeiMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.KvStore

/** The main screen's "me" page of the other builds. */
@RunWith(RobolectricTestRunner::class)
class ToolMainUserFragmentTest {
    private val server = StubServer()

    @After
    fun stopServer() = server.stopAndCancelCalls()

    @Test
    fun pageSumsSevenDaysOfStepsAndOpensTheServersServicePage() {
        // The signed-in user's id, which the service page url carries as uid.
        val id = server.user(server.startWithUser()).id
        // Ten records of 1000 steps each; the page must show 7000, so only seven of them count.
        KvStore.putString("KEY_DAY_INFO_STEP_LIST", Gson().toJson(List(10) { TodayStepData("day$it", 1000) }))
        val main = Robolectric.buildActivity(ToolHuaWeiMainActivity::class.java).setup()
        main.get().findViewById<View>(com.weldeza.home.R.id.navigation_four)!!.performClick()
        ShadowLooper.idleMainLooper()
        val page = main.get().supportFragmentManager.fragments.first { it is ToolMainUserFragment }.requireView()
        assertEquals("7000", page.findViewById<TextView>(R.id.userStepText)!!.text.toString())
        val tools = page.findViewById<RecyclerView>(R.id.rvWalkUser)!!
        val end = System.currentTimeMillis() + 5000
        // Idles until at least eight tool rows are laid out, because the rows appear only after
        // later looper work.
        while (tools.childCount < 8 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        tools.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Destroyed before the asserts; the intent has already been taken from the shadow
        // application.
        main.destroy()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("${server.baseUrl()}/h5/service?uid=$id", web.getStringExtra("Url"))
    }
}
