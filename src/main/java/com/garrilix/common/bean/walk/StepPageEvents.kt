package com.garrilix.common.bean.walk

/** The step page's header has new data (kind, text, payload). */
class DataUpdateEvent(val type: Int, val msg: String, val data: Any?)

/** Asks the step page to load its task list again. */
class GetTaskListEvent

/** The header shows no app strip, so the list below rounds its top corners (or not). */
class HomeListCornersEvent(val roundTop: Boolean)

/** The header's red-packet withdraw entry was tapped. */
class MoneyWithDrawEvent
