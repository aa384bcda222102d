package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 设置自定义的LoadMoreView
 */
interface LoadMoreViewProvider {
    /**
     * 创建加载更多视图
     */
    fun createLoadMoreView(adapter: BaseQuickAdapter<*, *>): DragItemCallback
}
