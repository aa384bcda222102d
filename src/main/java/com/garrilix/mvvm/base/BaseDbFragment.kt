package com.garrilix.mvvm.base

import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    override fun createObserver() {
    }

    /** True once the fragment can no longer touch its views: detached, or its activity is finishing. */
    fun isFragmentInvalid(): Boolean =
        !isAdded || isDetached || view == null || activity?.isFinishing != false
}
