package com.garrilix.common.event

/** Sign-in state changed: [isSign] whether the user is signed in today, [data] the sign-in data. */
class SignEvent(val isSign: Boolean, val data: Any? = null)
