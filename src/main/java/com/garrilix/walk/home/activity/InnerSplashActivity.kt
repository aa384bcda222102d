package com.garrilix.walk.home.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.ad.msdk.presenter.EnterAdPresenter
import com.garrilix.walk.plays.activity.LuckyFlopActivity
import com.garrilix.walk.plays.activity.LuckyRedActivity
import unnamed.AdEventListener

/**
 * The in-app splash: shows the entry ad of the place [EXTRA_TYPE] names (the callers pass 0, 2, 3,
 * 4 or 10) and, when the ad has closed, opens that place's game (0 翻牌, 3 抽红包) and closes.
 */
class InnerSplashActivity : AppCompatActivity(), AdEventListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val presenter = EnterAdPresenter.getInstance(this)
        presenter.setAdListener(this)
        presenter.showAd(this, intent.getIntExtra(EXTRA_TYPE, 0))
    }

    override fun onAdShow() {
    }

    override fun onAdClick() {
    }

    override fun onAdClose() {
        when (intent.getIntExtra(EXTRA_TYPE, 0)) {
            0 -> startActivity(Intent(this, LuckyFlopActivity::class.java))
            3 -> startActivity(Intent(this, LuckyRedActivity::class.java))
        }
        finish()
    }

    companion object {
        const val EXTRA_TYPE = "extra_type"
    }
}
