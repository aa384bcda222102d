/*
 * Screen reached through an ARouter path that keeps the display on and hosts WithdrawFragment in
 * the content container of its layout.
 */
package com.garrilix.jxjb.withdraw.activity

import android.os.Bundle
import android.view.WindowManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.common.base.BaseFragmentActivity
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.walk.R

@Route(path = "/b_walk_feed/NewWithDrawActivity")
open class WithdrawActivity : BaseFragmentActivity() {
    private var fragment: WithdrawFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_fragment)
        // setContentView must run first so that R.id.content exists when the fragment is loaded
        // into it.
        showWithdrawFragment()
    }

    /**
     * 显示提现界面Fragment
     */
    private fun showWithdrawFragment() {
        // The fragment is fetched from the companion only while none is held.
        if(fragment == null){
            fragment = WithdrawFragment.companionInstance
        }
        loadRootFragment(fragment, R.id.content)
    }
}
