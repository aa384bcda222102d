/*
 * Holds no state and makes no calls; it only extends BaseViewModel.
 */
package com.bramelix.xsjb.tool.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolEvaluatePsychicSeekbarViewModel : BaseViewModel() {

}
