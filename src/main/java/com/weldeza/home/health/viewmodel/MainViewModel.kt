package com.weldeza.home.health.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The tool main screen's view model; the screen's state lives in its pages. */
class MainViewModel : BaseViewModel()
