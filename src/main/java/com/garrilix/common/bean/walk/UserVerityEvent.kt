package com.garrilix.common.bean.walk

/** The user's identity check has passed. */
class UserVerityEvent
