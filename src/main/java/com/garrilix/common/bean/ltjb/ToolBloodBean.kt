package com.garrilix.common.bean.ltjb

/** One row of the blood-type picker: the type's [name] and whether the row is the chosen one. */
class ToolBloodBean(val name: String, var isSelected: Boolean)
