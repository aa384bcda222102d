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

    @JvmField
    val appState = AppState()

    class AppState {
        /** The walk ("flow") style of the app, as against the Huawei build's tool style. */
        fun isFlowStyle(): Boolean = !AppConstants.isHuawei()
    }
}
