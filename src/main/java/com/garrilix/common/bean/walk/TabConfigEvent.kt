package com.garrilix.common.bean.walk

/** Asks the home screen to load its tab list from the server again. */
class TabConfigEvent
