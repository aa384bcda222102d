package com.bramelix.xsjb.tool.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The sport record screen keeps its figures in the fragment; this model holds no state. */
class ToolSportRecordViewModel : BaseViewModel()
