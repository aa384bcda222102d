/*
 * Holds display state for the player: progress text, a playing flag, a loading flag and the
 * current track. It makes no calls. Init sets a stopped, idle start of 00:00, while currentMusic
 * has no value yet.
 */
package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bramelix.xsjb.tool.player.MusicData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolMusicPlayViewModel : BaseViewModel() {
    // Progress and display
    val progressText = MutableLiveData<String>()

    val isPlaying = MutableLiveData<Boolean>()

    // Loading state
    val loading = MutableLiveData<Boolean>()

    // Current music
    val currentMusic = MutableLiveData<MusicData>()

    init {
        progressText.value = "00:00"
        isPlaying.value = false
        loading.value = false
    }

}
