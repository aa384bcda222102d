package com.garrilix.common.event

/** A screen is being left by back; [back] is true for the back key or button. */
class BackPressEvent(val back: Boolean)
