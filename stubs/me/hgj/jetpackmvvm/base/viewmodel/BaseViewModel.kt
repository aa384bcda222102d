/* Stand-in for JetpackMvvm (JitPack, not served): the base view model of the library. */
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
