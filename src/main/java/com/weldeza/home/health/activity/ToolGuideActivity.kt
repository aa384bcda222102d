/*
 * Shows a three-page guide in a view pager, each page a ToolGuideFragment created with type 1, 2
 * or 3 in that order. Releasing the back key opens the main screen route and closes this activity
 * instead of just popping back.
 */
package com.weldeza.home.health.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ext.setupViewPager
import com.weldeza.home.R
import com.weldeza.home.databinding.ActivityToolGuideBinding
import com.weldeza.home.health.fragment.ToolGuideFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.NavigationHelper
import unnamed.setupStatusBar

@Route(path = "/library_mvvm/ToolGuideActivity")
class ToolGuideActivity :
    BaseDbActivity<BaseViewModel, ActivityToolGuideBinding>() {

    /**
     * Pager position follows insertion order, so page 0 shows type 1 and page 2 shows type 3.
     */
    private val fragments = arrayListOf<Fragment>()
    override fun initView(savedInstanceState: Bundle?) {
        setupStatusBar(activity = this)
        fragments.add(ToolGuideFragment.newInstance(1))
        fragments.add(ToolGuideFragment.newInstance(2))
        fragments.add(ToolGuideFragment.newInstance(3))
        mDatabind.viewPager.setupViewPager(this, fragments)
    }

    override fun layoutId(): Int {
        return R.layout.activity_tool_guide
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Only the up half of a back press is handled here, so the down event still goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK&&event.action== KeyEvent.ACTION_UP) {
            // The route string must match the @Route path declared on ToolHuaWeiMainActivity.
            NavigationHelper.navigate("/library_mvvm/ToolHuaWeiMainActivity")
            finish()
            return false
        }
        return super.onKeyUp(keyCode, event)
    }


}
