/*
 * Declares hooks for dragging and swiping RecyclerView items, covering moves, swipes, child
 * drawing, selection, recycling and enable flags. Members marked open can be overridden in
 * subclasses, while attachToRecyclerView, onDragStarted, isLongPressDragEnabled and isDragEnabled
 * are final. Every body here throws NullPointerException, so a call completes normally only
 * through an override.
 */
package unnamed

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class DragItemCallback {
  fun attachToRecyclerView(recyclerView: RecyclerView?) {
    throw NullPointerException()
  }
    open fun onMove(viewHolder : RecyclerView.ViewHolder, target : RecyclerView.ViewHolder) {
        throw NullPointerException()
    }
    open fun onSwiped(viewHolder : RecyclerView.ViewHolder) {
        throw NullPointerException()
    }
    open fun onChildDraw(c : Canvas, viewHolder : RecyclerView.ViewHolder, dX : Float, dY : Float, isCurrentlyActive : Boolean) {
        throw NullPointerException()
    }
    open fun onSelectedChanged(viewHolder : RecyclerView.ViewHolder) {
        throw NullPointerException()
    }
    fun onDragStarted(holder : BaseViewHolder) {
        throw NullPointerException()
    }
    fun isLongPressDragEnabled() : Boolean {
        throw NullPointerException()
    }
    open fun isItemViewSwipeEnabled() : Boolean {
        throw NullPointerException()
    }
    open fun onClearView(holder : RecyclerView.ViewHolder) {
        throw NullPointerException()
    }
    open fun onViewRecycled(holder : RecyclerView.ViewHolder) {
        throw NullPointerException()
    }
    open fun onDragEnd(holder : RecyclerView.ViewHolder) {
        throw NullPointerException()
    }
    fun isDragEnabled() : Boolean {
        throw NullPointerException()
    }
}
