/*
 * Drives the music player screen with Robolectric's media player shadow, which is told that the
 * track at url lasts one minute. Each test opens the screen with that track and picks keep-time
 * modes in the dialog that the timing button or icon opens. It then moves the main looper's clock
 * on by minutes to check when playback stops. The countdown timer and the play mode live on the
 * fragment's companion and outlive a test, so setup cancels the timer and resets the mode first.
 * GlobalMusicPlayer.instance is likewise shared between tests.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentMusicPlayBinding
import com.bramelix.xsjb.tool.player.GlobalMusicPlayer
import com.bramelix.xsjb.tool.player.MusicData
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import me.simple.picker.widget.TextPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ToolMusicPlayFragmentTest {
    /**
     * Its length comes only from the MediaInfo registered for it here.
     */
    private val url = "http://localhost/music/rain.mp3"

    @Before
    fun oneMinuteTrackAndNoKeepTime() {
        ToolMusicPlayFragment.countDownTimer?.cancel()
        ToolMusicPlayFragment.playMode = ToolMusicPlayFragment.Companion.MusicPlayMode.Default
        // 60,000 ms with no preparation delay. A test may register a longer length for the same
        // source afterwards.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
    }

    /**
     * Nothing in the app opens this screen: it starts with a track as BaseReplaceFragmentActivity.createIntent
     * builds it. Each of [modes] is then picked in the keep-time dialog (0 once, 1 loop, 2 30 minutes ...).
     */
    private fun openAndKeep(vararg modes: Int): ToolFragmentMusicPlayBinding {
        val page = ToolMusicPlayFragment().apply { arguments = bundleOf("MusicData" to MusicData("雨声", url, "")) }
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            BaseReplaceFragmentActivity.createIntent(page, RuntimeEnvironment.getApplication())).setup().get()
        ShadowLooper.idleMainLooper()
        // There must be exactly one player fragment; single throws otherwise.
        val b = host.supportFragmentManager.fragments.filterIsInstance<ToolMusicPlayFragment>().single().mDatabind
        for (mode in modes) {
            (if (b.timingIcon.visibility == View.VISIBLE) b.timingIcon else b.setTimingButton).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            (dialog.findViewById<TextPickerView>(R.id.musicTimeTpv).getChildAt(0) as ViewGroup).getChildAt(mode).performClick()
            dialog.findViewById<View>(R.id.tvConfirm).performClick()
            ShadowLooper.idleMainLooper()
        }
        return b
    }

    @Test
    fun playsPausesAndStopsWhenTheKeepTimeEnds() {
        val b = openAndKeep(2)
        assertEquals("雨声", b.musicNameTv.text.toString())
        assertTrue(GlobalMusicPlayer.instance.isPlaying())
        // The remaining time shows in whole seconds, cut down (the first tick comes a few ms late).
        assertTrue(b.progressTv.text.toString() in setOf("30:00", "29:59"))
        // While playing, the keep time sits below the stop button, not over it.
        assertTrue(b.stopButton.bottom > 0 && b.setTimingButton.top >= b.stopButton.bottom)
        b.stopButton.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(GlobalMusicPlayer.instance.isPlaying())
        assertEquals(View.VISIBLE, b.playButton.visibility)
        b.playButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, b.stopButton.visibility)
        // The one-minute track plays again and again until the keep time ends.
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES)
        assertTrue(b.progressTv.text.toString() in setOf("20:00", "19:59"))
        assertTrue(GlobalMusicPlayer.instance.isPlaying())
        // Twenty more minutes reach the 30-minute keep time. Playback stops, and the play button
        // and timing icon come back.
        ShadowLooper.idleMainLooper(20, TimeUnit.MINUTES)
        assertFalse(GlobalMusicPlayer.instance.isPlaying())
        assertEquals(View.VISIBLE, b.playButton.visibility)
        assertEquals(View.VISIBLE, b.timingIcon.visibility)
    }

    @Test
    fun loopPickedOverAKeepTimeCancelsItsStop() {
        // A 20-minute track here: it loops once by 31 minutes (the player shadow slows down with each loop).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(20 * 60_000, 0))
        // Mode 2 (30 minutes) is picked first, then mode 1 (loop). By 31 minutes the replaced keep
        // time would already have stopped playback.
        val b = openAndKeep(2, 1)
        ShadowLooper.idleMainLooper(31, TimeUnit.MINUTES)
        assertTrue(GlobalMusicPlayer.instance.isPlaying())
        assertEquals("循环播放", b.progressTv.text.toString())
        assertEquals(View.VISIBLE, b.setTimingButton.visibility)
    }

    @Test
    fun playOnceStopsAtTheTrackEnd() {
        val b = openAndKeep(0)
        assertEquals("播放一次", b.progressTv.text.toString())
        // One second past the end of the 60 s track, play once must have stopped.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertFalse(GlobalMusicPlayer.instance.isPlaying())
        assertEquals(View.VISIBLE, b.playButton.visibility)
        assertEquals(View.VISIBLE, b.timingIcon.visibility)
    }
}
