/*
 * Builds the step page's list and keeps the items it shows in one mutable list that the adapter is
 * given, so each update refills that list and then notifies the adapter. The presenter pushes page
 * data, the header's bubbles, rewards, the withdraw amount and load failures into this view's
 * methods. The header and task binders get this view as their FlowTopListener, and their taps are
 * passed on to the HomeListener. onCreateView must run before the other methods, because they use
 * the lateinit views it sets.
 */
package com.garrilix.walk.home.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.HomeBannerInfo
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMainUserInfo
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.walk.R
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.garrilix.walk.home.view.binder.HomeBannerBinder
import com.garrilix.walk.home.view.binder.HomeLotteryBinder
import com.garrilix.walk.home.view.binder.HomeTaskItemBinder
import com.garrilix.walk.home.view.binder.HorizontalImageTaskBinder
import com.garrilix.walk.home.view.binder.NewHomeTaskListViewBinder
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter
import unnamed.FlowTopListener
import unnamed.HomeListener

/**
 * The step page's view: one list, the user's header (steps, money, bubbles) first and the page's
 * other items below it, as the presenter hands them over. Header taps that leave the header go
 * to the home page through its listener.
 */
class NewHomeStepView(
    private val activity: Activity,
    private val presenter: NewHomeStepPresenter,
    private val listener: HomeListener
) : FlowTopListener {

    lateinit var rootView: View
        private set
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: TextView
    private val adapter = MultiTypeAdapter()
    private val items = mutableListOf<Any>()

    /** The withdraw amount on offer, as the server last told it. */
    var withdrawInfo: HomeWithdrawMoneyInfo? = null
        private set

    fun onCreateView(savedInstanceState: Bundle?) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.new_home_step_view, null)
        recyclerView = rootView.findViewById(R.id.step_recycler_view)
        emptyView = rootView.findViewById(R.id.step_empty_view)
        // Each item class maps to one binder. The header and task binders receive this view, so
        // their taps come back through the overrides at the bottom.
        adapter.register(HomeMainUserInfo::class.java, NewMainStepItemViewBinder(activity, this))
        adapter.register(HomeTask.DataBean.ListBean::class.java, HomeTaskItemBinder(0, 0, this))
        adapter.register(HomeTask::class.java, NewHomeTaskListViewBinder(0, this))
        adapter.register(HomeBannerInfo::class.java, HomeBannerBinder())
        adapter.register(HomeLotteryTask::class.java, HomeLotteryBinder())
        adapter.register(HomeImageTask::class.java, HorizontalImageTaskBinder())
        // The adapter shows this same items list; showHomeData and the header updates change it
        // and then notify.
        adapter.items = items
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // With no item animator, notifyItemChanged(0) redraws the header in place without a change
        // animation.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        emptyView.setOnClickListener { onRetryClick() }
    }

    /** Shows the page's items; the header keeps the bubbles it had until new ones arrive. */
    fun showHomeData(list: MutableList<*>) {
        // This is read before items.clear(), because afterwards the old header is gone. Example:
        // the old header holds three loaded bubbles and the new header arrives with taskBeanList
        // null, so the new header takes the three bubbles and the loaded flag. A new header that
        // brings its own list keeps it.
        val old = getCurrentUserInfo()
        val header = list.firstOrNull() as? HomeMainUserInfo
        if (header != null && header.taskBeanList == null && old != null) {
            header.taskBeanList = old.taskBeanList
            header.isHeadTaskLoaded = old.isHeadTaskLoaded
        }
        items.clear()
        // Null entries are dropped. An empty result shows the empty view, and a tap on it retries.
        list.filterNotNullTo(items)
        adapter.notifyDataSetChanged()
        emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    fun onHeadTasksLoaded(list: List<MainHeaderTaskBean>?) {
        // Does nothing while the list has no header at position 0. A null list still marks the
        // bubbles as loaded.
        val header = getCurrentUserInfo() ?: return
        header.taskBeanList = list
        header.isHeadTaskLoaded = true
        // Only the header row is redrawn.
        adapter.notifyItemChanged(0)
    }

    fun onSignReward(bean: SignRewardBean?) {
        // A null bean shows no toast; otherwise the toast carries the gold amount.
        bean?.let { ToastHelper.showToast("恭喜获得${it.gold}金币") }
    }

    fun onFlowReward(bean: FlowRewardBean?) {
        bean?.let { ToastHelper.showToast("恭喜获得${it.gold}金币") }
    }

    fun onRetryClick() {
        // Hidden before the reload; onLoadFailed shows it again if the list is still empty.
        emptyView.visibility = View.GONE
        presenter.loadStepData()
    }

    fun onWithdrawInfo(info: HomeWithdrawMoneyInfo) {
        withdrawInfo = info
    }

    /**
     * Null when the list is empty or its first item is not a header.
     */
    override fun getCurrentUserInfo(): HomeMainUserInfo? = items.firstOrNull() as? HomeMainUserInfo

    fun onLoadFailed(msg: String?) {
        if (!msg.isNullOrEmpty()) ToastHelper.showToast(msg)
        // Items already on screen stay after a failed load; the empty view only comes up when
        // there is nothing to show.
        if (items.isEmpty()) emptyView.visibility = View.VISIBLE
    }

    /** The page comes back into view: an empty page loads again. */
    fun onShow() {
        if (items.isEmpty()) presenter.loadStepData()
    }

    fun onAttach() {
    }

    fun onHide() {
    }

    fun onStop() {
    }

    fun onDetach() {
    }

    fun onDestroy() {
    }

    fun onResume() {
    }

    override fun onRedPacketClick(task: MainHeaderTaskBean) {
        listener.onRedPacketClick(task)
    }

    override fun onSignClick(task: HomeSignTask?) {
        listener.onSignClick(task)
    }

    override fun onHelpClick() {
        listener.onHelpClick()
    }
}
