package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 标记 列表的item带有 head item
 */
interface HeaderItem : MultiItemEntity {

    companion object Holder

    /**
     * itemType is recomputed from this on every read, not cached.
     */
    fun isHeader(): Boolean

    // 头部item类型为 -99，其余为 -100
    override val itemType: Int
        get() = if (isHeader()) -99 else -100
}
