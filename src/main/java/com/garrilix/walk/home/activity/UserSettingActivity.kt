/*
 * Hosts ToolSettingFragment in the shared single-container layout, so the settings page opens as
 * its own activity.
 */
package com.garrilix.walk.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bramelix.xsjb.tool.ui.fragment.ToolSettingFragment
import com.garrilix.walk.R

/** The settings screen of the me tab: the app's settings page. */
class UserSettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_replace_fragment)
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment itself, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ToolSettingFragment())
                .commit()
        }
    }
}
