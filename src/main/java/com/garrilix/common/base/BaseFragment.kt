package com.garrilix.common.base

import androidx.fragment.app.Fragment

/**
 * Page fragment that tells its subclass when it becomes visible or invisible to the user (resumed
 * and not hidden), setting up the status bar each time it shows.
 */
open class BaseFragment : Fragment() {

    private var visibleToUser = false

    /** True once the fragment is no longer attached to a live activity. */
    open fun isInvalid(): Boolean {
        val host = activity
        return !isAdded || host == null || host.isFinishing || host.isDestroyed
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) dispatchVisible(true)
    }

    override fun onPause() {
        super.onPause()
        dispatchVisible(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) dispatchVisible(!hidden)
    }

    private fun dispatchVisible(visible: Boolean) {
        if (visible == visibleToUser) return
        visibleToUser = visible
        if (visible) {
            initStatusBar()
            onVisible()
        } else {
            onInvisible()
        }
    }

    open fun onVisible() {}

    open fun onInvisible() {}

    open fun initStatusBar() {}
}
