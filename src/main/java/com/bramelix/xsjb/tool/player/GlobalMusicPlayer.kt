/*
 * Wraps one shared MediaPlayer in a process-wide singleton driven by integer states. initPlayer
 * must run first; play resets the player and starts asynchronous preparation, onPrepared marks it
 * ready, and resume then starts playback. Each transition updates playState and reports it to the
 * state listener. While playing, a background executor polls the position every millisecond and
 * posts a percentage to the progress listener on the main thread.
 */
package com.bramelix.xsjb.tool.player

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * 使用：
1.播放，请先初始化GlobalMusicPlayer.initPlayer()
2.GlobalMusicPlayer.play()播放音乐
 */
object GlobalMusicPlayer : MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener,
    MediaPlayer.OnBufferingUpdateListener {

    /** The one player, as its callers name it. */
    val instance: GlobalMusicPlayer get() = this

    private var initialized = false

    private var mediaPlayer: MediaPlayer? = null//播放器

    private val mainHandler = Handler(Looper.getMainLooper())//主线程
    private val progressNotifier = ProgressNotifier()

    var currentMusic: MusicData? = null//当前播放的音乐
        private set
    /**
     * Defaults to a no-op, while progressListener defaults to null. That matters because
     * startProgressTimer does nothing while progressListener is null, so the progress listener
     * must be set before resume for updates to flow.
     */
    private var stateListener: ((state: Int) -> Unit)? = { }
    private var progressListener: ((progress: Int) -> Unit)? = null//进度回调
    private var progressExecutor: ScheduledExecutorService? = null

    private val progressPoller = ProgressPoller()

    fun setStateListener(listener: ((state: Int) -> Unit)?) {
        stateListener = listener
    }

    fun setProgressListener(listener: ((state: Int) -> Unit)?) {
        progressListener = listener
    }

    fun getProgressListener(): ((progress: Int) -> Unit)? {
        return progressListener
    }


    //1空闲 2已设置数据源 3准备中 4已准备 5播放中 6暂停 7播放完成 9出错 10销毁
    @Volatile
    private var playState: Int = 0

    /**
     * 初始化播放器
     */
    fun initPlayer() {
        if (!initialized) {
            initialized = true
            val player = MediaPlayer()
            player.setOnPreparedListener(this)
            player.setOnErrorListener(this)
            player.setOnCompletionListener(this)
            player.setOnInfoListener(this)
            player.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer = player
            playState = 1
            stateListener?.invoke(playState)
        }
    }




    /**
     * 是否准备播放
     */
    private fun isReady(): Boolean {
        // Treats idle, destroyed and preparing as not ready. Every other state, including 0 before
        // initPlayer, counts as ready for the poller.
        if (playState == 1 ||
            playState == 10 ||
            playState == 3
        ) {
            return false
        }
        return true
    }

    /**
     * 播放
     */
    fun play(data: MusicData) {
        // Does nothing until initPlayer has created the player. Playback does not start here;
        // resume must be called once the state reaches 4.
        mediaPlayer?.let {
            currentMusic = data
            try {
                it.reset()
                it.setDataSource(currentMusic?.musicUrl ?: "")
                playState = 2
                stateListener?.invoke(playState)
                it.prepareAsync()
                playState = 3
                stateListener?.invoke(playState)
            } catch (e: Exception) {
                // On failure the state becomes 9 and the listener is told.
                e.printStackTrace()
                playState = 9
                stateListener?.invoke(playState)
            }
        }
    }

    /**
     * 获取播放进度
     */
    private fun startProgressTimer() {
        if (progressListener == null) {
            return
        }
        // A new executor is made only when none exists or the old one was shut down, so repeated
        // resume calls reuse one polling thread.
        if (progressExecutor?.isShutdown ?: true || progressExecutor == null) {
            //进度定时器
            val newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor()
            newSingleThreadScheduledExecutor.scheduleAtFixedRate(progressPoller, 0, 1, TimeUnit.MILLISECONDS)
            progressExecutor = newSingleThreadScheduledExecutor
        }
    }


    override fun onCompletion(p0: MediaPlayer?) {
        playState = 7
        stateListener?.invoke(playState)
    }

    override fun onError(p0: MediaPlayer?, p1: Int, p2: Int): Boolean {
        playState = 9
        stateListener?.invoke(playState)
        // After reporting 9, the player is reset and the state is set to 1 without notifying the
        // listener, so a later play can start over. If reset throws, the state stays 9.
        try {
            mediaPlayer?.let {
                it.reset()
            }
            playState = 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returning true keeps MediaPlayer from going on to call onCompletion.
        return true
    }

    override fun onBufferingUpdate(p0: MediaPlayer?, p1: Int) {

    }

    override fun onInfo(player: MediaPlayer?, p1: Int, p2: Int): Boolean {
        return false
    }

    override fun onPrepared(player: MediaPlayer?) {
        playState = 4
        stateListener?.invoke(playState)
    }

    /**
     * 获取是否正在播放
     */
    @Synchronized
    fun isPlaying(): Boolean {
        if (playState == 10) {
            return false
        }
        return try {
            // Any exception yields false, including the NullPointerException from !! before
            // initPlayer or an IllegalStateException from the player.
            mediaPlayer!!.isPlaying
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 继续播放
     */
    fun resume() {
        mediaPlayer?.let {
            if (playState == 4 || playState == 6) {
                it.start()
                playState = 5
                stateListener?.invoke(playState)
                startProgressTimer()
            } else if (playState == 7) {
                it.seekTo(0)
                it.start()
                playState = 5
                stateListener?.invoke(playState)
            }
        }
    }

    /**
     * 暂停
     */
    fun pause() {
        mediaPlayer?.let {
            if (playState == 5) {
                it.pause()
                playState = 6
                stateListener?.invoke(playState)
            }
        }
    }
    /**
     * 是否循环播放
     */
    fun setLooping(isLooping: Boolean) {
        mediaPlayer?.let {
            // While looping is on, MediaPlayer restarts at the end instead of calling
            // onCompletion, so state 7 is not reached.
            it.isLooping = isLooping
        }
    }

    /**
     * 通知进度
     */
    class ProgressNotifier : Runnable {

        /**
         * One instance is reused for every post. The value is truncated to Int when the main
         * thread runs it, using whatever progress was set last.
         */
        private var progress: Float = 0f

        fun setProgress(progress: Float) {
            this.progress = progress
        }

        override fun run() {
            progressListener?.invoke(progress.toInt())
        }

    }

    private class ProgressPoller : Runnable {

        override fun run() {
            if (!isReady()) {
                return
            }
            val localMusicListener = mediaPlayer
            if (localMusicListener != null && isPlaying()) {
                val duration = duration()
                val currentPosition = currentPosition()
                // Adds 0.9 before truncation. For example, 30000 of 60000 ms gives 50.9 and
                // reports 50, while 59500 of 60000 gives 100.07 and reports 100, so the end of a
                // track reaches 100.
                progressNotifier.setProgress(currentPosition * 1.0f / duration * 1.0f * 100 + 0.9f)
                mainHandler.post(progressNotifier)
            }
        }

    }

    /**
     * duration and currentPosition share the object lock with isPlaying, so these three reads
     * never overlap one another.
     */
    @Synchronized
    private fun duration(): Int {
        return mediaPlayer?.duration ?: 0
    }

    @Synchronized
    private fun currentPosition(): Int {
        return mediaPlayer?.currentPosition ?: 0
    }
}
