/*
 * Drives a profile page that shows the user's avatar, balance figures and two lists of entries,
 * and routes taps on them to activities, web pages or EventBus page-switch events. Data flows from
 * the view model's LiveData into observers, and onMyListChanged splits the server list by type
 * into header fields, a one-column list and a two-column grid. The fragment registers with
 * EventBus in initView and unregisters in onDestroyView. While registered, an EventMessage marks
 * today's sign as finished and reloads. initData and every hide/show change go through
 * setUserVisibleHint, so each time the page becomes visible it reloads via requestNewUser.
 */
package com.garrilix.walk.home.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.event.EventMessage
import com.garrilix.common.event.SignEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.model.walk.NewUserModel
import com.garrilix.common.utils.AppNavigator
import com.garrilix.common.utils.AppUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.JLWebView
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentNewUserBinding
import com.garrilix.walk.home.activity.AboutActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.activity.UserSettingActivity
import com.garrilix.walk.home.adapter.NewUserAdapter
import com.garrilix.walk.home.adapter.NewUserMoreAdapter
import com.garrilix.walk.home.viewmodel.NewUserViewModel
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import com.garrilix.walk.utils.UpdateHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigHolder
import unnamed.EventTracker
import unnamed.GlideImageLoader2
import unnamed.KvStore
import unnamed.StatusBarHelper
import unnamed.ViewHeightHelper

class NewUserFragment : BaseDbFragment<NewUserViewModel, FragmentNewUserBinding>() {
    private val userAdapter: NewUserAdapter by lazy {
        NewUserAdapter()
    }

    private val userMoreAdapter by lazy {
        NewUserMoreAdapter()
    }
    /**
     * Kept from the type-2 entry so that onSignButtonClick can pass it in a SignEvent.
     */
    private var signData: NewerSevenSignInBean? = null
    /**
     * Created on the first tap that loads the collect URL, then reused for later taps.
     */
    private var webView: JLWebView? = null

    override fun layoutId(): Int = R.layout.fragment_new_user

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
     * again with a new view.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.subtitle.observe(viewLifecycleOwner) {
            updateHead(it)
        }

        mViewModel.myList.observe(viewLifecycleOwner) {
            onMyListChanged(it)
        }

        mViewModel.updateInfo.observe(viewLifecycleOwner) {
            onUpdateInfo(it)
        }
    }

    /**
     * Each entry is handled by its type: 2 fills the header, 4 fills the grid and 5 fills the
     * list. Any other type is ignored. Because visible takes today_finish, a type-2 entry sets the
     * mode that the sign button uses.
     */
    private fun onMyListChanged(it: List<NewUserModel.Result.MyList>) {
        for (index in it.indices) {
            val data = it[index].data
            when (it[index].type) {
                2 -> {
                    val headImg = data.userhead
                    GlideImageLoader2.loadCircleImage(mActivity, headImg, mDatabind.ivHead)
                    mViewModel.statusText.value = data.gold.toString()
                    mViewModel.greeting.value = data.money
                    signData = data.signData
                    mViewModel.visible.value = data.signData.today_finish
                    mViewModel.hint.value = data.signData.qlt_src
                }
                4 -> {//更多
                    userMoreAdapter.setNewData(data.list)
                }
                5 -> {//我的
                    // Three entries, matched by exact title, are saved to KvStore under fixed keys
                    // instead of being shown. Only the remaining entries reach the adapter.
                    val myList = mutableListOf<NewUserModel.Result.MyList.Data.NewList>()
                    for (i in data.list.indices) {
                        val text = data.list[i].text
                        when (text) {
                            "注销账户" -> {
                                KvStore.putString("注销", data.list[i].url)
                            }
                            "第三方SDK列表" -> {
                                KvStore.putString("第三方SDK列表", data.list[i].url)
                            }
                            "应用权限说明" -> {
                                KvStore.putString("应用权限说明", data.list[i].url)
                            }
                            else -> {
                                myList.add(data.list[i])
                            }
                        }
                    }
                    // Flags the last kept entry. For example, with six entries of which the three
                    // link entries are diverted, the third kept entry gets end = true.
                    myList[myList.size - 1].end = true
                    userAdapter.setNewData(myList)
                }
            }
        }
    }

    /**
     * EventBus throws if the same subscriber registers twice, so the isRegistered check keeps a
     * repeated initView from failing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mDatabind.setVm(mViewModel)
        mDatabind.setClick(ClickHandler())
        StatusBarHelper.translucent(mActivity)
        // The placeholder view is set to the status bar's height, which keeps content below the
        // now translucent status bar.
        ViewHeightHelper.setViewHeight(
            mDatabind.flTranslucent,
            StatusBarHelper.getStatusBarHeight(
                mActivity
            )
        )
        setupRecyclers()
    }

    private fun setupRecyclers() {
        // The user list is laid out in one column and the more grid in two.
        mDatabind.rvUser.setupRecyclerView(
            GridLayoutManager(context, 1),
            userAdapter,
            false
        )
        userAdapter.setOnItemClickListener { _, _, position ->
            onUserItemClick(position)
        }
        mDatabind.rvMore.setupRecyclerView(
            GridLayoutManager(context, 2),
            userMoreAdapter,
            false
        )
        userMoreAdapter.setOnItemClickListener { _, _, position ->
            onMoreItemClick(position)
        }

    }

    /**
     * Rows are matched by their title text. The version-update row reports back through the
     * updateInfo observer into onUpdateInfo, not here. Any unmatched row opens its own URL in
     * WebViewActivity with its title.
     */
    private fun onUserItemClick(position: Int) {
        when (val text = userAdapter.data[position].text) {
            "版本更新" -> {
                mViewModel.requestNewVersion(AppUtils.versionCode().toString(), true)
            }
            "设置" -> {
                userAdapter.context.startActivity(
                    Intent(userAdapter.context, UserSettingActivity::class.java)
                )
            }
            "关于我们" -> {
                startActivity(
                    Intent(userAdapter.context, AboutActivity::class.java)
                )
            }
            else -> {
                WebViewActivity.start(
                    mActivity,
                    userAdapter.data[position].url,
                    userAdapter.data[position].text, true
                )
            }
        }
    }

    private fun updateHead(url: String) {
        GlideImageLoader2.loadCircleImage(mActivity, url, mDatabind.ivHead)
    }

    /**
     * Style 1 items are matched by substrings of their URL, and style 2 items open their URL in a
     * web page. Other styles only reach the tracking call below.
     */
    private fun onMoreItemClick(position: Int) {
        val item = userMoreAdapter.getItem(position)
        if (item.style == 1) {
            if (item.url.contains("qunhongbao")) {
                // A tab with id 21 in the app config means the home screen hosts this page, so a
                // page-switch event is posted instead of launching the activity. A null tab_list
                // counts as no such tab.
                val tabList = AppConfigHolder.config.tab_list?.filter {
                    it.id == 21
                }?: listOf()
                if (tabList.isNotEmpty()) {
                    EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE))
                    // This early return also skips the click tracking at the end.
                    return
                }
                userMoreAdapter.context.startActivity(
                    Intent(userMoreAdapter.context, RedEnvelopesActivity::class.java)
                )
            } else if (item.url.contains("chouhongbao")) {
                val intent = Intent(userMoreAdapter.context, InnerSplashActivity::class.java)
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3)
                userMoreAdapter.context.startActivity(intent)
            } else if (item.url.contains("hongbaoyu")) {
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBY_PAGE))
            }
        } else if (item.style == 2) {
            WebViewActivity.start(
                mActivity,
                userMoreAdapter.data[position].url,
                userMoreAdapter.data[position].title, true
            )
        }

        // Runs for every branch except the tab-switch return above.
        EventTracker.track(
            AppConstants.app,
            "mypage-click",
            "count-popup-click",
            userMoreAdapter.data[position].title
        )
    }


    /**
     * Unregistering before super keeps events from arriving after the view's bindings are gone.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * Any non-null EventMessage triggers this. today_finish is changed in place on the current
     * LiveData value without posting a new one, so only visible notifies observers before
     * requestNewUser reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotifyRefreshSignEvent(event: EventMessage?) {
        if(isFragmentInvalid()) {
            return
        }
        if (event != null) {
            val filter = mViewModel.myList.value?.filter {
                it.type == 2
            }
            if(filter?.isNotEmpty() == true) {
                val index = mViewModel.myList.value?.indexOf(filter[0])?:-1
                if(index != -1 && index < (mViewModel.myList.value?.size?:0)) {
                    mViewModel.myList.value?.get(index)?.data?.signData?.today_finish = true
                }
            }
            mViewModel.visible.value=true
            mViewModel.requestNewUser()
        }
    }

    /**
     * Bound to the layout through setClick in initView, and its methods are called from data
     * binding.
     */
    inner class ClickHandler {
        /**
         * The page-switch event is posted first, and the dialog follows 50 ms later through the
         * root view's queue. navigateToWithdraw rechecks the fragment, because the view may be
         * gone by then.
         */
        fun onWithdrawClick() {
            EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
            mDatabind.root.postDelayed({
                navigateToWithdraw()
            }, 50)
        }

        /**
         * visible true means today's sign is finished, so the tap loads the type-2 entry's collect
         * URL after confirming that Alipay is installed. Otherwise it posts a SignEvent carrying
         * the stored signData. Both paths track the tap with different labels.
         */
        fun onSignButtonClick() {
            if (mViewModel.visible.value == true) {
                EventTracker.track(
                    AppConstants.app,
                    "mypage-click",
                    "count-popup-click",
                    "去领钱"
                )
                val filter = mViewModel.myList.value?.filter {
                    it.type == 2
                }
                // Stops if the list has no type-2 entry.
                if (filter?.isEmpty() == true) return

                if (!AppNavigator.isAppInstalled("com.eg.android.AlipayGphone")) {
                    ToastHelper.showToast("请先安装支付宝客户端")
                    return
                }
                if (webView == null) {
                    webView = JLWebView(context, activity)
                }
                webView?.loadUrl(filter?.get(0)?.data?.qlq_url?: "")
            } else {
                EventBus.getDefault().post(SignEvent(true, signData))
                EventTracker.track(
                    AppConstants.app,
                    "mypage-click",
                    "count-popup-click",
                    "去签到"
                )
            }
        }

    }

    /**
     * The ad is requested here, and the page's first data load goes through setUserVisibleHint.
     */
    override fun initData() {
        showAd()
        // The home screen adds this page when its tab is first chosen, then hides and shows it.
        setUserVisibleHint(true)
    }

    /**
     * Each show maps to a visible call, so the page refreshes its data and status bar text every
     * time it reappears.
     */
    override fun onHiddenChanged(hidden: Boolean) = setUserVisibleHint(!hidden)

    /**
     * Only a visible call sets dark status bar text and requests data. A hidden call does nothing
     * beyond super.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            StatusBarHelper.setDarkText(activity)
            mViewModel.requestNewUser()
        }
    }

    /**
     * A null result and a result matching the installed version code both show the up-to-date
     * toast. Any differing version shows the update dialog. For example, with installed code 12, a
     * server version of 13 or 11 opens it, and 12 shows the toast.
     */
    private fun onUpdateInfo(updateInfoBean: UpdateInfoBean?) {
        if (updateInfoBean == null) ToastUtils.showToast("当前已是最新版本")
        updateInfoBean?.let {
            if (it.version != AppUtils.versionCode()) {
                UpdateHelper().showUpdate(this, it)
            } else {
                ToastUtils.showToast("当前已是最新版本")
            }
        }
    }

    private fun showAd() {
        // No ad is requested for a VIP user, who sees no ads.
        if (AppConstants.isVipUser()) return
        // Tags the ad request with page id 1 and this page's name before showing it in the ad
        // container.
        val adPresenter = AdPresenter(mActivity)
        adPresenter.setPageTag(1, "我的页面")
        adPresenter.show(mDatabind.adContainer, mActivity)
    }

    /**
     * 跳转到提现
     */
    private fun navigateToWithdraw() {
        // Reached from a delayed callback, so the fragment may no longer be valid when it runs.
        if(isFragmentInvalid()) {
            return
        }
        WithdrawFragment.companionInstance.showDialog(mActivity.supportFragmentManager)
    }

}
