/*
 * Defines a factory that yields an optional ConfigManager for a given BaseQuickAdapter;
 * implementations may return null.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterHelperFactory {
    fun create(adapter: BaseQuickAdapter<*, *>): ConfigManager?
}
