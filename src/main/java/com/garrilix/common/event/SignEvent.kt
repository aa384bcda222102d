package com.garrilix.common.event

/** A sign-in was taken ([isSign]) or its page was left without one; [signData] is the sign-in's data when known. */
class SignEvent(val isSign: Boolean, val signData: Any? = null)
