/*
 * Shows a RedEnvelopesFragment built with false while keeping the screen awake, and logs an entry
 * event each time the activity is created.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.view.WindowManager
import com.garrilix.common.base.BaseFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.plays.fragment.RedEnvelopesFragment
import unnamed.EventTracker

class RedEnvelopesActivity: BaseFragmentActivity(){
    private var fragment: RedEnvelopesFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_fragment)
        showFragment()
        // This runs on every onCreate, so a recreated activity logs the event again.
        EventTracker.track(this, "count_into_fanpai", "", "")
    }

    private fun showFragment(){
        // Only the first call builds the fragment, and later calls reuse the stored instance.
        if(fragment == null) {
            fragment = RedEnvelopesFragment.newInstance(false)
        }
        replaceFragment(fragment as RedEnvelopesFragment,R.id.content)
    }
}
