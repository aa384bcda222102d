package com.bramelix.xsjb.tool.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The user info page only opens the nickname editor, so its view model holds no state.
 */
class ToolUserInfoViewModel : BaseViewModel()
