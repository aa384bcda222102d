/*
 * Produces an Animator2 for any given BaseQuickAdapter, whatever its item and holder types.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterAnimatorFactory {
    fun createAnimator(adapter: BaseQuickAdapter<*, *>): Animator2
}
