package com.garrilix.walk.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.ad.msdk.presenter.EnterAdPresenter
import unnamed.AdEventListener

/**
 * The in-app splash: shows the entry ad of the place [EXTRA_TYPE] names (the callers pass 0, 2, 3,
 * 4 or 10) and closes when the ad has closed.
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
        finish()
    }

    companion object {
        const val EXTRA_TYPE = "extra_type"
    }
}
