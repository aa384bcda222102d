package com.garrilix.common.bean.ltjb

/**
 * One row of the repeat-days list: the day's name, its Calendar day number (SUNDAY = 1 …
 * SATURDAY = 7, 0 for "永不") and whether it is chosen.
 */
data class ToolSelectRepeatBean(
    var name: String,
    var dayOfWeek: Int,
    var isSelected: Boolean?
)
