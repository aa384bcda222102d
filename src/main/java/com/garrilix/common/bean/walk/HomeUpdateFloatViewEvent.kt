package com.garrilix.common.bean.walk

/** The step page's list has been loaded (or turned down): views floating over it update. */
class HomeUpdateFloatViewEvent
