/*
 * Hosts the idiom answering fragment full-screen. It keeps the display awake, adds the fragment
 * with show_back enabled, and records an entry event.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.view.WindowManager
import com.garrilix.common.base.BaseFragmentActivity
import com.garrilix.walk.R
import com.garrilix.answer.fragment.AnswerIdiomNewFragment as AnswerIdiomFragment
import unnamed.EventTracker

open class AnswerIdiomActivity :BaseFragmentActivity(){

    private var fragment:AnswerIdiomFragment?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_fragment)
        showIdiomFragment()
        EventTracker.track(this, "count_into_fanpai", "", "")
    }

    private fun showIdiomFragment() {
        // Created once per activity instance, with its arguments set before it is added.
        if(fragment==null){
            fragment = AnswerIdiomFragment()
            val arg = Bundle()
            arg.putBoolean("show_back",true)
            fragment!!.arguments = arg
        }
        addFragment(fragment,R.id.content)
    }

}
