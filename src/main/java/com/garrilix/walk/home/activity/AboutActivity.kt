/*
 * Hosts the about-us fragment in the container of a generic single-fragment layout.
 */
package com.garrilix.walk.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bramelix.xsjb.tool.ui.fragment.ToolNewAboutUsFragment
import com.garrilix.walk.R

/** The "about us" screen of the me tab: the app's about page. */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_replace_fragment)
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ToolNewAboutUsFragment())
                .commit()
        }
    }
}
