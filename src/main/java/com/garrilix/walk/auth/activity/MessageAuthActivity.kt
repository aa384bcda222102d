/*
 * Hosts MessageAuthFragment in R.id.content and keeps the screen on while shown. onCreate injects
 * the position field, sets the layout, then passes a position argument to the fragment. Back
 * presses are broadcast on EventBus before normal handling.
 */
package com.garrilix.walk.auth.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.common.base.BaseFragmentActivity
import com.garrilix.common.event.BackPressEvent
import com.garrilix.walk.R
import com.garrilix.walk.auth.fragment.MessageAuthFragment
import org.greenrobot.eventbus.EventBus
import unnamed.RouteHelper

@Route(path = "/b_walk_feed/MessageAuthActivity")
class MessageAuthActivity : BaseFragmentActivity() {

    private var fragment: MessageAuthFragment? = null

    @Autowired(name = "position")
    @JvmField
    var position: String = ""


    private fun showFragment() {
        if (null == fragment) {
            fragment = MessageAuthFragment.newInstance()
        }

        val bundle = Bundle()
        // A non-empty position extra wins; otherwise the injected field is used, which may still
        // be empty.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("position"))) {
            bundle.putString("position", intent.getStringExtra("position"))
        } else {
            bundle.putString("position", position)
        }
        fragment?.setArguments(bundle)
        replaceFragment(fragment, R.id.content)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Must run before showFragment so position is filled when the fallback reads it.
        RouteHelper.getInstance().inject(this)
        setContentView(R.layout.activity_fragment)
        showFragment()
    }

    override fun onBackPressed() {
        // Posted before super, so subscribers hear of the back press before the activity handles
        // it.
        EventBus.getDefault().post(BackPressEvent(true))
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
