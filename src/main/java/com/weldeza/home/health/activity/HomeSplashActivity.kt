package com.weldeza.home.health.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.walk.home.activity.WeChatSignInActivity
import unnamed.KvStore
import unnamed.NavigationHelper
import unnamed.UserManager

/**
 * The launcher. The guide shows on the first start and again after consent is revoked (the about
 * page sets KEY_SHOW_GUIDE); every other start opens the tool main screen. Until a sign-in from
 * the splash succeeded (IS_SPLASH_WECHAT_SIGN_IN), a start with no one signed in opens the WeChat
 * sign-in page above it.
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
        if (UserManager.getInstance().token.isEmpty() && !KvStore.getBoolean("IS_SPLASH_WECHAT_SIGN_IN", false)) {
            startActivity(Intent(this, WeChatSignInActivity::class.java))
        }
        finish()
    }
}
