package com.bramelix.xsjb.tool.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * View model of the weight page. The weights and the record list live in KvStore, which the
 * page and the weight dialog read and write directly.
 */
class ToolWeightManageViewModel : BaseViewModel() {

}
