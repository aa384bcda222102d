/*
 * Base dialog fragment that inflates a data-binding layout, creates its view model, then runs
 * initView, createObserver and initData in that order. On resume it waits lazyLoadTime before
 * subscribing to network state and forwards later changes to onNetworkStateChanged. Both dismiss
 * paths first run the pending listener and post a DismissEvent carrying the show tag and any
 * result. The window becomes a non-cancelable, full-width, dimmed dialog at the chosen gravity.
 */
package com.garrilix.mvvm.base

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import org.greenrobot.eventbus.EventBus
import unnamed.DismissEvent
import unnamed.OnCompleteListener

abstract class BaseVmDbDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    private var viewCreated = false

    private var dismissResult: Any? = null

    private var dismissHandled = false

    private var pendingCall: OnCompleteListener? = null

    /**
     * Handler() binds to the constructing thread's looper; onDestroy empties it so a queued
     * subscription cannot run afterwards.
     */
    private val handler = Handler()
    /**
     * Stays true until observeNetState subscribes, which keeps onVisible from scheduling twice.
     */
    private var lazyLoadPending = true

    /**
     * Read only in applyDialogWindow during onCreateView, so setDialogGravity must come before the
     * view is created.
     */
    private var dialogGravity = Gravity.CENTER

    /**
     * Replaced by the tag passed to show and sent in every DismissEvent.
     */
    private var dialogTag: String? = ""

    protected fun setViewCreated(created: Boolean) {
        viewCreated = created
    }

    fun getViewCreated(): Boolean {
        return viewCreated
    }

    fun setDialogGravity(gravity: Int) {
        dialogGravity = gravity
    }

    /**
     * Delay in milliseconds before network observation starts.
     */
    open fun lazyLoadTime(): Long = 300

    abstract fun layoutId(): Int

    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this) as Class<out ViewModel>) as VM
    }

    private companion object {
        // Starts observing network changes once the delayed lazy load runs on a usable host.
        fun <VM : BaseViewModel, DB : ViewDataBinding> BaseVmDbDialogFragment<VM, DB>.observeNetState() {
            // Skipping leaves lazyLoadPending true, so a later resume can schedule it again.
            if (isHostUnavailable()) {
                return
            }
            // A value delivered during this call arrives while lazyLoadPending is still true and
            // is dropped; only later changes are forwarded.
            NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(this) { netState ->
                if (!lazyLoadPending) {
                    onNetworkStateChanged(netState)
                }
            }
            lazyLoadPending = false
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun initData() {
    }

    open fun onNetworkStateChanged(netState: NetState) {
    }

    open fun isHostUnavailable(): Boolean {
        val ahost = activity ?: return true
        if (ahost.isFinishing) return true
        if (ahost.isDestroyed) return true
        return !isAdded || isDetached
    }

    private fun onVisible() {
        // Posts only while the lifecycle is STARTED and no subscription exists yet.
        if (lifecycle.currentState == Lifecycle.State.STARTED && lazyLoadPending) {
            handler.postDelayed({
                observeNetState()
            }, lazyLoadTime())
        }
    }

    private fun applyDialogWindow() {
        val lbldlgwnd = dialog?.window
        if (this.activity == null || lbldlgwnd == null) {
            return
        }
        // Neither back nor an outside touch closes it; closing goes through the dismiss methods.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        val bldlgattr = lbldlgwnd.attributes
        bldlgattr.gravity = dialogGravity
        // Transparent backgrounds let the layout's own background show.
        lbldlgwnd.setBackgroundDrawable(ColorDrawable(0))
        lbldlgwnd.decorView.setBackgroundColor(0)
        lbldlgwnd.setDimAmount(0.82f)
        // Width fills the screen; height stays as the window had it.
        bldlgattr.width = WindowManager.LayoutParams.MATCH_PARENT
        lbldlgwnd.setAttributes(bldlgattr)
    }

    open fun isDismissHandled(): Boolean = dismissHandled

    private fun notifyDismissed() {
        pendingCall?.onComplete()
        EventBus.getDefault().post(DismissEvent(dialogTag, dismissResult))
        viewCreated = false
    }

    override fun dismiss() {
        // Listeners and subscribers hear of the dismissal before the fragment is removed.
        notifyDismissed()
        super.dismiss()
    }

    protected fun dismissWithResult(result: Any? = null) {
        // Stored first so the event carries it, e.g. dismissWithResult(5) posts DismissEvent(tag,
        // 5).
        dismissResult = result
        notifyDismissed()
        try {
            // Failures are printed and swallowed; the event was already posted.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewCreated = true
        applyDialogWindow()
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Bound LiveData follows the fragment's lifecycle, not the view's.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view schedules its own network subscription on the next resume.
        lazyLoadPending = true
        // Created before the hooks so they can use mViewModel without a lateinit failure.
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!isDismissHandled()) {
            super.onDismiss(dialog)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        dialogTag = tag
        try {
            // Queues removal before adding, so showing an already added instance again does not
            // fail; errors are printed and swallowed.
            manager.beginTransaction().remove(this@BaseVmDbDialogFragment).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
