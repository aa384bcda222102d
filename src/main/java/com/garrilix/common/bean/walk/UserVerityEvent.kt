package com.garrilix.common.bean.walk

/** The phone verification asked for by [position] ended, [isSuccess] or not. */
class UserVerityEvent(val position: String?, val isSuccess: Boolean)
