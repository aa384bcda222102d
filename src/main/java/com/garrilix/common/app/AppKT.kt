package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData

/** App-wide state that screens share. */
object AppKT {
    @JvmField
    val sharedState = SharedState()

    class SharedState {
        /** Whether today's steps show in the status-bar notification, as the settings switch last set it. */
        val showStepBar = MutableLiveData<Boolean>()
    }
}
