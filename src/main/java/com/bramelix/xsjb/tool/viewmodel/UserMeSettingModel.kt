package com.bramelix.xsjb.tool.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The view model of the settings and about-us pages; they keep their state in KvStore, so it holds
 * none.
 */
class UserMeSettingModel : BaseViewModel()
