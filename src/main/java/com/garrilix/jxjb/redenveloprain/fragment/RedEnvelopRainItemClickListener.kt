/*
 * Handles taps on the fragment's task list by looking up the tapped Renwu, then either claiming
 * its reward or recording the click and opening the matching task. Status "1" calls receiveReward
 * with the item id. Status "0" calls clickTask, then switches on renWuId to post an EventBus page
 * event, launch an activity through the fragment's result launcher, or start a reward ad, each
 * followed by a tracking event.
 */
package com.garrilix.jxjb.redenveloprain.fragment

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.Renwu
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.event.BindEventConstants
import com.garrilix.walk.plays.activity.LuckyRedActivity
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import org.greenrobot.eventbus.EventBus
import unnamed.EventTracker
import unnamed.ItemClickTrack
import com.chad.library.adapter.base.listener.OnItemClickListener

class RedEnvelopRainItemClickListener(private val fragment: RedEnvelopRainFragment) : OnItemClickListener {

    /**
     * 功能：红包雨任务列表项点击监听器
     *       处理不同类型任务的点击事件
     */
    @ItemClickTrack
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Reads from the fragment's adapter, not the adapter argument; i must be inside its data
        // range, and the cast throws if the item is not a Renwu.
        val renwu = fragment.getAdapter().data[i] as Renwu
        // Any other status is ignored.
        if (renwu.status == "0" || renwu.status == "1") {
            if (renwu.status == "1") {
                // The !! throws NullPointerException when id is null.
                fragment.mViewModel.receiveReward(renwu.id!!)
            } else {
                // clickTask runs for every renWuId, including ids with no branch below.
                fragment.mViewModel.clickTask(renwu.renWuId!!)
                when (renwu.renWuId) {
                    "1" -> {
                        EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
                        //打点
                        EventTracker.track(AppConstants.appContext, "packetrain-tasklist-cydt", "", "")
                    }

                    "2" -> {
                        // If activityResultLauncher is null, the safe call skips the launch but
                        // the tracking event still fires.
                        fragment.activityResultLauncher?.launch(Intent(fragment.activity,
                            LuckyRedActivity::class.java))
                        //打点
                        EventTracker.track(AppConstants.appContext, "packetrain-tasklist-xyzp", "", "")
                    }

                    "3" -> {
                        fragment.activityResultLauncher?.launch(Intent(fragment.activity,
                            RedEnvelopesActivity::class.java))
                        //打点
                        EventTracker.track(AppConstants.appContext, "packetrain-tasklist-qhb", "", "")
                    }

                    "4" -> {
                        // renWuId is "4" here, so openTask receives that string.
                        fragment.mViewModel.openTask(renwu.renWuId)
                        fragment.mViewModel.showRewardAd(fragment.requireActivity(), BindEventConstants.TASK_VIDEO)
                        //打点
                        EventTracker.track(AppConstants.appContext, "packetrain-tasklist-spgg", "", "")
                    }
                }
            }
        }
    }

}
