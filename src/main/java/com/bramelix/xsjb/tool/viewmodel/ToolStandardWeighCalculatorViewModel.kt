package com.bramelix.xsjb.tool.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The standard-weight screen computes its result in the fragment, so this holds no state beyond
 * what BaseViewModel provides.
 */
class ToolStandardWeighCalculatorViewModel : BaseViewModel() {

}
