/*
 * Reorders drawing so the child bound to the selected adapter position is drawn last, while the
 * other children keep their order.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView that draws its selected row last, so that row lies over its neighbours. */
class ZOrderRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {
    private var selectedPosition = NO_POSITION

    init {
        isChildrenDrawingOrderEnabled = true
    }

    fun setSelectItem(position: Int) {
        selectedPosition = position
        invalidate()
    }

    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        // When no child on screen holds the selected position, the default order is used.
        val selected = (0 until childCount).firstOrNull {
            getChildAdapterPosition(getChildAt(it)) == selectedPosition
        } ?: return drawingPosition
        // With four children and the selected one at index 1, drawing positions 0 to 3 map to
        // children 0, 2, 3, 1.
        return when {
            drawingPosition == childCount - 1 -> selected
            drawingPosition >= selected -> drawingPosition + 1
            else -> drawingPosition
        }
    }
}
