/*
 * Adds nothing to BaseViewModel; it has no fields or methods here.
 */
package com.bramelix.xsjb.tool.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolBMICalculatorViewModel : BaseViewModel() {

}
