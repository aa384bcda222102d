package com.garrilix.walk.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.ad.msdk.presenter.EnterAdPresenter
import unnamed.AdEventListener

/**
 * The in-app splash: shows the entry ad for the place named by EXTRA_TYPE (3 red packet, 4
 * charge, 10 cash ...) and closes when the ad closes, back to the page that opened it.
 */
class InnerSplashActivity : AppCompatActivity(), AdEventListener {

    companion object {
        const val EXTRA_TYPE = "type"
    }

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
}
