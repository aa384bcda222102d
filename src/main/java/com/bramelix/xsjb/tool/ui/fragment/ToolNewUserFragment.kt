/*
 * Runs the tool app's user page: a data-bound view model's userInfo and updateInfo results drive
 * the header, two lists and an update dialog. initView registers with EventBus, sets up the lists,
 * status bar and click handlers, creates the WeChat bind helper and requests user data. WeChat
 * login runs through that helper: the login click starts it, a matching BindWXEvent passes its
 * code to fetchToken, and the helper calls back into this fragment's success, failure or refresh
 * methods. The check-update list entry asks the view model for update info, and its result may
 * open a dialog that starts the APK download through UpdateManager.
 */
package com.bramelix.xsjb.tool.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.ltjb.ToolHomeTabBean
import com.garrilix.common.bean.ltjb.ToolNewUserBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.decoration.GridSpacingItemDecoration
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.event.BindEventConstants
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.ClickProxy
import com.garrilix.common.network.Status
import com.garrilix.common.utils.AppUtils
import com.garrilix.common.utils.FormatUtils
import com.garrilix.common.utils.RouteNavigator
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.today.step.lib.StepUtils
import com.bramelix.xsjb.R
import com.bramelix.xsjb.databinding.FragmentToolNewUserBinding
import com.bramelix.xsjb.tool.ui.adapter.ToolCommonFunctionAdapter
import com.bramelix.xsjb.tool.ui.adapter.ToolMoreTaskAdapter
import com.bramelix.xsjb.tool.ui.dialog.UpdateVersionDialog
import com.bramelix.xsjb.tool.viewmodel.ToolNewUserViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.KvStore
import unnamed.StatusBarHelper
import unnamed.UpdateManager
import unnamed.ViewHeightHelper
import unnamed.WechatBindCallback
import unnamed.WechatBindHelper
import unnamed.dp
import unnamed.setOnSingleClick

class ToolNewUserFragment : BaseDbFragment<ToolNewUserViewModel, FragmentToolNewUserBinding>(),
    ClickProxy, WechatBindCallback {


    /**
     * 通用功能
     */
    private val toolCommonFunctionAdapter by lazy { ToolCommonFunctionAdapter() }

    /**
     * 更多任务
     */
    private val toolMoreTaskAdapter by lazy { ToolMoreTaskAdapter() }


    /**
     * Set when an update dialog is built and cleared only from that dialog's confirm callback;
     * together with updateDialog it decides whether the check-update entry may start a new check.
     */
    private var isUpdateShowing = false
    private var updateDialog: BasePopupView? = null
    /**
     * Stays null until initView creates it, so the click and event handlers reach it through safe
     * calls.
     */
    private var loginPresenter: WechatBindHelper? = null
    /**
     * Created lazily on the first download, so the fragment must be attached when downloadApk
     * first runs.
     */
    private val manager: UpdateManager by lazy {
        UpdateManager.getInstance(context)
    }

    override fun createObserver() {
        mViewModel.userInfo.observe(this) { result ->
            handleUserInfo(result)
        }
        mViewModel.updateInfo.observe(this) { result ->
            handleUpdateInfo(result)
        }
    }

    override fun initData() {
        mDatabind.setClickProxy(this)
        mDatabind.setViewModel(mViewModel)
    }


    override fun layoutId(): Int = R.layout.fragment_tool_new_user


    override fun initView(savedInstanceState: Bundle?) {
        // EventBus rejects a second registration of the same subscriber, so registration happens
        // only when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mDatabind.includedDefaultPage.root.setBackgroundColor(Color.WHITE)
        initRecyclerViews()
        initStatusBar()
        initEvent()
        loginPresenter = WechatBindHelper(activity, this)


        // Logged-in users are marked bound at once, before user data returns; handleUserInfo then
        // leaves bindWx alone for them.
        loadUserData()
        // 初始加载时，如果已经登录，直接显示已登录状态
        if (AppConstants.userManager.isLogin()) {
            mViewModel.bindWx.value = true
        }
    }


    /**
     * Delivered on the main thread. Events are ignored when the fragment is invalid, the helper is
     * not yet created, the event is null or its code is empty, or its position differs from the
     * string form of WECHAT_LOGIN sent by the login click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(mBindWXEvent: BindWXEvent?) {
        if (isFragmentInvalid()) return
        if (loginPresenter != null && mBindWXEvent != null && !TextUtils.isEmpty(mBindWXEvent.code)) {
            if (!TextUtils.equals(mBindWXEvent.position, "" + BindEventConstants.WECHAT_LOGIN)) {
                return
            }
            loginPresenter?.fetchToken(mBindWXEvent.code)
        }
    }

    override fun onResume() {
        super.onResume()
        // Step values are re-read on every resume, so returning from another screen shows the
        // latest stored count.
        refreshStepData()
        StatusBarHelper.updateStatusBar(activity)
    }

    override fun onDestroy() {
        // Matches the registration in initView, so no events arrive after destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * 微信登录成功回调
     */
    override fun onWechatLoginSuccess(wechatBean: WechatBean?) {
        ToastHelper.show("微信登录成功")
        // Nickname and head image come from the WeChat response; a null bean sets both to null.
        mDatabind.tvLabelFive.text = wechatBean?.nickname
        mDatabind.setUserName(wechatBean?.headimgurl)
        // 更新绑定状态
        mViewModel.bindWx.value = true
    }

    /**
     * 微信绑定/解绑后刷新状态回调
     */
    override fun onWechatBindRefresh() {
        loadUserData()
    }

    /**
     * 微信登录失败回调
     */
    override fun onWechatLoginFailed(errorMessage: String?) {
        ToastHelper.show("微信登录失败")
    }

    /**
     * 处理用户信息
     */
    private fun handleUserInfo(result: ApiResult<ToolNewUserBean>?) {
        // The binding receives every result, including failures, before the validity check.
        mDatabind.setUserInfo(result)
        if (isFragmentInvalid()) return

        // Nothing else happens when data is null, and only SUCCESS updates the views.
        result?.data?.let { bean ->
            when (result.status) {
                Status.SUCCESS -> {
                    // 用户头像
                    mDatabind.setUserName(bean.user_img)
                    // 用户昵称
                    mDatabind.tvLabelFive.text = bean.user_name
                    // 绑定状态
                    if (!AppConstants.userManager.isLogin()) {
                        // For logged-out users the server flag decides; a null bind_wx counts as
                        // not bound.
                        mViewModel.bindWx.value = bean.bind_wx == true
                    }
                    // 注销地址
                    KvStore.putString("注销", bean.zx_url.orEmpty())
                    // 通用功能（钟表、计步等）
                    if (toolCommonFunctionAdapter.data.isEmpty()) {
                        toolCommonFunctionAdapter.setList(bean.header_list)
                    }
                    // 更多任务
                    if (toolMoreTaskAdapter.data.isEmpty()) {
                        toolMoreTaskAdapter.setList(bean.aboutList)
                    }

                }

                else -> Unit
            }
        }
    }

    /**
     * 初始化状态栏
     */
    private fun initStatusBar() {
        StatusBarHelper.setTransparentStatusBar(activity)
        val toolbar = mDatabind.flContainer
        val statusBarHeight = StatusBarHelper.getStatusBarHeight(activity)
        // flContainer is given the status bar's height so the content below starts under the
        // transparent bar.
        ViewHeightHelper.setViewHeight(toolbar, statusBarHeight)
    }


    /**
     * 处理更新信息
     */
    private fun handleUpdateInfo(bean: UpdateInfoBean?) {
        val isUpdate = isNewVersion(bean)
        val isForceUpdate = bean?.is_force
        // The force flag is published to the shared appViewModel whether or not a new version
        // exists.
        appViewModel.forceUpdate.value = isForceUpdate
        // 刷新“检查更新”条目
        val aboutList = toolMoreTaskAdapter.data
        if (aboutList.isNotEmpty()) {
            // Only the first entry with id 4 is re-bound. An empty list or a list without that
            // entry changes nothing.
            val updateItems = aboutList.filter { it.id == 4 }
            if (updateItems.isNotEmpty()) {
                toolMoreTaskAdapter.notifyItemChanged(aboutList.indexOf(updateItems[0]))
            }
        }

        if (isUpdate) {
            // While set and the dialog shows, the update entry will not start another check, so
            // two dialogs cannot stack.
            isUpdateShowing = true
            // When is_force is 1, neither an outside touch nor back dismisses the dialog; any
            // other value, including null, allows both.
            val isCanceledOnTouch = isForceUpdate != 1
            val mUpdateVersionDialog = XPopup.Builder(activity).apply {
                dismissOnTouchOutside(isCanceledOnTouch)
                dismissOnBackPressed(isCanceledOnTouch)
            }.asCustom(UpdateVersionDialog(mActivity, bean) {
                downloadApk(bean)
                isUpdateShowing = false
            })
            updateDialog = mUpdateVersionDialog
            mUpdateVersionDialog.show()
        } else {
            ToastHelper.show("已是最新版本")
        }
    }

    private fun downloadApk(bean: UpdateInfoBean?) {
        // Returns while a download is running, so confirming a second dialog cannot start a
        // parallel download.
        if (manager.isDownloading) {
            return
        }
        manager.apkName = "小时计步${bean?.versionname}.apk"
        manager.url = bean?.link
        manager.setIcon(R.mipmap.ic_launcher)
        // A null or empty md5 is passed on as an empty string.
        manager.apkMd5 = if (TextUtils.isEmpty(bean?.apkMd5)) "" else bean?.apkMd5
        manager.start()
    }


    /**
     * 是否有新版本（服务端版本号与本地版本号不同且有下载链接）
     */
    private fun isNewVersion(bean: UpdateInfoBean?): Boolean {
        // Any difference counts, not only a higher version: server 12 against local 13 returns
        // true when a link is set, while equal versions return false.
        return bean != null &&
                bean.version != AppUtils.versionCode() &&
                !TextUtils.isEmpty(bean.link)
    }

    /**
     * 刷新步数数据
     */
    private fun refreshStepData() {
        // Reads the stored daily step count, defaulting to 0. Calories are cut to a whole number
        // by toInt, and distance text comes from FormatUtils.
        val step = KvStore.getInt("KEY_DAY_STEP", 0)

        mViewModel.stepNum.value = step.toString()
        mViewModel.calories.value = StepUtils.calories(step.toLong()).toInt().toString()
        mViewModel.distance.value = StepUtils.distance(step.toLong()).let { FormatUtils.format(it) }
    }


    /**
     * 初始化RecyclerViews
     */
    private fun initRecyclerViews() {
        mDatabind.rvFirst.apply {
            // Three columns with 15dp spacing, edges included; for example, 7 items take 3 rows.
            layoutManager = GridLayoutManager(activity, 3)
            val spacing = 15.dp
            addItemDecoration(GridSpacingItemDecoration(3, spacing, true))
            adapter = toolCommonFunctionAdapter
        }

        mDatabind.rvSecond.apply {
            layoutManager = LinearLayoutManager(activity)
            // Rows are separated by 0.5dp lines in color_E2E2E2.
            val sp = 0.5f.dp
            val color = activity?.getColor(R.color.color_E2E2E2)!!
            addItemDecoration(LinearSpacingItemDecoration(sp, color, false))
            setHasFixedSize(true)
            adapter = toolMoreTaskAdapter
        }
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        toolCommonFunctionAdapter.setOnItemClickListener { _, _, position ->
            onCommonFunctionItemClick(position)
        }

        toolMoreTaskAdapter.setOnItemClickListener { _, _, position ->
            onMoreTaskItemClick(position)
        }

        // 微信登录点击
        mDatabind.tvLabelSix.setOnSingleClick {
            loginPresenter?.login(BindEventConstants.WECHAT_LOGIN.toString())
        }
    }

    /**
     * 通用功能点击事件
     */
    private fun onCommonFunctionItemClick(position: Int) {
        // Id 4 posts ToolHomeTabBean(1) to switch the home tab instead of opening a screen; ids 1
        // to 3 open their own fragments, and any other id opens the sport record.
        val item = toolCommonFunctionAdapter.getItem(position)
        // 切换首页标签
        if (item.id == 4) {
            EventBus.getDefault()
                .post(ToolHomeTabBean(1))
        } else {
            val fragment =
                when (item.id) {
                    1 -> ToolClockMoreFragment()
                    2 -> ToolTimingAlertFragment()
                    3 -> ToolScienceTestFragment()
                    else -> ToolSportRecordFragment()
                }
            if (item.id == 4)
                fragment.arguments = bundleOf(
                    "id" to "${item.jlpc_id}",
                    "index" to 0
                )
            // The chosen fragment is shown inside BaseReplaceFragmentActivity.
            BaseReplaceFragmentActivity.launch(fragment, activity)

        }
    }

    /**
     * 更多任务点击事件
     */
    private fun onMoreTaskItemClick(position: Int) {
        // A position with no item returns without action.
        val item = toolMoreTaskAdapter.getItem(position) ?: return
        when (item.id) {
            1 -> {
                if (isFragmentInvalid()) return
                // Id 1 opens WebViewActivity with Url, Task set to H5 and Title extras; an empty
                // url does nothing here, while the else branch shows a toast.
                if (!TextUtils.isEmpty(item.url)) {
                    val intent = Intent(activity, WebViewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("Url", item.url)
                    bundle.putString("Task", "H5")
                    bundle.putString("Title", item.text)
                    intent.putExtras(bundle)
                    activity?.startActivity(intent)
                }
            }

            2 ->
                //关于我们
                BaseReplaceFragmentActivity.launch(ToolNewAboutUsFragment(), activity)

            3 ->
                //账号安全
                BaseReplaceFragmentActivity.launch(ToolAccountSecurityFragment(), activity)

            4 ->
                //检查更新
                if (!isUpdateShowing || updateDialog?.isShow != true) {
                    mViewModel.checkUpdate(true)
                }

            else ->
                //其余条目打开对应网页
                if (!TextUtils.isEmpty(item.url)) {
                    // Other ids open the routed web page with the item's title and url and a white
                    // title bar; an empty url shows a toast instead.
                    RouteNavigator.navigate(
                        "/b_common/WebActivity",
                        bundleOf(
                            "web_title" to item.text,
                            "web_url" to item.url,
                            "web_titlebar_bg_is_white" to true
                        )
                    )
                } else {
                    ToastUtils.show("暂无链接")
                }
        }
    }

    /**
     * 加载用户数据
     */
    private fun loadUserData() {
        // Both initView and onWechatBindRefresh reload through this one request.
        mViewModel.requestUserData()
    }
}
