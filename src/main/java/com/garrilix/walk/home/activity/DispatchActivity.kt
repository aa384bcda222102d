package com.garrilix.walk.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.event.BindEventConstants
import unnamed.AdLoadCallback
import unnamed.RewardVideoHelper

/**
 * Carries out a task or banner target that has no screen of its own: it plays the reward video for
 * the target (its type as the task id, at the given position) and closes when the video closes or
 * fails. The gold is the reward the task shows.
 */
class DispatchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val helper = RewardVideoHelper(this, 9000)
        helper.setTaskInfo(intent.getIntExtra(EXTRA_POSITION, BindEventConstants.REWARD_VIDEO_TAG), intent.getStringExtra(EXTRA_TYPE), "")
        BestInterFullRewardAdPresenter.getPresenter(this).loadAd(this, helper.getModuleType(), object : AdLoadCallback(helper) {
            override fun onAdClose() {
                super.onAdClose()
                finish()
            }

            override fun onAdError() {
                finish()
            }
        })
    }

    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_GOLD = "gold"
        const val EXTRA_POSITION = "position"

        @JvmStatic
        fun launch(context: Context, type: String?, gold: String?, position: Int) {
            val intent = Intent(context, DispatchActivity::class.java)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_GOLD, gold)
                .putExtra(EXTRA_POSITION, position)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, type: String?, gold: String?) =
            launch(context, type, gold, BindEventConstants.REWARD_VIDEO_TAG)
    }
}
