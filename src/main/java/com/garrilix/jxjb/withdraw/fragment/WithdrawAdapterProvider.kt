package com.garrilix.jxjb.withdraw.fragment

import com.garrilix.jxjb.withdraw.adapter.WithdrawItemAdapter

/**
 * Lazy initializer of WithdrawFragment's withdraw item adapter.
 */
internal object WithdrawAdapterProvider : () -> WithdrawItemAdapter {
    override fun invoke(): WithdrawItemAdapter {
        // Each call builds a new adapter, and caching is left to the lazy delegate.
        return WithdrawItemAdapter()
    }
}
