package com.garrilix.common.app

import androidx.lifecycle.ViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/** App-wide events that screens post to each other. */
class EventViewModel : ViewModel() {
    private val selectedTab = EventLiveData<Int>()

    /** The home tab (0 to 3) to show. */
    fun selectedTab(): EventLiveData<Int> = selectedTab

    /** Posted true when a user has logged in. */
    val userLoginEvent = EventLiveData<Boolean>()
}

private val sharedEventViewModel by lazy { EventViewModel() }

fun getEventViewModel(): EventViewModel = sharedEventViewModel

fun appEvents(): EventViewModel = sharedEventViewModel
