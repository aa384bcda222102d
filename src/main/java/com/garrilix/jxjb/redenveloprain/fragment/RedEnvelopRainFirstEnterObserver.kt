/*
 * Reacts to first-enter info by casting each emitted value to FirstEnterInfoBean and, by its
 * firstEnter code, asking the owning fragment to show the new-user page or the sign guide.
 */
package com.garrilix.jxjb.redenveloprain.fragment

import androidx.lifecycle.Observer
import com.garrilix.common.bean.FirstEnterInfoBean
import unnamed.HomepageTrack
import unnamed.KvStore

/**
 * 功能：红包雨首次进入信息观察者
 *       处理首次进入信息的变化
 */
class RedEnvelopRainFirstEnterObserver<T>(private val fragment: RedEnvelopRainFragment) : Observer<T> {
    @HomepageTrack
    override fun onChanged(t: T) {
        // The cast throws ClassCastException if any other type is emitted, so T must be
        // FirstEnterInfoBean in practice.
        var firstEnterInfoBean: FirstEnterInfoBean = t as FirstEnterInfoBean
        // Codes other than 0 and 1 do nothing.
        when (firstEnterInfoBean.firstEnter) {
            0 -> {
                fragment.showNewUserPage()
            }

            1 -> {
                // All four flags are stored before showRedSignGuide is called.
                KvStore.putBoolean("is_red_sign_in_guide", false)
                KvStore.putBoolean("is_first_show_finish_dialog", true)
                KvStore.putBoolean("is_first_all_finish_dialog", true)
                KvStore.putBoolean("is_first_show_consume_finish_dialog", true)
                fragment.showRedSignGuide()
            }
        }
    }
}
