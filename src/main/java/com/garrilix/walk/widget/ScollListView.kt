package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AbsListView
import android.widget.ListView
import android.widget.TextView

/**
 * A list that asks for its next page: once the footer is on ([setFooterState] true) and the list
 * is scrolled to its last row, the load-more listener is called once, until the footer is set
 * again.
 */
class ScollListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListView(context, attrs), AbsListView.OnScrollListener {

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    private var onLoadMoreListener: OnLoadMoreListener? = null
    private val footer = TextView(context).apply {
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        textAlignment = View.TEXT_ALIGNMENT_CENTER
    }
    private var hasMore = false
    private var loading = false

    init {
        addFooterView(footer, null, false)
        footer.visibility = View.GONE
        setOnScrollListener(this)
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        onLoadMoreListener = listener
    }

    /** [hasMore] shows the footer ([text], or "加载中..." when empty) and allows the next load. */
    fun setFooterState(hasMore: Boolean, text: String?) {
        this.hasMore = hasMore
        loading = false
        footer.visibility = if (hasMore) View.VISIBLE else View.GONE
        footer.text = if (text.isNullOrEmpty()) "加载中..." else text
    }

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
    }

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if (hasMore && !loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true
            onLoadMoreListener?.onLoadMore()
        }
    }
}
