package com.weldeza.home.health.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.KvStore
import unnamed.NavigationHelper

/**
 * The launcher. The guide shows on the first start and again after consent is revoked (the about
 * page sets KEY_SHOW_GUIDE); every other start opens the tool main screen.
 */
@Route(path = "/library_mvvm/HomeSplashActivity")
class HomeSplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (KvStore.getBoolean("KEY_SHOW_GUIDE", true)) {
            KvStore.putBoolean("KEY_SHOW_GUIDE", false)
            NavigationHelper.navigate("/library_mvvm/ToolGuideActivity")
        } else {
            NavigationHelper.navigate("/library_mvvm/ToolHuaWeiMainActivity")
        }
        finish()
    }
}
