/*
 * Reserves a gap after each item of a linear list in getItemOffsets; with includeEdge it also
 * reserves one before the first item and one after the last. When a non-zero color was given,
 * onDraw paints those same gaps. Both methods pick the axis through vertical() and find the last
 * item by comparing the adapter position with state.itemCount.
 */
package com.garrilix.common.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Space of [spacing] pixels between the items of a linear list, painted in [color] (0 leaves it
 * empty). With [includeEdge] the space is also put before the first and after the last item.
 */
class LinearSpacingItemDecoration(
    private val spacing: Float,
    color: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Takes whole pixels; the gap is kept as a Float so values below one pixel reach the hairline
     * rule in getItemOffsets.
     */
    constructor(spacing: Int, color: Int, includeEdge: Boolean) : this(spacing.toFloat(), color, includeEdge)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    /**
     * A color of 0 means no fill: onDraw returns at once and only the offsets apply.
     */
    private val drawn = color != 0

    /**
     * A null layout manager or one that is not a LinearLayoutManager counts as vertical, so only a
     * horizontal LinearLayoutManager puts the gaps left and right.
     */
    private fun vertical(parent: RecyclerView) =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Compared with the adapter's item count rather than the visible children, so the trailing
        // gap is dropped only after the real last item.
        val last = position == state.itemCount - 1
        // A hairline under one pixel still takes one pixel, so it stays visible.
        val space = if (spacing > 0f && spacing < 1f) 1 else spacing.toInt()
        val before = if (includeEdge && position == 0) space else 0
        // Example with 3 items and no includeEdge: positions 0 and 1 get a gap after them and
        // position 2 gets none. With includeEdge, position 0 also gets one before and position 2
        // one after.
        val after = if (!last || includeEdge) space else 0
        if (vertical(parent)) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!drawn) return
        val vertical = vertical(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val last = position == state.itemCount - 1
            // The painted strip is never thinner than one pixel.
            val space = maxOf(spacing, 1f)
            if (vertical) {
                if (includeEdge && position == 0) {
                    c.drawRect(child.left.toFloat(), child.top - space, child.right.toFloat(), child.top.toFloat(), paint)
                }
                if (!last || includeEdge) {
                    c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom + space, paint)
                }
            } else {
                if (includeEdge && position == 0) {
                    c.drawRect(child.left - space, child.top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
                }
                if (!last || includeEdge) {
                    c.drawRect(child.right.toFloat(), child.top.toFloat(), child.right + space, child.bottom.toFloat(), paint)
                }
            }
        }
    }
}
