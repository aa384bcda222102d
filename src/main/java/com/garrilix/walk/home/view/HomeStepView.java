/*
 * Drives the home step page. initView inflates the layout, registers one item binder per bean type
 * on a MultiTypeAdapter, asks the presenter for tasks and binds to the step-counting service. The
 * presenter reports back through onDataLoaded or onLoadError. These fill the shared items list,
 * switch the loading, empty and pull-refresh states, set up the floating widget and bottom layout,
 * and start countdowns. Four Timers (video, header bonus, task list, step polling) tick off the
 * main thread and hand their work to ThreadUtils.runOnMain, where they change beans inside items
 * and notify the adapter. Step totals, gold and header countdowns are all written into item 0,
 * which is expected to be the HomeMainUserInfo header. onDestroy undoes the EventBus registration,
 * the service binding and the timers set up here.
 */
package com.garrilix.walk.home.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeLotteryTask;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.NewHomeSingleTask;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.common.bean.walk.HomeUpdateFloatViewEvent;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.common.event.BindEventConstants;
import com.garrilix.common.event.SignInEvent;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.presenter.HomeTaskPresenter;
import com.garrilix.walk.home.view.binder.ATMTaskBinder;
import com.garrilix.walk.home.view.binder.HomeLotteryBinder;
import com.garrilix.walk.home.view.binder.HomeMeDividerBinder;
import com.garrilix.walk.home.view.binder.HomeSingleImageTaskBinder;
import com.garrilix.walk.home.view.binder.HomeTaskCategoryTitleBinder;
import com.garrilix.walk.home.view.binder.HomeToolImageTaskBinder;
import com.garrilix.walk.home.view.binder.HomeTaskItemBinder;
import com.garrilix.walk.home.view.binder.HorizontalImageTaskBinder;
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder;
import com.garrilix.walk.home.view.binder.VideoTaskBinder;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.utils.AmountUtils;
import com.garrilix.walk.widget.FloatingWidget;
import com.today.step.lib.TodayStepService;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FlowTopListener;
import unnamed.GoldListener;
import unnamed.KvStore;
import unnamed.LogUtil;
import unnamed.StepListener;
import unnamed.ThreadUtils;
import unnamed.WeakHandler;

/**
 * 主页---计步器
 */
public class HomeStepView implements WeakHandler.MessageListener, PullRefreshLayout.OnRefreshListener, GoldListener, FlowTopListener {
    private String TAG = "HomeStepView";

    /** 活动 */
    private final Activity activity;
    /** 主页任务显示 与 布局呈现 控制器*/
    private HomeTaskPresenter presenter;
    /** 主页面 回调控制器*/
    private StepListener listener;
    /** 管理内部所有的视图组件*/
    private RelativeLayout rootView;
    /** 用于处理消息*/
    private final WeakHandler handler = new WeakHandler(this);

    /** 列表*/
    private RecyclerView recyclerView;
    /** 空视图*/
    private TextView emptyView;
    /** 加载条*/
    private ProgressBar loadingBar;
    /** 下拉刷新布局*/
    private PullRefreshLayout pullRefreshLayout;
    /** 底部的红包布局*/
    private LinearLayout animationLayout;

    /**
     * Started or stopped on each successful load depending on whether the user data carries an
     * icon URL; a tap is forwarded to listener.onWidgetClick.
     */
    private FloatingWidget floatingWidget;

    /**
     * 创建该页面的 adapter
     */
    private MultiTypeAdapter adapter;
    /**
     * adapter 的 数据源
     */
    private List<Object> items = new ArrayList<>();

    /**
     * Last step total read from the service, with stepOffset already added.
     */
    private int stepSum;
    /**
     * AIDL proxy set when the service connects; the step polling timer does nothing while this is
     * still null.
     */
    private ISportStepInterface stepService;
    /**
     * Kept so onDestroy can unbind, then nulled so a second onDestroy skips the unbind.
     */
    private ServiceConnection stepConnection;

    /**
     * 首页用户信息
     */
    private HomeMainUserInfo userInfo;

    /**
     * 视频任务倒计时
     */
    private Timer countdownTimer;

    private XLinearLayoutManager layoutManager;
    /**
     * Set by onLoadError and cleared by onDataLoaded; retryLoad re-requests tasks only while this
     * is true.
     */
    private boolean retryPending;
    /**
     * Only ever set to true in this class, so the video countdown starts at most once per
     * instance, even after stopCountdown.
     */
    private boolean countdownStarted;
    /**
     * Ticks the header task times and yundongRedTime; cancelled and nulled by stopBonusTimer.
     */
    private Timer bonusTimer;
    /**
     * Only ever set to true, so startBonusCountdown creates its timer at most once per instance.
     */
    private boolean bonusTimerStarted;
    /**
     * Only ever set to true, so a reconnecting service does not create a second polling timer.
     */
    private boolean stepTimerStarted;
    /**
     * Polls the service every 3000 ms; cancelled by stopStepTimer.
     */
    private Timer stepTimer;
    /**
     * Ticks the countdown field of task list items; cancelled by stopTaskTimer.
     */
    private Timer taskTimer;
    private boolean taskTimerStarted;

    /**
     * Only stores the collaborators. Views, the adapter, EventBus registration and the service
     * binding are all created in initView, so getRootView returns null until then.
     */
    public HomeStepView(final Activity activity, HomeTaskPresenter presenter, StepListener listener) {
        this.activity = (activity);
        this.presenter = presenter;
        this.listener = listener;
    }

    /**
     * 启动并绑定计步服务
     */
    private void startStepService() {
        // Initialises the step library with the application object before the service intent is
        // sent.
        TodayStepManager.init(AppConstants.application);
        Intent intent = new Intent(activity, TodayStepService.class);
        //是否显示通知栏
        boolean isAdShowNotificationBar = KvStore.getBoolean("KEY_SHOW_NOTIFICATION_BAR", true);
        // The service reads this extra under "enableNotification"; it is true when the stored key
        // has never been written.
        intent.putExtra("enableNotification", isAdShowNotificationBar);
        try {
            // Starting the service, and not only binding it, means Android keeps it running after
            // unbindService in onDestroy. A failure here is swallowed so that bindService below is
            // still attempted.
            activity.startService(intent);   //先开启服务
        } catch (Exception e) {
            //启动失败时忽略
        }

        // Android calls these callbacks on the main thread, so they can write stepSum and the
        // adapter directly.
        stepConnection = new ServiceConnection() {
            /**
             * 首页与计步服务建立连接，连接成功后回调
             *
             * @param iBinder       binder 服务的返回
             */
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // Wraps the binder in the ISportStepInterface proxy that both this callback and
                // the polling timer use.
                stepService = ISportStepInterface.Stub.asInterface(iBinder);
                try {
                    //通过 binder 获取总步数并展示在界面上
                    stepSum = stepService.getCurrentTimeSportStep() + AppConstants.stepOffset;
                    // If the task list has not loaded yet, items is empty and the value is only
                    // kept in stepSum. The polling timer writes into the header again only when a
                    // later reading differs from stepSum.
                    updateStepSum();
                } catch (RemoteException e) {
                    // The remote read failed; the polling timer is still started below and retries
                    // every 3 seconds.
                    e.printStackTrace();
                }
                LogUtil.d(TAG, "----initSetp----onServiceConnected 服务已启动");
                startStepCountdown();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
        // BIND_AUTO_CREATE creates the service if it is not running; onServiceConnected arrives
        // asynchronously after this call returns.
        activity.bindService(intent, stepConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Null-checked because the bar only exists once initAdapter has run.
     */
    private void hideLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the same load argument as reloadData; pull-to-refresh sends 1 instead.
     */
    private void requestTaskData() {
        if (presenter == null) {
            return;
        }
        presenter.loadTasks(2);
    }

    /**
     * 展示步数
     */
    private void updateStepSum() {
        // Writes the total only when item 0 is the header. The value is persisted to KvStore only
        // in that case, so nothing is saved before the first successful load.
        LogUtil.d(TAG, "----initSetp----onServiceConnected mStepSum = +" + stepSum);
        if (items != null && !items.isEmpty()) {
            Object obj = items.get(0);
            if (obj instanceof HomeMainUserInfo) {
                ((HomeMainUserInfo) obj).setStepSum(stepSum);
                if (adapter != null) {
                    // Rebinds only the header row instead of the whole list.
                    adapter.notifyItemChanged(0);
                }
                //保存步数
                KvStore.putInt("KEY_XXL_STEP", stepSum);
            }
        }
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 展示本页面
     */
    public void initView(Bundle savedInstanceState) {
        // Order matters: the layout must be inflated before initAdapter looks up views, and the
        // adapter must exist before tasks or step readings arrive.
        if (activity == null) {
            return;
        }
        // greenrobot EventBus rejects a second registration of the same subscriber, so initView
        // must run only once per instance; onDestroy unregisters.
        EventBus.getDefault().register(this);
        //读取布局
        rootView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.home_step_view, null);
        //初始化本页面
        initAdapter();

        KvStore.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        ClickUtils.reset();

        //加载后台任务的信息
        requestTaskData();

        //绑定计步服务
        startStepService();
    }

    /**
     * Delivered on the main thread. Only a successful sign-in schedules work, and it is delayed
     * 200 ms through rootView, which must already be inflated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIn(SignInEvent event) {
        if (event == null) return;

        if (event.isSuccess()) {
            // 延迟200ms处理
            rootView.postDelayed(this::refreshAfterSignIn, 200);
        }
    }

    private void refreshAfterSignIn() {
        // Skipped while HomeActivity.pendingSignIn is non-zero; onLoadError resets it to 0.
        if (HomeActivity.pendingSignIn != 0) return;
        onSignClick(null);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //创建适配器
        adapter = new MultiTypeAdapter();

        // 首页用户信息
        adapter.register(HomeMainUserInfo.class, new NewMainStepItemViewBinder(activity, this));
        // 抽奖
        adapter.register(HomeLotteryTask.class, new HomeLotteryBinder());
        // 单图任务
        adapter.register(NewHomeSingleTask.class, new HomeSingleImageTaskBinder());
        // 横向图片任务
        adapter.register(HomeImageTask.class, new HorizontalImageTaskBinder());
        // 工具任务
        adapter.register(HomeToolImageTask.class, new HomeToolImageTaskBinder(this::onFloatingWidgetClick));
        // 分割线
        adapter.register(HomeMeDivider.class, new HomeMeDividerBinder());
        // 任务分类标题
        adapter.register(HomeTaskCategoryTitle.class, new HomeTaskCategoryTitleBinder());
        // 视频任务
        adapter.register(VideoTaskInfo.class, new VideoTaskBinder());
        // 提现任务
        adapter.register(ATMTaskInfo.class, new ATMTaskBinder());
        // 任务列表
        adapter.register(HomeTask.DataBean.ListBean.class, new HomeTaskItemBinder(BindEventConstants.TASK_CLICK, 0, this));
        //查找视图
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // These lookups depend on rootView having been inflated from home_step_view in initView.
        emptyView = rootView.findViewById(R.id.empty_view);
        loadingBar = rootView.findViewById(R.id.loading_bar);

        //下拉刷新
        pullRefreshLayout = rootView.findViewById(R.id.pull_refresh_layout);

        //底部的红包布局，点击跳转到现金红包页面
        animationLayout = rootView.findViewById(R.id.animationLay);

        layoutManager = new XLinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The countdown timers call notifyItemChanged about once a second. With the default
        // animator each call would run a change animation on the row.
        recyclerView.setItemAnimator(null); // 关闭动画
        recyclerView.setAdapter(adapter);

        // Tapping the empty view retries the load. reloadData hides the empty view again before
        // asking the presenter.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reloadData runs only when ClickUtils.isFastClick returns true for this tap.
                if (ClickUtils.isFastClick()) {
                    reloadData();
                }
            }
        });

        //下拉刷新监听
        pullRefreshLayout.setOnRefreshListener(this);

        //浮层
        floatingWidget = rootView.findViewById(R.id.floatingWidget);
        //浮层点击监听
        floatingWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onWidgetClick();
                }
            }
        });

        // The bottom layout opens CashRedEnvelopeActivity. The layout is hidden by onDataLoaded
        // once isBaiYuanFinish is true.
        animationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity==null){
                    return;
                }
                Intent intent=new Intent(activity,CashRedEnvelopeActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Passed as a method reference to HomeToolImageTaskBinder in initAdapter, so taps on
     * tool-image rows reach listener.onFloatingClick.
     */
    public void onFloatingWidgetClick() {
        if (listener != null) {
            listener.onFloatingClick();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (activity != null && handler == null) {
        }
    }

    public void onCoinsChanged() {

    }

    public void onPageLoaded() {

    }

    @Override
    public void onSignClick(HomeSignTask task) {

    }

    public void onRewardClaimed() {

    }

    /**
     * The event's contents are ignored; the gold value is re-read from KvStore under
     * KEY_USER_GOLD, with "0" when unset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent(GoldUpdateEvent event) {
        if (event == null) {
            return;
        }

        // Nothing to update before the first load; the next load brings a fresh header with its
        // own gold value.
        if (items == null || items.isEmpty()) {
            return;
        }

        Object obj = items.get(0);
        if (obj instanceof HomeMainUserInfo) {
            HomeMainUserDataBean dataBean = ((HomeMainUserInfo) obj).getData();
            if (dataBean == null) {
                return;
            }
            String goldStr = KvStore.getString("KEY_USER_GOLD", "0");
            // The cast to int truncates, so if parseAmount yields 12.7 the header shows 12.
            dataBean.setGold((int) AmountUtils.parseAmount(goldStr));

            if (adapter != null) {
                adapter.notifyItemChanged(0);
            }
        }

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh posts TabConfigEvent before reloading. The spinner is stopped later by
        // onDataLoaded or onLoadError, not here.
        if (presenter == null) {
            return;
        }
        //通过eventbus通知刷新Tab配置
        EventBus.getDefault().post(new TabConfigEvent());
        presenter.loadTasks(1);
    }

    /**
     * signReward is dereferenced whenever a listener is set, so it must not be null. The true flag
     * marks a sign-in reward, while showFlowRewardDialog passes false for the same dialog.
     */
    public void showSignRewardDialog(SignRewardBean signReward) {
        LogUtil.d("NewUserToAds ", "---签到获得奖励，金币弹窗---");
        if (listener != null) {
            listener.showRewardDialog(signReward.getGold(), true);
        }
    }
    public void showFlowRewardDialog(FlowRewardBean signReward) {
        if (listener != null) {
            listener.showRewardDialog(signReward.getGold(), false);
        }
    }
    /**
     * 视频任务的 倒计时
     */
    public void startVideoCountdown() {
        // A second call while the timer exists returns at once.
        if (countdownStarted) return;
        LogUtil.d(TAG, "countdown== startTime");
        countdownStarted = true;
        countdownTimer = new Timer();
        // Starts at once and repeats every 1100 ms while each tick subtracts one second. A
        // remain_time of 60 therefore reaches 0 after about 66 seconds of wall time.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer runs on its own background thread; the tick is wrapped in
                // ThreadUtils.runOnMain so that items and the adapter are changed from there.
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter == null || items == null || items.isEmpty()) {
                            return;
                        }
                        for (int i = 0; i < items.size(); i++) {
                            Object obj = items.get(i);
                            if (obj == null) {
                                continue;
                            }
                            if (obj instanceof VideoTaskInfo) {
                                VideoTaskInfo videoTaskInfo = ((VideoTaskInfo) obj);
                                int remain_time = videoTaskInfo.getData().getRemain_time();
                                // Stops at 0, so the value never goes negative; the timer itself
                                // keeps running until stopCountdown.
                                if (remain_time > 0) {
                                    videoTaskInfo.getData().setRemain_time(remain_time - 1);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1100);
    }

    @Override
    public void onRedPacketClick(MainHeaderTaskBean taskBean) {
    }

    @Override
    public void onHelpClick() {
    }

    /**
     * 金币结果回调
     * @param goldBean 金币数据
     * @param errMsg 错误信息
     */
    @Override
    public void onGoldResult(GoldBean goldBean, String errMsg) {
        // errMsg is ignored; the gold number reaches the listener as a string, and a null bean is
        // dropped.
        if (listener != null && goldBean != null) {
            listener.updateGold(goldBean.getGold() + "");
        }
    }
    /**
     * Null until initView has inflated the layout.
     */
    public View getRootView() {
        return rootView;
    }
    /**
     * Set by the latest onDataLoaded whose first element was a header, even if that load was then
     * rejected for missing data.
     */
    public HomeMainUserInfo getCurrentUserInfo() {
        return userInfo;
    }
    public void stopFloatingWidget() {
        if (floatingWidget != null) {
            floatingWidget.stop();
        }
    }

    public void onVideoComplete() {

    }

    public void onTaskComplete() {

    }

    /**
     * 加载数据错误
     *
     * @param errMsg 错误信息
     */
    public void onLoadError(String errMsg) {
        // Marks a retry as pending for retryLoad and resets HomeActivity.pendingSignIn so later
        // sign-in refreshes are not blocked.
        LogUtil.d(TAG, errMsg);
        retryPending = true;
        hideLoading();
        //重置标志为0
        HomeActivity.pendingSignIn = 0;
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setRefreshing(false);
        }

        if (adapter != null) {
            // Rows that are already shown are kept after a failure; the empty view appears only
            // when the adapter has nothing to show.
            if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
    }

    /**
     * 展示空视图界面
     */
    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新
     */
    public void onRefreshRequested() {
        // Forwards the refresh request to the host through the listener.
        if (listener != null) {
            listener.onNeedRefresh();
        }
    }

    /**
     * 首页数据加载
     *
     * @param dataList 数据集
     */
    public void onDataLoaded(List<Object> dataList) {
        // Loading, retry and refresh states are reset first, so they are cleared even when the
        // list below is rejected.
        hideLoading();
        retryPending = false;
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setRefreshing(false);
        }

        if (adapter != null) {
            if (dataList != null && !dataList.isEmpty()) {

                // 首页用户数据
                Object obj = dataList.get(0);
                // The first element must be the header. Otherwise the empty view is shown over
                // whatever rows remain and the float-view event is still posted.
                if (obj == null || !(obj instanceof HomeMainUserInfo)) {
                    showEmptyView();
                    EventBus.getDefault().post(new HomeUpdateFloatViewEvent());
                    return;
                }

                // userInfo is replaced even if the data check below then rejects the list, so
                // getCurrentUserInfo returns the latest header.
                userInfo = (HomeMainUserInfo) dataList.get(0);
                HomeMainUserDataBean userData = userInfo.getData();
                // A header without data also shows the empty view, but returns without posting
                // HomeUpdateFloatViewEvent.
                if (userData == null) {
                    showEmptyView();
                    return;
                }
                //显示浮层
                if (floatingWidget != null && !isActivityGone()) {
                    String iconUrl = userData.getPfhbIcon();
                    LogUtil.e(TAG, "floatUrl = " + iconUrl);
                    // A null or empty getPfhbIcon value stops the widget instead of loading an
                    // image.
                    if (TextUtils.isEmpty(iconUrl)) {
                        floatingWidget.stop();
                        LogUtil.e(TAG, "floatingWidget stop ");
                    } else {
                        floatingWidget.init();
                        // Loading through the application context ties the Glide request to the
                        // app lifecycle, not the activity; home_icon_piao is shown if the load
                        // fails.
                        Glide.with(AppConstants.appContext)
                                .load(iconUrl)
                                .error(R.mipmap.home_icon_piao)
                                .into(floatingWidget);
                        //设置上下文
                        floatingWidget.setActivity(activity);
                        //红包的漂浮间隔时间
                        floatingWidget.setFloatInterval(8);
                        floatingWidget.start();
                        LogUtil.e(TAG, "floatingWidget start ");
                    }
                }

                // 视频任务倒计时
                for (int i = 1; i < dataList.size(); i++) {
                    Object object = dataList.get(i);
                    if (object instanceof VideoTaskInfo) {
                        VideoTaskInfo videoTaskInfo = ((VideoTaskInfo) object);
                        if (videoTaskInfo.getData() != null && videoTaskInfo.getData().getRemain_time() > 1) {
                            startVideoCountdown();
                        }
                        break;
                    }
                }

                // 任务倒计时
                for (int i = 1; i < dataList.size(); i++) {
                    Object object = dataList.get(i);
                    if (object instanceof HomeTask.DataBean.ListBean) {
                        HomeTask.DataBean.ListBean homeTaskData = (HomeTask.DataBean.ListBean) object;
                        if (homeTaskData.getCountdown() > 1) {
                            startTaskCountdown();
                            break;
                        }
                    }
                }

                // 底部红包
                if (animationLayout != null) {
                    // A finished isBaiYuanFinish state hides the bottom layout; otherwise it is
                    // shown again on every load.
                    boolean showRate = userData.isBaiYuanFinish();
                    if (showRate) {
                        animationLayout.setVisibility(View.GONE);
                    } else {
                        animationLayout.setVisibility(View.VISIBLE);
                    }
                }

                // 展示数据
                hideEmptyView();
                // The same list object is cleared and refilled, so the adapter and the running
                // timers keep pointing at the data now shown.
                items.clear();
                items.addAll(dataList);
                adapter.setItems(items);
                adapter.notifyDataSetChanged();

                // 运动红包倒计时
                if (userInfo != null && userInfo.getData() != null && userInfo.getData().getYundongRedTime() > 1) {
                    startBonusCountdown();
                }

                EventBus.getDefault().post(new HomeUpdateFloatViewEvent());
            } else {
                // 列表为空时显示空视图
                if (adapter.getItems().isEmpty()) {
                    showEmptyView();
                }
            }
        }
    }

    /**
     * Returns true when there is no activity or it is finishing or destroyed.
     */
    private boolean isActivityGone() {
        if (activity == null) {
            return true;
        }
        if (activity instanceof Activity) {
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    /**
     * Cancels, purges and nulls the timer, so a second call finds null and does nothing.
     */
    public void stopBonusTimer() {
        if (bonusTimer != null) {
            bonusTimer.cancel();
            bonusTimer.purge();
            bonusTimer = null;
        }
    }

    /**
     * Ticks every 1100 ms. Both the header task times and yundongRedTime are counted down from
     * here.
     */
    public void startBonusCountdown() {
        if (bonusTimerStarted) return;
        LogUtil.d(TAG, "countdown== startStepTime");
        bonusTimerStarted = true;
        bonusTimer = new Timer();
        bonusTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter == null || items == null || items.isEmpty()) {
                            return;
                        }
                        // Declared outside the loop, so once any header value changes, every later
                        // header row is notified as well.
                        boolean notify = false;
                        for (int i = 0; i < items.size(); i++) {
                            Object obj = items.get(i);
                            if (obj == null) {
                                continue;
                            }
                            if (obj instanceof HomeMainUserInfo) {
                                HomeMainUserInfo mainUserInfo = ((HomeMainUserInfo) obj);

                                List<MainHeaderTaskBean> taskBeanList = mainUserInfo.getTaskBeanList();
                                if (taskBeanList != null) {
                                    for (int j = 0; j < taskBeanList.size(); j++) {
                                        MainHeaderTaskBean taskBean = taskBeanList.get(j);
                                        if (taskBean == null) {
                                            continue;
                                        }
                                        int times = taskBean.getTimes();
                                        // These values stop at 1, not 0: a times of 3 becomes 2,
                                        // then 1, and then stays there.
                                        if (times > 1) {
                                            taskBean.setTimes(times - 1);
                                            notify = true;
                                        }
                                    }
                                }

                                HomeMainUserDataBean data = mainUserInfo.getData();
                                if (data != null) {
                                    int yundongRedTime = data.getYundongRedTime();
                                    if (yundongRedTime > 1) {
                                        data.setYundongRedTime(yundongRedTime - 1);
                                        notify = true;
                                    }
                                }
                                // The header row is rebound only when at least one value actually
                                // changed.
                                if (notify) {
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1100);

    }

    /**
     * 任务 倒计时
     */
    public void startTaskCountdown() {
        // Guarded like the other countdowns. It is started only for a countdown above 1 but
        // decrements down to 0.
        if (taskTimerStarted) return;
        LogUtil.d(TAG, "startTaskTime == startTime");
        taskTimerStarted = true;
        taskTimer = new Timer();
        taskTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter == null || items == null || items.isEmpty()) {
                            return;
                        }
                        for (int i = 0; i < items.size(); i++) {
                            Object obj = items.get(i);
                            if (obj == null) {
                                continue;
                            }
                            if (obj instanceof HomeTask.DataBean.ListBean) {
                                HomeTask.DataBean.ListBean taskBean = ((HomeTask.DataBean.ListBean) obj);
                                int countdown = taskBean.getCountdown();
                                if (countdown > 0) {
                                    taskBean.setCountdown(countdown - 1);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1100);

    }

    //通知父页面打开任务页面
    public void openTaskPage() {
        // Forwards to the host so it can open the task page.
        if (listener != null) {
            listener.onTaskPageOpen();
        }
    }

    /**
     * 重新加载数据
     */
    public void reloadData() {
        // Both views are hidden before the presenter is asked again; a missing presenter leaves
        // the screen blank.
        hideLoading();
        hideEmptyView();
        if (presenter == null) {
            return;
        }
        presenter.loadTasks(2);
    }

    //更新头部任务 的数据
    public void updateTaskList(List<MainHeaderTaskBean> taskBeanList) {
        // Requires a header from an earlier successful load. Row 0 is notified because
        // onDataLoaded always places the header there.
        if (taskBeanList != null && userInfo != null) {
            userInfo.setTaskBeanList(taskBeanList);
            adapter.notifyItemChanged(0);

            for (int i = 0; i < taskBeanList.size(); i++) {
                MainHeaderTaskBean taskBean = taskBeanList.get(i);
                if (taskBean == null) {
                    continue;
                }
                int times = taskBean.getTimes();
                // One task with times above 1 is enough to start the shared bonus timer; the loop
                // stops there.
                if (times > 1) {
                    // 开始定时
                    startBonusCountdown();
                    break;
                }
            }
        }

    }

    /**
     * Cancels, purges and nulls the task timer; taskTimerStarted stays true.
     */
    public void stopTaskTimer() {
        if (taskTimer != null) {
            taskTimer.cancel();
            taskTimer.purge();
            taskTimer = null;
        }
    }


    /**
     * Cancels, purges and nulls the polling timer; stepTimerStarted stays true.
     */
    public void stopStepTimer() {
        if (stepTimer != null) {
            stepTimer.cancel();
            stepTimer.purge();
            stepTimer = null;
        }
    }

    /**
     * Tears down in the reverse of initView: pending handler messages, the EventBus subscription,
     * the service binding and then all four timers.
     */
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);

        // The service is unbound only if startStepService created a connection; the started
        // service itself is not stopped here.
        if (stepConnection != null) {
            activity.unbindService(stepConnection);
            stepConnection = null;
        }

        // 关闭定时器
        stopCountdown();

        stopBonusTimer();
        stopStepTimer();
        stopTaskTimer();
    }

    /**
     * Cancels, purges and nulls the video countdown timer; countdownStarted stays true.
     */
    public void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.purge();
            countdownTimer = null;
        }
    }

    /**
     * 重新读取数据
     */
    public void retryLoad() {
        // The flag is cleared before requesting, so each failure allows one retry through this
        // method.
        if (retryPending) {
            retryPending = false;
            requestTaskData();
        }
    }


    /**
     * Errors from the gold and flow callbacks are only logged here.
     */
    @Override
    public void onError(String errMsg) {
        LogUtil.e(TAG, "errMsg = " + errMsg);
    }



    /**
     * Polls every 3000 ms, starting at once, on a Timer thread that hands each read to the main
     * thread.
     */
    public void startStepCountdown() {
        if (stepTimerStarted) return;
        LogUtil.d(TAG, "countdown== startStepTime");
        stepTimerStarted = true;
        stepTimer = new Timer();
        stepTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (stepService != null) {
                            int step = 0;
                            try {
                                //通过 binder 获取当前总步数
                                step = stepService.getCurrentTimeSportStep() + AppConstants.stepOffset;
                            } catch (RemoteException e) {
                                e.printStackTrace();
                                // A failed remote read skips this tick only; the next tick tries
                                // again.
                                return;
                            }
                            LogUtil.d(TAG, "----initSetp----onServiceConnected step = " + step);
                            // Only a changed total touches the header, so an unchanged reading
                            // does not rebind row 0 every 3 seconds.
                            if (stepSum != step) {
                                stepSum = step;
                                updateStepSum();
                            }
                        }
                    }
                });
            }
        }, 0, 3000);
    }
}
