/*
 * Provides the withdrawal guide layer, centered above its anchor and raised 15 dp. Its text
 * depends on mode: 0 asks the player to clear rewardAmount levels, and any other value says that
 * finishing tasks unlocks withdrawal.
 */
package com.garrilix.walk.guide

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component
import com.garrilix.walk.R
import unnamed.DimenUtils

/**
 * 引导遮罩：提现
 */
class GuideUnlockWithdraw(targetView: View, private val mode: Int, private val rewardAmount: Int?) : Component {

    private var textView: TextView? = null

    override fun getAnchor() = Component.ANCHOR_TOP

    override fun getFitPosition() = Component.FIT_CENTER

    override fun getXOffset() = 0

    override fun getYOffset() = DimenUtils.dp2px(-15)

    @SuppressLint("InflateParams")
    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_main_walk_7, null)
        textView = view.findViewById<TextView>(R.id.tv_guide_content)?.apply {
            // For example, mode 0 with rewardAmount 5 shows the prompt with 5 inserted as the
            // level count.
            text = if (mode == 0) "玩${rewardAmount}关解锁提现资格" else "完成任务即可解锁提现"
        }
        return view
    }
}
