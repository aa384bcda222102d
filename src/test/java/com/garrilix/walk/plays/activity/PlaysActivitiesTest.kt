/*
 * Builds HbyActivity and RedEnvelopesActivity from explicit intents, with no server, and checks
 * the fragment each one places in R.id.content. The rain screen must load its url extra into the
 * WebView inside hbyWebContainer. The group screen must show its title and finish when its back
 * view is tapped.
 */
package com.garrilix.walk.plays.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.walk.R
import com.garrilix.walk.plays.fragment.HbyFragment
import com.garrilix.walk.plays.fragment.RedEnvelopesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The red-envelope-rain and red-packet group screens, opened by the intents their callers build. */
@RunWith(RobolectricTestRunner::class)
class PlaysActivitiesTest {
    @Test
    fun redEnvelopeRainTaskOpensItsPage() {
        val url = "http://localhost/h5/hby?uid=1"
        // As the home task list opens a task titled 红包雨.
        val intent = Intent(RuntimeEnvironment.getApplication(), HbyActivity::class.java)
        // The url travels as the "url" string extra, and the assertion below compares it,
        // unchanged, with what the WebView last loaded.
        intent.putExtras(Bundle().apply { putString("url", url) })
        val activity = Robolectric.buildActivity(HbyActivity::class.java, intent).setup().get()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content) as HbyFragment
        // The WebView is taken as the container's first child, so the cast fails if another view
        // is added ahead of it.
        val web = fragment.requireView().findViewById<FrameLayout>(R.id.hbyWebContainer).getChildAt(0) as WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun redPacketGroupOpensWithBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RedEnvelopesActivity::class.java)
        val activity = Robolectric.buildActivity(RedEnvelopesActivity::class.java, intent).setup().get()

        val root = (activity.supportFragmentManager.findFragmentById(R.id.content) as RedEnvelopesFragment).requireView()
        assertEquals("红包群", root.findViewById<TextView>(R.id.redEnvelopesTitle).text.toString())
        root.findViewById<View>(R.id.redEnvelopesBack).performClick()
        assertTrue(activity.isFinishing)
    }
}
