/*
 * Opens the medal list from the fourth tab's medal entry against the stub server and checks what
 * it shows. The screen is built from the intent the entry's tap starts. The test waits for the
 * medal count and reads the user name stored at sign-in. It then goes through both ViewPager2
 * pages, reading each row's date line and waiting for each page's first picture to load as a
 * bitmap.
 */
package com.bramelix.xsjb.tool.ui.fragment

import com.garrilix.common.network.stopAndCancelCalls
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bramelix.xsjb.R
import com.garrilix.common.network.startWithUser
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.server.stub.StubServer
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.KvStore

/** B14: the medal list, opened from the user page's medal entry. */
@RunWith(RobolectricTestRunner::class)
class ToolMedalListFragmentTest {
    private val server = StubServer()

    @Before
    fun signIn() {
        server.startWithUser()
        // The nickname as sign-in stores it.
        KvStore.putString("USER_NAME", "小明")
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()


    @Test
    fun wonAndNotWonMedalsShowOnTheirPages() {
        val app = RuntimeEnvironment.getApplication()
        val main = startMainScreen()
        main.findViewById<View>(com.weldeza.home.R.id.navigation_four)!!.performClick()
        (main.findViewById<View>(R.id.textView20)!!.parent as View).performClick()
        // The tap on textView20's parent row only records an intent, and the medal screen is built
        // from it here.
        val medals = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()
        val pager = medals.findViewById<ViewPager2>(R.id.vpMedal)!!
        // Waits until the count reads exactly 1, so an earlier placeholder value is never taken.
        assertEquals("1", waitFor { medals.findViewById<TextView>(R.id.tvMedalCount)!!.text.takeIf { it == "1" } })
        assertEquals("小明", medals.findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        // The sign-up medal is won today; the other three (flag "0") are not.
        val pages = (0..1).map { page ->
            pager.setCurrentItem(page, false)
            // Each page is a fragment tagged "f" plus its position. setCurrentItem without smooth
            // scrolling lets that fragment be created before its rows are read.
            val rows = waitFor { medals.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
                .findViewById<RecyclerView>(R.id.rv_medal_detail)!!.takeIf { it.childCount > 0 } }
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvToolMedalDate)!!.text }
        }
        // A won medal's date line wraps today's date. Page 0 lists the won medals and page 1 the
        // rest.
        assertEquals(listOf("-${LocalDate.now()}获得-"), pages[0])
        assertEquals(List(3) { "-暂未获得-" }, pages[1])
        // The server's pictures of a won medal (page 0) and one not won (page 1) arrive.
        for (page in 0..1) {
            val rows = medals.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
                .findViewById<RecyclerView>(R.id.rv_medal_detail)!!
            // The wait ends only once the first row's picture is a BitmapDrawable, that is, once
            // the server's image has been decoded.
            waitFor { rows.getChildAt(0).findViewById<ImageView>(R.id.ivToolMedalPicUser)!!.drawable as BitmapDrawable }
        }
    }
}
