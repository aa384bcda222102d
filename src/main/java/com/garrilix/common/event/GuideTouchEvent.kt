package com.garrilix.common.event

/** Posted when the guide's finger is tapped: step 0 starts the idiom task, step 1 the wheel task. */
class GuideTouchEvent(val step: Int)
