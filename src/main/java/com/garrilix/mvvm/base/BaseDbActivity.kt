/*
 * Base activity that sets up a data binding and a ViewModel in onCreate, then calls initView,
 * createObserver and initData in that order. Subclasses either give a layout id, or give 0 to have
 * the binding class read from their second generic type argument.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import java.lang.reflect.ParameterizedType

abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    /** 0 inflates the binding class DB itself, through its static inflate(LayoutInflater). */
    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {
    }

    open fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = if (layoutId() != 0) {
            DataBindingUtil.setContentView(this, layoutId())
        } else {
            // Reads DB from the direct superclass's type arguments. This branch therefore needs
            // the subclass to extend BaseDbActivity directly with concrete types; otherwise the
            // cast throws.
            val bindingType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
            (bindingType.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as DB)
                .also { setContentView(it.root) }
        }
        // Binding expressions that use LiveData follow the activity's lifecycle.
        mDatabind.lifecycleOwner = this
        // The ViewModel must exist before initView, createObserver and initData use it.
        mViewModel = ViewModelProvider(this).get(getVmClazz(this) as Class<out ViewModel>) as VM
        initView(savedInstanceState)
        createObserver()
        initData()
    }
}
