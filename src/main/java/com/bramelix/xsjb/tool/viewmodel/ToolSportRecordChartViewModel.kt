package com.bramelix.xsjb.tool.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** Each chart page reads its figures from the sport record fragment; this model holds no state. */
class ToolSportRecordChartViewModel : BaseViewModel()
