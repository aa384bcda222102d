package com.garrilix.common.bean.ltjb

/** Asks the tool main screen to show the home tab at [position]. */
class ToolHomeTabBean(val position: Int)
