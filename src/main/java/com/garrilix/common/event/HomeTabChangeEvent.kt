package com.garrilix.common.event

import com.garrilix.common.bean.walk.TabBean

/** Puts the tab [newTab] in the place of the home tab with the id of [oldTab] and shows it. */
class HomeTabChangeEvent(val newTab: TabBean, val oldTab: TabBean)
