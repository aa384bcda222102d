/*
 * Acts as a factory that returns a new RedTaskItemAdapter on every invocation.
 */
package com.garrilix.jxjb.redenveloprain.fragment

import com.garrilix.jxjb.redenveloprain.adapter.RedTaskItemAdapter

internal object TaskAdapterInitializer : () -> RedTaskItemAdapter {
    override fun invoke(): RedTaskItemAdapter {
        return RedTaskItemAdapter()
    }
}
