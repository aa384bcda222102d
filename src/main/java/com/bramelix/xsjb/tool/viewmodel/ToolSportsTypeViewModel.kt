package com.bramelix.xsjb.tool.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * View model of the sport timer host page; the two timer pages keep their own state.
 */
class ToolSportsTypeViewModel : BaseViewModel() {

}
