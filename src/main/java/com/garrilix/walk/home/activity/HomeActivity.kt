package com.garrilix.walk.home.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.TabBean
import com.garrilix.common.bean.walk.TabConfigEvent
import com.garrilix.common.bean.walk.TabConfigList
import com.garrilix.common.event.HomeTabChangeEvent
import com.garrilix.walk.R
import com.garrilix.walk.home.model.TabConfigModel
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.reflect.Factory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.RedTaskTrackAspect
import unnamed.RedTrackAspect
import unnamed.ResultCallback
import unnamed.WithdrawTrackAspect

/**
 * The walk home screen: the pages of the server's tab list (TabConfigModel) above a bar of their
 * tabs. HomeViewPageEvent shows a page, HomeTabChangeEvent puts one tab in the place of another,
 * TabConfigEvent loads the tab list again. Tabs whose page has no fragment in this build are left
 * out.
 */
class HomeActivity : AppCompatActivity(), ResultCallback<TabConfigList> {

    companion object {
        /**
         * Non-zero while a sign-in waits to be handled elsewhere: the step page then skips its own
         * sign-in refresh, and clears it when its load fails.
         */
        @JvmField
        var pendingSignIn = 0

        /** The tab ids of the pages that no HomeViewPageEvent names. */
        const val HOME_WITHDRAW_PAGE = 20
        const val HOME_ME_PAGE = 22

        private val onCreatePart: JoinPoint.StaticPart =
            Factory("HomeActivity.kt", HomeActivity::class.java).let {
                it.makeSJP("method-execution", it.makeMethodSig("1", "onCreate",
                    "com.garrilix.walk.home.activity.HomeActivity", "android.os.Bundle",
                    "savedInstanceState", "", "void"), 0)
            }
    }

    /**
     * How the newer red packet is withdrawn, as the login page chose: 1 WeChat (or skipped login),
     * 2 Alipay.
     */
    var newerRedPacketWithdrawWay = 1
        private set

    private val tabs = mutableListOf<TabBean>()
    private var selectedId = 0
    private lateinit var tabLayout: LinearLayout
    private val tabConfigModel = TabConfigModel(this)

    /**
     * onCreate runs through the click-statistics aspects (the woven activities' order: withdraw,
     * red rain start, red-rain tasks), each reporting and resetting its counters on a new day.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val joinPoint = Factory.makeJP(onCreatePart, this, this, savedInstanceState)
        around(joinPoint, { WithdrawTrackAspect.aspectOf().trackHomePage(it) }) {
            around(joinPoint, { RedTrackAspect.aspectOf().trackRedPacketClickCount(it) }) {
                around(joinPoint, { RedTaskTrackAspect.aspectOf().trackTaskClick(it) }) {
                    onCreateBody(savedInstanceState)
                }
            }
        }
    }

    /** Runs [advice] with a join point whose proceed() runs [body]. */
    private fun around(joinPoint: JoinPoint, advice: (ProceedingJoinPoint) -> Unit, body: () -> Unit) {
        val closure = object : AroundClosure(arrayOf<Any?>(joinPoint)) {
            override fun run(args: Array<Any?>?): Any? {
                body()
                return null
            }
        }
        val proceeding = closure.linkClosureAndJoinPoint(69648)
        try {
            advice(proceeding)
        } finally {
            closure.unlink()
        }
    }

    private fun onCreateBody(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        tabLayout = findViewById(R.id.home_tab_layout)
        newerRedPacketWithdrawWay = intent.getIntExtra("newer_red_packet_withdraw_way", 1)
        // The step page shows until the server's tab list arrives.
        setTabs(listOf(TabBean().apply { id = HomeViewPageEvent.HOME_MAIN_PAGE; name = "首页" }))
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        tabConfigModel.loadTabConfig("")
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** The fragment that shows the page [id]; null for a page this build has no fragment for. */
    private fun createPage(id: Int): Fragment? = when (id) {
        HomeViewPageEvent.HOME_MAIN_PAGE -> com.garrilix.walk.home.fragment.NewHomeStepFragment()
        HomeViewPageEvent.HOME_HBY_PAGE -> com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment()
        else -> null
    }

    /** The id of the page on show. */
    fun getSelectedPage(): Int = selectedId

    /** The ids of the tabs in the bar, in order. */
    fun getTabIds(): List<Int> = tabs.map { it.id }

    private fun setTabs(list: List<TabBean>) {
        tabs.clear()
        list.filterTo(tabs) { hasPage(it.id) }
        tabLayout.removeAllViews()
        for (tab in tabs) {
            val view = TextView(this)
            view.text = tab.name
            view.gravity = Gravity.CENTER
            view.setOnClickListener { selectPage(tab.id) }
            tabLayout.addView(view, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        val previous = selectedId
        selectedId = 0
        selectPage(if (tabs.any { it.id == previous }) previous else tabs.firstOrNull()?.id ?: 0)
    }

    private fun hasPage(id: Int): Boolean =
        supportFragmentManager.findFragmentByTag("home_page_$id") != null || createPage(id) != null

    /** Shows the page [id] when the bar has its tab; the other pages stay, hidden. */
    private fun selectPage(id: Int) {
        val index = tabs.indexOfFirst { it.id == id }
        if (index < 0 || id == selectedId) return
        selectedId = id
        val transaction = supportFragmentManager.beginTransaction()
        for (fragment in supportFragmentManager.fragments) {
            if (fragment.tag?.startsWith("home_page_") == true) transaction.hide(fragment)
        }
        val shown = supportFragmentManager.findFragmentByTag("home_page_$id")
        if (shown != null) {
            transaction.show(shown)
        } else {
            transaction.add(R.id.home_page_container, createPage(id)!!, "home_page_$id")
        }
        transaction.commitNowAllowingStateLoss()
        for (i in 0 until tabLayout.childCount) {
            val view = tabLayout.getChildAt(i) as TextView
            view.isSelected = i == index
            view.setTextColor(if (i == index) Color.parseColor("#FFE8453C") else Color.parseColor("#FF666666"))
        }
    }

    override fun onSuccess(data: TabConfigList?, code: Int) {
        if (isFinishing || isDestroyed) return
        val list = data?.list ?: return
        if (list.isNotEmpty()) setTabs(list)
    }

    override fun onError(msg: String?, code: Int) {
        // The tabs on show stay.
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeViewPageEvent(event: HomeViewPageEvent) {
        selectPage(event.page)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeTabChangeEvent(event: HomeTabChangeEvent) {
        if (tabs.none { it.id == event.newTab.id }) {
            val index = tabs.indexOfFirst { it.id == event.oldTab.id }
            if (index < 0 || !hasPage(event.newTab.id)) return
            val list = tabs.toMutableList()
            list[index] = event.newTab
            setTabs(list)
        }
        selectPage(event.newTab.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabConfigEvent(event: TabConfigEvent) {
        tabConfigModel.loadTabConfig("")
    }
}
