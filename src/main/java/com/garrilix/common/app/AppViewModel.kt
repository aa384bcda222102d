package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** App-wide state that several screens read. */
class AppViewModel : ViewModel() {
    /** The last update check's is_force flag: 1 when the new version must be installed. */
    val forceUpdate = MutableLiveData<Int?>()

    /** The user's VIP status; 2 marks a VIP, whose "check update" entry carries a dot. */
    val vipStatus = MutableLiveData<Int>()

    /** Set to true when the idiom challenge ends (time up or all levels passed). */
    val finishAnswerEvent = MutableLiveData<Boolean>()
}

private val sharedAppViewModel by lazy { AppViewModel() }

val appViewModel: AppViewModel
    get() = sharedAppViewModel
