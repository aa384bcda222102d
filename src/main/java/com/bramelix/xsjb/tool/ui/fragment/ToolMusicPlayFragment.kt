/*
 * Shows a full-screen music player page that drives the process-wide GlobalMusicPlayer and lets
 * the user pick a play mode: once, loop, or a 30, 60 or 90 minute timer. State that must outlive
 * the page lives in the companion object: the current track, the chosen mode, the countdown timer
 * and three callback slots. The companion's init block wires the player's state events once.
 * initView fills the callback slots with closures that write into this page's binding and view
 * model, and onDestroy empties them. Picking a mode in the dialog sets playMode, refreshes the
 * label and hands a millisecond value to startCountDownTimer.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.os.Bundle
import android.view.View
import com.hjq.bar.OnTitleBarListener
import com.garrilix.common.utils.CountDownTimer
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.ToolFragmentMusicPlayBinding
import com.bramelix.xsjb.tool.player.GlobalMusicPlayer
import com.bramelix.xsjb.tool.player.MusicData
import com.bramelix.xsjb.tool.ui.dialog.SelectMusicKeepTimeDialog
import com.bramelix.xsjb.tool.viewmodel.ToolMusicPlayViewModel
import unnamed.GlideImageLoader2
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper

class ToolMusicPlayFragment : BaseDbFragment<ToolMusicPlayViewModel, ToolFragmentMusicPlayBinding>() {
    override fun layoutId(): Int {
        return R.layout.tool_fragment_music_play
    }

    /**
     * Clears the three companion callbacks and swaps the progress listener for an empty one,
     * because each closure set in initView captures mDatabind while the player and timer outlive
     * this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        playerStateListener=null
        timerDataListener=null
        timerStateListener=null
        GlobalMusicPlayer.instance.setProgressListener { }
    }

    companion object {

        /**
         * Track that is played again when the player reports state 7 in a timed mode; set from the
         * fragment arguments in initView.
         */
        var currentMusicData: MusicData? = null
        /**
         * Shared across fragment instances, so a mode picked earlier is still shown when the page
         * is opened again; the state listener and the timer's onFinish reset it to Default.
         */
        var playMode: MusicPlayMode = MusicPlayMode.Default

        /**
         * Runs once, when the companion is first initialised, so the player is set up and its
         * state listener registered only once per process, however many pages open.
         */
        init {

            GlobalMusicPlayer.instance.initPlayer()
            GlobalMusicPlayer.instance.setStateListener { state ->
                when (state) {
                    // For PlayOnce, Loop and Default nothing is replayed, and PlayOnce falls back
                    // to Default; only the timed modes start currentMusicData again, so playback
                    // goes on until the countdown ends.
                    7 -> {
                        if (playMode == MusicPlayMode.PlayOnce
                            || playMode == MusicPlayMode.Loop
                            || playMode == MusicPlayMode.Default
                        ) {
                            if (playMode == MusicPlayMode.PlayOnce) {
                                playMode = MusicPlayMode.Default
                            }
                        } else {
                           currentMusicData?.let {
                               GlobalMusicPlayer.instance.play(it)
                           }
                        }
                    }
                    // Every state 4 is answered by resuming playback.
                    4 -> {
                        GlobalMusicPlayer.instance.resume()
                    }
                }

                // Every state, whether handled above or not, is then forwarded to whichever page
                // currently fills playerStateListener.
                playerStateListener?.invoke(state)
            }

        }

        /**
         * Order and texts of the options passed to the mode dialog; its callback maps the chosen
         * text back to a mode by comparing with these same values, so Default is never offered.
         */
        val modeNames =
            arrayOf(
                MusicPlayMode.PlayOnce.value,
                MusicPlayMode.Loop.value,
                MusicPlayMode.Play30Min.value,
                MusicPlayMode.Play60Min.value,
                MusicPlayMode.Play90Min.value
            )


        var playerStateListener: ((Int) -> Unit)? = null

        //播放模式-------------------------------
        enum class MusicPlayMode(val value: String) {
            Default("默认"),
            PlayOnce("播放一次"),
            Loop("循环播放"),
            Play30Min("30分钟"),
            Play60Min("60分钟"),
            Play90Min("90分钟"),

        }


        /**
         * 正数：倒计时
         * 负数：循环播放
         * 0：清空定时
         */
        fun startCountDownTimer(countDownTimerMilli: Long, countDownInterval: Long = 1000) {
            // Any running countdown is cancelled first, so a new call replaces the timer rather
            // than running two. For example 1,800,000 starts a fresh 30 minute countdown, -1 turns
            // looping on, and 0 turns looping off and leaves no timer.
            countDownTimer?.cancel()
            countDownTimer = null
            if (countDownTimerMilli > 0) {
                GlobalMusicPlayer.instance.setLooping(false)
                //倒计时
                countDownTimer = CountDownTimer(countDownTimerMilli, countDownInterval).apply {
                    onTick { millisUntilFinished, currentPosition ->
                        timerDataListener?.invoke(millisUntilFinished,currentPosition)
                    }
                    // On finish, state 1 pauses the player, and both 1 and 2 put the mode back to
                    // Default before the page is told.
                    onFinish { state ->
                        when (state) {
                            1 -> {
                                GlobalMusicPlayer.instance.pause()
                                playMode = MusicPlayMode.Default
                            }
                            2 -> {
                                playMode = MusicPlayMode.Default
                            }
                        }
                       timerStateListener?.invoke(state)
                    }
                }
                countDownTimer?.start()
            } else if (countDownTimerMilli < 0) {
                GlobalMusicPlayer.instance.setLooping(true)
            } else {
                GlobalMusicPlayer.instance.setLooping(false)
            }
            // Whichever branch ran, playback is resumed afterwards.
            GlobalMusicPlayer.instance.resume()
        }

        var timerDataListener: ((Long, Long) -> Unit)? = null
        var timerStateListener: ((Int)->Unit)?=null

        /**
         * At most one timer exists at a time; only startCountDownTimer creates or replaces it.
         */
        var countDownTimer: CountDownTimer? = null
    }

    /**
     * Track read from the fragment arguments; it is also copied into the companion and the view
     * model.
     */
    private var musicData: MusicData? = null
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setProxyClick(ProxyClick())
        mDatabind.setViewModel(mViewModel)
        activity?.let {
            StatusBarHelper.setTranslucent(it)
            // Sizes the placeholder view to the status bar height so the content below clears the
            // translucent status bar.
            ViewHeightHelper.setViewHeight(mDatabind.flTranslucent, (StatusBarHelper.statusBarHeight(it)))
        }

        arguments?.let {
            // When the fragment has no arguments, this block is skipped and the companion keeps
            // the track set by an earlier page; with arguments but no such key, all three receive
            // null.
            musicData = it.getSerializable("MusicData") as MusicData?
            mViewModel.currentMusic.value = musicData
            currentMusicData = musicData
        }
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                activity?.finish()
            }

            override fun onTitleClick(v: View?) {
            }

            override fun onRightClick(v: View?) {
            }
        })
        GlobalMusicPlayer.instance.apply {
            setProgressListener {
                mDatabind.musicProgressView.progress = it
            }
            // On state 3 the cover image and current track are refreshed; on every state the
            // loading flag, mode label and playing flag are recomputed from playMode and
            // isPlaying().
            playerStateListener={ state ->
                when (state) {
                    3 -> {
                        currentMusic?.let { currentMusicData ->
                            mDatabind.viewModel?.currentMusic?.value = currentMusicData
                            GlideImageLoader2.loadImage(mActivity, currentMusicData.imageUrl, mDatabind.musicIv)
                        }
                    }
                }
                mDatabind.viewModel?.loading?.value = playMode != MusicPlayMode.Default
                //非默认模式的时候，展示计时或循环状态
                if (playMode != MusicPlayMode.Default) {
                    mDatabind.viewModel?.progressText?.value = playMode.value
                }
                mDatabind.viewModel?.isPlaying?.value = isPlaying()
            }
            // Starts the companion's current track each time the view is built.
            currentMusicData?.let { playMusicData ->
                play(playMusicData)
            }
            // Shows whatever track currentMusic holds right away, without waiting for a state
            // event.
            currentMusic?.let { currentMusicData ->
                mDatabind.viewModel?.currentMusic?.value = currentMusicData
                GlideImageLoader2.loadImage(mActivity, currentMusicData.imageUrl, mDatabind.musicIv)
            }
            mDatabind.viewModel?.isPlaying?.value = isPlaying()
        }
        mDatabind.viewModel?.loading?.value = false

        //非默认模式的时候，展示计时或循环状态
        if (playMode != MusicPlayMode.Default) {
            mDatabind.viewModel?.loading?.value = true
            mDatabind.viewModel?.progressText?.value = playMode.value
        }

        // These closures route timer events into this page; onDestroy clears them again.
        timerStateListener ={ state ->
            onUpdateTimerState(state)
        }
        timerDataListener ={ millisUntilFinished, currentPosition ->
            onUpdateTimerData(millisUntilFinished,currentPosition)
        }

    }

    override fun initData() {

    }


    private fun onUpdateTimerState(state: Int) {
        mDatabind.viewModel?.loading?.value = playMode != MusicPlayMode.Default
        if (playMode != MusicPlayMode.Default) {
            mDatabind.viewModel?.progressText?.value = playMode.value
        }

    }

    /**
     * Turns the gap between the two values into mm:ss. For example, 125,000 ms left gives 125 s,
     * which is 2 min 5 s and is shown as "02:05". Minutes are not capped, so a full 90 minute
     * timer shows "90:00".
     */
    private fun onUpdateTimerData(
        millisUntilFinished: Long,
        currentPosition: Long
    ) {

        //剩余时长
        val last = millisUntilFinished - currentPosition
        val second: Long = last / 1000
        val minuteLong: Long = second / 60
        val secondLong: Long = second % 60
        val minuteString = if (minuteLong < 10) "0${minuteLong}" else "${minuteLong}"
        val secondString: String = if (secondLong < 10) "0${secondLong}" else "${secondLong}"
        val time: String = "${minuteString}:${secondString}"
        mDatabind.viewModel?.progressText?.value = time

    }

    inner class ProxyClick {
        fun toSetTiming() {

            // Any text not matching one of the listed values falls back to Default.
            val popupView = XPopup.Builder(mActivity)
                .asCustom(SelectMusicKeepTimeDialog(mActivity, modeNames, confirmCallback = { select: String ->
                    playMode = if (select == MusicPlayMode.PlayOnce.value) {
                        MusicPlayMode.PlayOnce
                    } else if (select == MusicPlayMode.Loop.value) {
                        MusicPlayMode.Loop
                    } else if (select == MusicPlayMode.Play30Min.value) {
                        MusicPlayMode.Play30Min
                    } else if (select == MusicPlayMode.Play60Min.value) {
                        MusicPlayMode.Play60Min
                    } else if (select == MusicPlayMode.Play90Min.value) {
                        MusicPlayMode.Play90Min
                    } else {
                        MusicPlayMode.Default
                    }

                    mDatabind.viewModel?.loading?.value = playMode != MusicPlayMode.Default
                    //非默认模式的时候，展示计时或循环状态
                    if (playMode != MusicPlayMode.Default) {
                        mDatabind.viewModel?.progressText?.value = playMode.value
                    }

                    val countDownTimeMilli: Long? = when (playMode) {
                        MusicPlayMode.Play30Min -> {
                            30 * 60 * 1000L
                        }
                        MusicPlayMode.Play60Min -> {
                            60 * 60 * 1000L
                        }
                        MusicPlayMode.Play90Min -> {
                            90 * 60 * 1000L
                        }
                        MusicPlayMode.Loop -> {
                            -1
                        }
                        else -> {
                            0L
                        }
                    }
                    countDownTimeMilli?.let {
                        startCountDownTimer(it)
                    }
                }))

            popupView?.show()
        }

        /**
         * Pausing leaves the countdown timer running; only startCountDownTimer cancels it.
         */
        fun stopMusic() {
            GlobalMusicPlayer.instance.pause()

        }

        fun playMusic() {
            GlobalMusicPlayer.instance.resume()
        }


    }


}
