/*
 * Hosts a four-tab main screen whose view pager and bottom navigation are kept in step. A tab
 * change can come from a user tap in onNavigationItemSelected, from the shared event view model's
 * selectedTab observed in createObserver, or from a ToolHomeTabBean posted on EventBus. The
 * subscriber is registered in initView and unregistered in onDestroy. The pager's pages come from
 * a Huawei-specific or a default setup, chosen by AppConstants.isHuawei().
 */
package com.weldeza.home.health.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.navigation.NavigationBarView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.getEventViewModel
import com.garrilix.common.bean.ltjb.ToolHomeTabBean
import com.garrilix.common.event.ShowTabBarEvent
import com.garrilix.common.event.TabVisibilityEvent
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ext.setupBottomNavigation
import com.weldeza.home.R
import com.weldeza.home.databinding.ActivityToolHwMainBinding
import com.weldeza.home.health.ext.setupDefaultPager
import com.weldeza.home.health.ext.setupHuaweiPager
import com.weldeza.home.health.viewmodel.MainViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/library_mvvm/ToolHuaWeiMainActivity")
class ToolHuaWeiMainActivity : BaseDbActivity<MainViewModel, ActivityToolHwMainBinding>(),
    NavigationBarView.OnItemSelectedListener {
    /**
     * Index i here is pager page i, matching the hard-coded pages 0 to 3 in
     * onNavigationItemSelected, so this order must stay in step with both.
     */
    private val navigationItemIds = intArrayOf(
        R.id.navigation_main, R.id.navigation_second, R.id.navigation_third, R.id.navigation_four
    )

    override fun createObserver() {
        super.createObserver()
        // The emitted value is used directly as an index, so it must be 0 to 3; for example 2
        // shows page 2 and selects navigation_third.
        getEventViewModel().selectedTab().observeInActivity(this) {
            mDatabind.viewPager.setCurrentItem(it)
            mDatabind.bottomNavigation.selectedItemId = navigationItemIds[it]
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView(savedInstanceState: Bundle?) {
        // 注册事件
        mDatabind.setViewModel(mViewModel)
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mDatabind.bottomNavigation.apply {
            // A null tint list makes the menu icons show their own drawable colours instead of a
            // tint.
            itemIconTintList = null
        }
        if (AppConstants.isHuawei()) {
            mDatabind.viewPager.setupHuaweiPager(this)
        } else {
            mDatabind.viewPager.setupDefaultPager(this)
        }
        mDatabind.bottomNavigation.setOnItemSelectedListener(this)
        mDatabind.bottomNavigation.setupBottomNavigation(*navigationItemIds)
        mDatabind.bottomNavigation.setOnItemSelectedListener(this)
        initTabs()
    }

    private fun initTabs() {

    }


    companion object {
        /**
         * Kept in the companion, this flag is shared by every instance of the activity rather than
         * held per screen; onKeyDown reads it.
         */
        private var exitPending = false

    }

    override fun onDestroy() {
        // 注销事件
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeTabBeanEvent(tabBean: ToolHomeTabBean?) {
        // The navigation item and the pager page are bounds-checked separately. For example,
        // position 3 with a three-page adapter selects navigation_four but leaves the pager where
        // it is. With no adapter, the item count is treated as 0.
        if (tabBean != null && !isDestroyed) {
            // 改变底部导航的默认项
            if (tabBean.position < navigationItemIds.size) {
                // Changing selectedItemId can also fire this activity's item-selected listener,
                // which moves the pager as well.
                mDatabind.bottomNavigation.selectedItemId = navigationItemIds[tabBean.position]
            }
            // 只有当位置有效时才改变ViewPager的当前项
            if (tabBean.position < mDatabind.viewPager.adapter?.itemCount ?: 0) {
                // 关闭平滑滚动
                mDatabind.viewPager.setCurrentItem(tabBean.position, false)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While exitPending is set, back is consumed and posts TabVisibilityEvent(true) rather
        // than running the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && exitPending) {
            EventBus.getDefault().post(TabVisibilityEvent(true))

            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("ResourceAsColor")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returning false for an unknown id tells the navigation view not to mark that item as
        // selected.
        return when (item.itemId) {
            R.id.navigation_main -> {
                mDatabind.viewPager.setCurrentItem(0, false)
                true
            }

            R.id.navigation_second -> {
                mDatabind.viewPager.setCurrentItem(1, false)
                true
            }

            R.id.navigation_third -> {
                mDatabind.viewPager.setCurrentItem(2, false)
                true
            }

            R.id.navigation_four -> {
                mDatabind.viewPager.setCurrentItem(3, false)
                true
            }

            else -> false
        }
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread even when the event is posted from it, so
     * onShow runs after the poster's call returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onNotifyShowTabBarEvent(event: ShowTabBarEvent?) {
        if (event != null && !isDestroyed) {
            event.onShow()
        }
    }

}
