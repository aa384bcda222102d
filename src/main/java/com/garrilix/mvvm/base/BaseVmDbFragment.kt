/*
 * Base fragment that inflates a data binding from layoutId in onCreateView. In onViewCreated it
 * stores the host activity, makes the ViewModel and calls initView, createObserver and initData in
 * that order. The ViewModel is scoped to the fragment, while the binding follows the view's
 * lifecycle.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    lateinit var mActivity: AppCompatActivity

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun initData() {
    }

    /** True once the fragment can no longer touch its views: detached, or its activity is finishing. */
    fun isDetachedOrDestroyed(): Boolean =
        !isAdded || isDetached || view == null || activity?.isFinishing != false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here: the fragment manager adds the returned root to the container.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Binding updates stop with the view, not with the fragment.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException when the host is not an AppCompatActivity.
        mActivity = requireActivity() as AppCompatActivity
        // The ViewModel must exist before initView, createObserver and initData use it.
        mViewModel = ViewModelProvider(this).get(getVmClazz(this) as Class<out ViewModel>) as VM
        initView(savedInstanceState)
        createObserver()
        initData()
    }
}
