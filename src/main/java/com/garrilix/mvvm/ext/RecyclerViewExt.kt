package com.garrilix.mvvm.ext

import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the list its layout manager and adapter; [isScroll] false turns off its own nested
 * scrolling, for lists inside a scrolling page.
 */
fun RecyclerView.setupRecyclerView(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    isNestedScrollingEnabled = isScroll
    return this
}
