package com.garrilix.common.model.walk

/** One day row of the step trend list: its date ("MM.dd"), week name and step count. */
data class ToolStepTrendModel(var date: String = "", var week: String = "", var stepNum: Int = 0)
