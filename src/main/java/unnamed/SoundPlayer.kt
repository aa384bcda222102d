/*
 * A singleton that holds lazily created MediaPlayer instances for the looping quiz music and short
 * answer sound effects. Each play method first reads KEY_OPEN_ANSWER_MUSIC, which defaults to
 * true, and returns early when it is off. It then creates its player on first use and starts it
 * unless it is already playing. The music player has its own pause and release. releaseAllPlayers
 * frees and nulls the effect players so the next play recreates them. Exceptions inside the play,
 * pause and prepare methods are caught and printed, not thrown.
 */
package unnamed

import android.media.MediaPlayer
import com.garrilix.common.R
import com.garrilix.common.app.AppConstants

/**
 * @Description: 音频播放
 */
object SoundPlayer {

    // 答题音乐
    private var datiMusicPlayer: MediaPlayer? = null

    // 点击答案按钮音乐
    private var answerBtnClickPlayer: MediaPlayer? = null

    private var answerWrongPlayer: MediaPlayer? = null

    // 答对音效
    private var answerRightPlayer: MediaPlayer? = null

    private var answerPlayer: MediaPlayer? = null

    // 红包音效
    private var answerRedPacketPlayer: MediaPlayer? = null

    // 答错音效
    private var answerErrorPlayer: MediaPlayer? = null

    @JvmStatic
    fun playDatiMusic() {
        // 如果设置关闭，就不播放
        val answerMusic = KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        if (!answerMusic) {
            return
        }

        try {
            // Created once and then reused, so looping is set only at creation.
            if (datiMusicPlayer == null) {
                datiMusicPlayer =
                    MediaPlayer.create(AppConstants.appContext, R.raw.dati_music).apply {
                        // MediaPlayer.create returns null when it fails, hence the safe call.
                        this?.isLooping = true
                    }
            }

            // A null player makes this comparison false, so a failed create never reaches start.
            if (datiMusicPlayer?.isPlaying == false) {
                datiMusicPlayer?.start()
            }
        } catch (e: Exception) {
            // The exception is swallowed, so callers never learn that playback failed.
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun pauseDatiMusic() {
        try {
            // Pausing keeps the player and its position, so a later playDatiMusic resumes it
            // through start.
            if (datiMusicPlayer != null && datiMusicPlayer!!.isPlaying) {
                datiMusicPlayer!!.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun releaseDatiMusic() {
        // Unlike pause, this frees the player and clears the field, so the next play creates a
        // fresh one that starts from the beginning.
        datiMusicPlayer?.stop()
        datiMusicPlayer?.release()
        datiMusicPlayer = null
    }

    @JvmStatic
    fun prepare() {
        // Creates the click player ahead of the first tap; the other players are made on first use.
        try {
            // Repeat calls do nothing once the player exists, and this method ignores the music
            // flag.
            if (answerBtnClickPlayer == null) {
                answerBtnClickPlayer = MediaPlayer.create(AppConstants.appContext, R.raw.answer_btn_click)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun releaseAllPlayers() {
        //按钮点击声音
        answerBtnClickPlayer?.stop()
        // Each effect player is stopped, released and nulled so its play method can create a new
        // one. The looping music player is left to releaseDatiMusic.
        answerBtnClickPlayer?.release()
        answerBtnClickPlayer = null
        //答错声音
        answerErrorPlayer?.stop()
        answerErrorPlayer?.release()
        answerErrorPlayer = null
        //红包音效
        answerRedPacketPlayer?.stop()
        answerRedPacketPlayer?.release()
        answerRedPacketPlayer = null
        //答对声音
        answerRightPlayer?.stop()
        answerRightPlayer?.release()
        answerRightPlayer = null

        answerPlayer?.stop()
        answerPlayer?.release()
        answerPlayer = null

        answerWrongPlayer?.stop()
        answerWrongPlayer?.release()
        answerWrongPlayer = null
    }


    /**
     * 播放点击答案按钮声音
     */
    @JvmStatic
    fun playAnswerBtnClickSound() {
        // 如果设置关闭，就不播放
        val answerMusic = KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        if (!answerMusic ) {
            return
        }
        try {
            // Also created here if prepare was never called or if releaseAllPlayers has run since.
            if (answerBtnClickPlayer == null) {
                answerBtnClickPlayer =
                    MediaPlayer.create(AppConstants.appContext, R.raw.answer_btn_click)
            }
            answerBtnClickPlayer?.let {
                val leftVolume = 1f
                val rightVolume = 1f
                // Sets both channels to full volume (1.0) on every play.
                it.setVolume(leftVolume, rightVolume)
                // A tap during a clip that is still sounding is dropped rather than restarting it.
                // Once the clip has finished, start plays it again from the beginning.
                if (!it.isPlaying) {
                    it.start()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 播放答错音效
     */
    @JvmStatic
    fun playAnswerErrorSound() {
        // 如果设置关闭，就不播放
        val answerMusic = KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        if (!answerMusic ) {
            return
        }
        try {
            if (answerErrorPlayer == null) {
                answerErrorPlayer =
                    MediaPlayer.create(AppConstants.appContext, R.raw.answer_error)
            }
            // let skips the whole block when create returned null.
            answerErrorPlayer?.let {
                val leftVolume = 1f
                val rightVolume = 1f
                it.setVolume(leftVolume, rightVolume)
                // A second wrong answer while this sound is still playing produces no new sound.
                if (!it.isPlaying) {
                    it.start()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *  播放红包音效
     */
    @JvmStatic
    fun playAnswerRedPacketSound() {
        // 如果设置关闭，就不播放
        val answerMusic = KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        if (!answerMusic) {
            return
        }
        try {
            if (answerRedPacketPlayer == null) {
                answerRedPacketPlayer =
                    MediaPlayer.create(AppConstants.appContext, R.raw.answer_red_packet)
            }
            answerRedPacketPlayer?.let {
                val leftVolume = 1f
                val rightVolume = 1f
                it.setVolume(leftVolume, rightVolume)
                // Overlapping red-packet triggers are merged into the one sound already playing.
                if (!it.isPlaying) {
                    it.start()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
