/*
 * Binds each home-screen task entry to a card row and handles what happens when that card is
 * tapped. onBindViewHolder copies the item bean's fields into a per-row holder, loads icons, sets
 * the claimed and countdown visibility, and picks corner radii and padding by the row's place in
 * its group, then calls updateTaskState last. On a tap, the holder routes by rule_id and then by
 * URL type to one of several targets: reward handling, an EventBus post, an activity launch, an
 * external app, a rewarded-video ad or a web view. Holders join the default EventBus while their
 * button is attached, and also on a video-task tap, to react to guide, withdraw and refresh
 * events. A static map of guide button containers keyed by item index and a static last required
 * count are shared by every binder and holder.
 */
package com.garrilix.walk.home.view.binder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialog;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.bean.walk.TaskWithdrawEvent;
import com.garrilix.common.dialog.ADTransitionDialog;
import com.garrilix.common.event.AwardEvent;
import com.garrilix.common.event.BindEventConstants;
import com.garrilix.common.event.GuideTouchEvent;
import com.garrilix.common.event.ModuleEvent;
import com.garrilix.common.event.RefreshTaskEvent;
import com.garrilix.common.event.SignShowClickEvent;
import com.garrilix.common.event.TaskRewardEvent;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.jxjb.withdraw.viewmodel.WithdrawViewModel;
import com.garrilix.walk.R;
import com.garrilix.walk.guide.GuideFingerHelper;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.plays.activity.HbyActivity;
import com.garrilix.walk.utils.AppInstallUtils;
import com.garrilix.walk.utils.TimeUtils;
import com.garrilix.walk.utils.UrlUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.net.URLDecoder;
import java.util.HashMap;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdLoadCallback;
import unnamed.DensityUtils;
import unnamed.EventTracker;
import unnamed.FlowTopListener;
import unnamed.KvStore;
import unnamed.LogUtil;
import unnamed.RewardVideoHelper;
import com.hjq.shape.builder.ShapeDrawableBuilder;

/**
 * 首页任务模块
 */
public class HomeTaskItemBinder extends ItemViewBinder<HomeTask.DataBean.ListBean, HomeTaskItemBinder.TaskViewHolder> {
    /**
     * Copied into each holder; on tap it picks the ModuleEvent code, 6 when zero and 10 otherwise.
     */
    private int moduleType;
    /**
     * Copied into each holder's position and passed to WebViewActivity under the "position" key.
     */
    private int tabPosition;
    /**
     * Handed to every holder; it is read only when the first row is tapped, to get the current
     * user info.
     */
    private FlowTopListener homeFragment;
    /**
     * Static map shared across all binder instances, keyed by item index. Every bind either adds
     * the row's guide button container or removes that index, so the last bind for an index
     * decides what is kept.
     */
    public static HashMap<Integer, ViewGroup> guideBtnLays = new HashMap<>();
    /**
     * 最近一次看视频提现任务所需的完成次数
     */
    private static int lastNeedNum;

    /**
     * The first argument is the tab position, not the adapter position; it is stored as
     * tabPosition.
     */
    public HomeTaskItemBinder(int position, int moduleType, FlowTopListener homeFragment) {
        this.tabPosition = position;
        this.moduleType = moduleType;
        this.homeFragment = homeFragment;
    }

    @NonNull
    @Override
    protected TaskViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.new_home_task_layout, parent, false);
        return new TaskViewHolder(view, homeFragment);
    }

    @Override
    protected void onBindViewHolder(@NonNull final TaskViewHolder holder, @NonNull HomeTask.DataBean.ListBean item) {
        // Keeps this holder out of the recycle pool, so per-row state is not carried to another
        // item through reuse. That state includes the copied fields, the EventBus registration and
        // the rebuilt shape drawables.
        holder.setIsRecyclable(false);
        // The value is false only when all three hold: the URL is a task URL, its type is
        // "sjjetx", and the button text is "明日提现". Only those rows have their index removed from
        // guideBtnLays; every other row stores its container.
        boolean isGuideUrl = !com.garrilix.walk.utils.UrlUtils.isTaskUrl(item.getUrl())
                || !"sjjetx".equals(com.garrilix.walk.utils.UrlUtils.getUrlType(item.getUrl()))
                || !item.getBtnContent().equals("明日提现");
        if (isGuideUrl) {
            guideBtnLays.put(item.getIndex(), holder.guideBtnLay);
        } else {
            guideBtnLays.remove(item.getIndex());
        }

        // Each bind of these two URL types overwrites the stored times count, so the value in
        // KvStore reflects the most recently bound row of that type.
        if ("tencentDownload".equals(com.garrilix.walk.utils.UrlUtils.getUrlType(item.getUrl()))) {
            KvStore.putInt("key_sdk_app_times", item.getTimes());
        }
        if ("tencentVideo".equals(com.garrilix.walk.utils.UrlUtils.getUrlType(item.getUrl()))) {
            KvStore.putInt("key_sdk_video_times", item.getTimes());
        }
        holder.linkUrl = item.getUrl();
        holder.rootLay.setBackgroundColor(Color.parseColor("#FFEED9"));
        holder.position = tabPosition;
        // Concatenating "" turns a null URL into the text "null", so the taskUrl.equals call in
        // onTaskWithdrawEvent always has a non-null receiver.
        holder.taskUrl = item.getUrl() + "";
        holder.taskBean = item;
        holder.taskId = item.getTask_id();
        holder.viewTime = item.getViewTime();
        // An empty reward becomes "0"; this string is later passed to DispatchActivity in the
        // default URL branch.
        holder.rewardGold = TextUtils.isEmpty(item.getRewardGold()) ? "0" : item.getRewardGold();
        holder.taskTitle = item.getTitle();
        holder.todaySteps = item.getTodaySteps();
        holder.hasGotReward = item.isHasGotStepRed();
        holder.moduleType = moduleType;
        String iconUrl = item.getIcon();
        // GIF icons are decoded as animated GIFs in ARGB_8888 with the decoded resource cached on
        // disk. Every other icon, and a null URL, uses Glide's default load.
        if (iconUrl != null && iconUrl.endsWith(".gif")) {
            LogUtil.d("iconUrl", "gif iconUrl = " + iconUrl);
            Glide.with(AppConstants.appContext)
                    .asGif()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(item.getIcon()).into(holder.icon);
        } else {
            Glide.with(AppConstants.appContext).load(item.getIcon()).into(holder.icon);
        }
        // Html.fromHtml is wrapped so that any exception while parsing the title hides the title
        // instead of failing the bind.
        try {
            if (TextUtils.isEmpty(item.getTitle())) {
                holder.titleView.setText("");
                holder.titleView.setVisibility(View.GONE);
            } else {
                holder.titleView.setText(Html.fromHtml(item.getTitle()));
                holder.titleView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.titleView.setText("");
            holder.titleView.setVisibility(View.GONE);
        }

        try {
            if (TextUtils.isEmpty(item.getContent())) {
                holder.detailContent.setText("");
                holder.detailContent.setVisibility(View.GONE);
            } else {
                holder.detailContent.setText(Html.fromHtml(item.getContent()));
                holder.detailContent.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.detailContent.setText("");
            holder.detailContent.setVisibility(View.GONE);
        }


        holder.button.setText(item.getBtnContent());

        // rewardIcon ends up GONE in both branches; only goldNumber's text differs, and Glide
        // still loads into the hidden view.
        if (TextUtils.isEmpty(item.getRewardGold()) || "0".equals(item.getRewardGold())) {
            holder.goldNumber.setText("");
            holder.rewardIcon.setVisibility(View.GONE);
        } else {
            holder.rewardIcon.setVisibility(View.GONE);
            holder.goldNumber.setText(item.getRewardGold());
            Glide.with(holder.itemView.getContext()).load(item.getRewardIcon()).into(holder.rewardIcon);
        }

        if (TextUtils.isEmpty(item.getTagIcon())) {
            holder.tagIcon.setVisibility(View.GONE);
        } else {
            holder.tagIcon.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(item.getTagIcon()).into(holder.tagIcon);
        }

        // && binds tighter than ||, so the test reads (times != 0 && maxTimes != 0 && times >=
        // maxTimes) || hasGotStepRed. For example, times 3 and max 3 marks the row as claimed.
        // Times 0 and max 0 does not, unless the red-packet flag is set.
        if (item.getTimes() != 0 && item.getMaxTimes() != 0 && item.getTimes() >= item.getMaxTimes() || item.isHasGotStepRed()) {
            holder.timeView.setVisibility(View.GONE);
            holder.countDownTips.setVisibility(View.GONE);
            holder.buttonLay.setVisibility(View.VISIBLE);
            holder.button.setText("已领取");
            holder.buttonIcon.setVisibility(View.GONE);
        } else {
            holder.buttonIcon.setVisibility(View.GONE);
        }

        // Runs after the claimed block, so a running countdown still hides buttonLay even when
        // times reached maxTimes. The countdown is given in seconds; for example, 90 becomes 90000
        // ms before formatting.
        if (item.getCountdown() > 0 && !item.isHasGotStepRed()) {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.countDownTips.setVisibility(View.VISIBLE);
            holder.buttonLay.setVisibility(View.GONE);
            holder.timeView.setText(TimeUtils.formatCountdown(item.getCountdown() * 1000L));
        } else {
            holder.buttonLay.setVisibility(View.VISIBLE);
            holder.timeView.setVisibility(View.GONE);
            holder.countDownTips.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getContent2())) {
            holder.buttonTips.setVisibility(View.VISIBLE);
            holder.buttonTips.setText(item.getContent2());
        } else {
            holder.buttonTips.setVisibility(View.GONE);
        }

        if (item.isLast()) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        //内边距与圆角半径
        int radiusDP = DensityUtils.dp2px(8);
        float top = DensityUtils.dp2px(20);
        float bottom = DensityUtils.dp2px(15);
        // There are four cases. A middle row is square; a single row is rounded on every corner; a
        // first row gets its non-zero radii in the first pair passed to setRadii; a last row gets
        // them in the second pair. Each build() call re-applies the drawable so the new radius
        // takes effect.
        if (!item.isFirst() && !item.isLast()) {
            //中间的布局无圆角
            ShapeDrawableBuilder shapeDrawableBuilder = holder.shapeLay.getShapeDrawableBuilder();
            shapeDrawableBuilder.setRadius(0);
            shapeDrawableBuilder.build();

            ShapeDrawableBuilder shapeDrawableBuilder2 = holder.contentLay.getShapeDrawableBuilder();
            shapeDrawableBuilder2.setRadius(0);
            shapeDrawableBuilder2.build();

            // Middle rows get side padding only, so adjacent cards join without vertical gaps.
            holder.contentLay.setPadding(radiusDP, 0, radiusDP, 0);
        } else if (item.isFirst() && item.isLast()) {
            ShapeDrawableBuilder shapeDrawableBuilder = holder.shapeLay.getShapeDrawableBuilder();
            shapeDrawableBuilder.setRadius(bottom);
            shapeDrawableBuilder.build();

            ShapeDrawableBuilder shapeDrawableBuilder2 = holder.contentLay.getShapeDrawableBuilder();
            shapeDrawableBuilder2.setRadius(top);
            shapeDrawableBuilder2.build();

            holder.contentLay.setPadding(radiusDP, radiusDP, radiusDP, radiusDP);
        } else if (item.isFirst()) {
            ShapeDrawableBuilder shapeDrawableBuilder = holder.shapeLay.getShapeDrawableBuilder();
            shapeDrawableBuilder.setRadii(bottom, bottom, 0, 0);
            shapeDrawableBuilder.build();

            ShapeDrawableBuilder shapeDrawableBuilder2 = holder.contentLay.getShapeDrawableBuilder();
            shapeDrawableBuilder2.setRadii(top, top, 0, 0);
            shapeDrawableBuilder2.build();
            holder.contentLay.setPadding(radiusDP, radiusDP, radiusDP, 0);
        } else if (item.isLast()) {
            ShapeDrawableBuilder shapeDrawableBuilder = holder.shapeLay.getShapeDrawableBuilder();
            shapeDrawableBuilder.setRadii(0, 0, bottom, bottom);
            shapeDrawableBuilder.build();

            ShapeDrawableBuilder shapeDrawableBuilder2 = holder.contentLay.getShapeDrawableBuilder();
            shapeDrawableBuilder2.setRadii(0, 0, top, top);
            shapeDrawableBuilder2.build();
            holder.contentLay.setPadding(radiusDP, 0, radiusDP, radiusDP);

        }
        // Called last so its button text, background and progress layout override what was set
        // above. For example, the "已领取" text set earlier is replaced by "去完成" when progress is
        // below the required count.
        holder.updateTaskState();
    }

    /**
     * One holder exists per row, because holders are not recycled. It keeps copies of the bean's
     * fields plus the bean itself, and it is both the card's click listener and the button's
     * attach-state listener.
     */
    static class TaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnAttachStateChangeListener {
        private ShapeLinearLayout contentLay;
        private ImageView icon;
        private ShapeTextView button;
        private TextView titleView;
        private TextView detailContent;
        public TextView timeView;
        private ImageView rewardIcon;
        private ImageView buttonIcon;
        private ImageView tagIcon;
        private RelativeLayout buttonLay;
        private TextView buttonTips;
        private TextView countDownTips;
        private TextView goldNumber;
        private View rootLay;
        private View divider;
        private String taskUrl;
        private String taskId;
        private String rewardGold;
        private String taskTitle;
        //任务链接
        private String linkUrl;
        //是否已经领取过奖励
        private boolean hasGotReward;
        private int viewTime;
        private int position;
        //任务项信息
        private HomeTask.DataBean.ListBean taskBean;
        private int todaySteps;
        private int moduleType;
        private ShapeConstraintLayout shapeLay;
        private ViewGroup guideBtnLay;
        private final ProgressBar finishProgress;
        private final TextView finishText;
        private ConstraintLayout finishLayout;

        private FlowTopListener homeFragment;
        /**
         * Each holder creates its own instance; it is refreshed only by an onTaskWithdrawEvent
         * whose position is 24001.
         */
        private final WithdrawViewModel withdrawViewModel = new WithdrawViewModel();

        TaskViewHolder(@NonNull View itemView, FlowTopListener fragment) {
            super(itemView);
            contentLay = itemView.findViewById(R.id.contentLay);
            icon = itemView.findViewById(R.id.icon);
            button = itemView.findViewById(R.id.button);
            buttonTips = itemView.findViewById(R.id.button_tips);
            buttonLay = itemView.findViewById(R.id.button_lay);
            divider = itemView.findViewById(R.id.divider);
            detailContent = itemView.findViewById(R.id.detail_content);
            titleView = itemView.findViewById(R.id.title);
            rewardIcon = itemView.findViewById(R.id.rewardIconIV);
            tagIcon = itemView.findViewById(R.id.tagIcon);
            countDownTips = itemView.findViewById(R.id.count_down_view_tips);
            goldNumber = itemView.findViewById(R.id.taskGoldNumberTV);
            timeView = itemView.findViewById(R.id.tv_time);
            rootLay = itemView.findViewById(R.id.root_lay);
            buttonIcon = itemView.findViewById(R.id.button_icon);
            finishProgress = itemView.findViewById(R.id.pb_finish_progress);
            finishLayout = itemView.findViewById(R.id.cl_finish_progress);
            shapeLay = itemView.findViewById(R.id.shape_rl);
            guideBtnLay = itemView.findViewById(R.id.guide_btn_lay);
            finishText = itemView.findViewById(R.id.pb_finish_tv);

            // The whole card receives taps. The attach listener on the button drives EventBus
            // registration in onViewAttachedToWindow and onViewDetachedFromWindow.
            shapeLay.setOnClickListener(this);
            button.addOnAttachStateChangeListener(this);

            this.homeFragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Repeated taps are dropped when ClickUtils does not report a single click.
            if (!ClickUtils.isSingleClick()) {
                return;
            }
            if (null == itemView) {
                return;
            }

            Context context = itemView.getContext();
            // For rule 3 the countdown view is hidden first so that the visibility check below
            // does not block the tap. The cooldown is then handled in handleTaskReward, which
            // shows a toast instead.
            if (taskBean.rule_id == 3) {
                timeView.setVisibility(View.GONE);
            }
            // For every other task, a visible countdown makes the tap do nothing.
            if (context == null || timeView == null || timeView.getVisibility() == View.VISIBLE) {
                return;
            }
            // Only the first row schedules guide step 2. The flag is true only when every link
            // from homeFragment down to the user data is present and isXjhb_record is set.
            if (taskBean.isFirst()) {
                boolean isCanHbDepositDraw = homeFragment != null &&
                        homeFragment.getCurrentUserInfo() != null &&
                        homeFragment.getCurrentUserInfo().getData() != null &&
                        homeFragment.getCurrentUserInfo().getData().isXjhb_record();
                GuideFingerHelper.INSTANCE.scheduleShow(2, isCanHbDepositDraw);
            }
            // 点击正常任务逻辑
            if (taskBean.rule_id > 0) {
                // Any positive rule_id goes to reward handling, and the URL is never inspected;
                // URL routing below applies only to rule_id 0 or negative.
                handleTaskReward(taskBean);
            } else {
                //系统任务逻辑
                if (UrlUtils.isTaskUrl(linkUrl)) {
                    String urlType = UrlUtils.getUrlType(linkUrl);
                    LogUtil.d("HomeTaskItemViewBinder", "-----" + urlType + "-----");
                    // The deep-link prefix is checked before the type switch. If the app for that
                    // package is installed, the link opens in it; otherwise the tap falls back to
                    // a rewarded video. The row's context must be an Activity for that cast.
                    if (!TextUtils.isEmpty(linkUrl) && linkUrl.startsWith("openapp.jdmobile:")) {

                        if (AppInstallUtils.isAppInstalled(context, "com.jingdong.app.mall")) {
                            AppInstallUtils.openApp(context, "com.jingdong.app.mall", linkUrl);
                            LogUtil.d("HomeTaskItemViewBinder", "JD mUrl = " + linkUrl);
                        } else {
                            loadRewardVideo((Activity) context);
                            LogUtil.d("HomeTaskItemViewBinder", "is not install JD app");
                        }
                    } else if ("rewardVideo".equals(urlType)) {
                        loadRewardVideo((Activity) context);
                    } else if ("qwccy".equals(urlType)) {
                        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                    } else if ("dati".equals(urlType)) {
                        //答题领红包专题页
                        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE));
                    } else if ("qunhongbao".equals(urlType)) {
                        //群红包弹窗
                        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
                    } else if ("chouhongbao".equals(urlType)) {
                        //抽红包
                        Intent intent = new Intent(context, InnerSplashActivity.class);
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                        context.startActivity(intent);
                    } else if ("flop".equals(urlType)) {
                        //翻牌
                        Intent intent = new Intent(context, InnerSplashActivity.class);
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 0);
                        context.startActivity(intent);
                        EventTracker.trackEvent(AppConstants.appContext, "homepg_luckycard_click");
                    } else if ("byxjhb".equals(urlType)) {
                        context.startActivity(new Intent(context, CashRedEnvelopeActivity.class));
                    } else if ("index_guideLottery".equals(urlType)) {
                        Intent intent = new Intent(context, InnerSplashActivity.class);
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 2);
                        context.startActivity(intent);
                    } else if ("sjjetx".equals(urlType)) {
                        //限时领取现金弹窗
                        if (context instanceof HomeActivity) {
                            // Integer.parseInt throws on a withdraw_id that is not numeric. The
                            // dialog is shown only inside HomeActivity, while the tracking event
                            // fires either way.
                            WithdrawFragment.getCompanionInstance().showTypeDialog((((HomeActivity) context).getSupportFragmentManager()), Integer.parseInt(taskBean.getWithdraw_id()));
                        }
                        EventTracker.trackEvent(AppConstants.appContext, "dailytask-click", "count-dailytask-click", "限时提现-立即解锁");
                    } else if ("xinrentixian".equals(urlType)) {
                        //新人任务领取现金弹窗
                        if (context instanceof HomeActivity) {
                            WithdrawFragment.getCompanionInstance().showTypeDialog((((HomeActivity) context).getSupportFragmentManager()), Integer.parseInt(taskBean.getWithdraw_id()));
                        }
                        EventTracker.trackEvent(AppConstants.appContext, "dailytask-click", "count-dailytask-click", "新人提现-去提现");
                    } else if ("qiandaotixian".equals(urlType)) {
                        //签到提现
                        EventBus.getDefault().post(new SignShowClickEvent());
                        EventTracker.trackEvent(AppConstants.appContext, "dailytask-click", "count-dailytask-click", "签到提现-去提现");
                    } else if (urlType.contains("appInstall")) {
                        // An empty link stops here, before any claimed state is changed.
                        if (TextUtils.isEmpty(linkUrl)) {
                            return;
                        }
                        // Already-claimed tasks only show a toast; the link below still opens.
                        if (hasGotReward) {
                            ToastUtils.show("任务已经领取");
                        }
                        // When the task carries no reward gold, it is marked claimed on the shared
                        // bean and the button. Because holder and binder share the same bean
                        // object, a later rebind of that bean sees the change.
                        if (taskBean != null && TextUtils.isEmpty(taskBean.getRewardGold())) {
                            taskBean.setBtnContent("已领取");
                            taskBean.setHasGotStepRed(true);
                            hasGotReward = true;
                            button.setText("已领取");
                            button.setBackgroundResource(R.mipmap.home_icon_task_btn_non);
                        }

                        // The link to open is the value of its "url=" parameter, not the task link
                        // itself.
                        String url = extractUrlParam(linkUrl);

                        LogUtil.d("HomeTaskItemViewBinder", "url =" + url);
                        // Any launch failure, such as an empty or unhandled URI, is printed and
                        // otherwise ignored.
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri uri = Uri.parse(url);
                            intent.setData(uri);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if ("kanguanggao".equals(urlType)) {
                        // EventBus throws if an object registers twice, hence the guard.
                        // Registering here lets initEvent receive RefreshTaskEvent even when the
                        // URL did not end with one of the suffixes checked on attach.
                        if (!EventBus.getDefault().isRegistered(this)) {
                            EventBus.getDefault().register(this);
                        }
                        onVideoTaskClick(taskBean, (Activity) context);
                        //埋点
                        EventTracker.trackEvent(AppConstants.appContext, "dailytask-click", "count-dailytask-click", "看视频提现-去完成");
                    } else {
                        // Any other task URL type is handed to DispatchActivity together with the
                        // reward gold and the reward-video tag.
                        DispatchActivity.launch(context, urlType, rewardGold, BindEventConstants.REWARD_VIDEO_TAG);
                    }
                } else if (!TextUtils.isEmpty(linkUrl) && (linkUrl.startsWith("tbopen://") || linkUrl.startsWith("tmall://") || linkUrl.startsWith("taobao://") || linkUrl.startsWith("m.taobao.com"))) {
                    //跳转淘宝，如果没安装淘宝则激励视频
                    if (AppInstallUtils.isAppInstalled(context, "com.taobao.taobao")) {
                        // Links with these store prefixes follow the same pattern as the deep-link
                        // branch: open the installed app with the link, or fall back to a rewarded
                        // video.
                        AppInstallUtils.openApp(context, "com.taobao.taobao", linkUrl);
                        LogUtil.d("HomeTaskItemViewBinder", "taobao mUrl = " + linkUrl);
                    } else {
                        loadRewardVideo((Activity) context);
                        LogUtil.d("HomeTaskItemViewBinder", "is not install taobao app");
                    }
                } else {
                    // Links that are neither task URLs nor store links go one of three ways. A
                    // title containing "红包雨" opens HbyActivity; the "alipays:" scheme launches
                    // externally; everything else opens in the web view.
                    LogUtil.d("HomeTaskItemViewBinder", "url =" + linkUrl);
                    if (null != taskTitle && taskTitle.contains("红包雨")) {
                        Intent intent = new Intent(context, HbyActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", linkUrl);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        if (linkUrl.startsWith("alipays:")) {
                            Log.e("xiaoming", "moduleType:" + moduleType);
                            // The module event is posted before the launch, so it is sent even
                            // when the launch fails.
                            EventBus.getDefault().post(new ModuleEvent(moduleType == 0 ? 6 : 10, 1));
                            // startActivity throws when no installed app handles the scheme. The
                            // catch then offers a dialog whose confirm button opens an install
                            // page in a browser.
                            try {
                                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(linkUrl)));
                            } catch (Exception e) {
                                new AlertDialog.Builder(context).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装", new DialogInterface.OnClickListener() {//添加确定按钮
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                        Uri uri = Uri.parse("https://d.alipay.com");
                                        context.startActivity(new Intent("android.intent.action.VIEW", uri));
                                    }
                                }).setNegativeButton("取消", null).show();
                            }
                        } else {
                            // Links containing "hpfx" report module code 11; all others use 6 or
                            // 10 depending on moduleType.
                            if (linkUrl.contains("hpfx")) {
                                EventBus.getDefault().post(new ModuleEvent(11, 1));
                            } else {
                                EventBus.getDefault().post(new ModuleEvent(moduleType == 0 ? 6 : 10, 1));
                            }
                            // WebViewActivity receives the link, title, task id, viewing time,
                            // claimed flag and tab position. The keys are case-sensitive ("Url"
                            // and "Title", but "position").
                            Intent intent = new Intent(context, WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("Url", linkUrl);
                            bundle.putString("Title", taskTitle);
                            bundle.putString("TaskId", taskId);
                            bundle.putString("Task", "cashRed");
                            bundle.putInt("ViewTime", viewTime);
                            bundle.putBoolean("HasGot", hasGotReward);
                            bundle.putInt("position", position);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                    // Tracking runs for every plain-link branch, including HbyActivity and the
                    // external scheme, but only when a title exists.
                    if (!TextUtils.isEmpty(taskTitle)) {
                        EventTracker.track(AppConstants.appContext, "homepg_h5ad_click", taskTitle, "");
                    }
                }
            }
        }

        /**
         * Only rows whose URL ends with "chengyu" or "zhuanquan" react. Step 0 triggers the first,
         * step 1 the second, and any other step is ignored. The bean's URL must be non-null here.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGuide7TouchEvent(GuideTouchEvent guideTouchEvent) {
            String type = taskBean.getUrl();
            if (!type.endsWith("chengyu") && !type.endsWith("zhuanquan")) {
                return;
            }

            if (guideTouchEvent != null) {
                switch (guideTouchEvent.getStep()) {
                    case 0:
                        if (type.endsWith("chengyu")) {
                            handleTaskReward(taskBean);
                        }
                        break;
                    case 1:
                        if (type.endsWith("zhuanquan")) {
                            handleTaskReward(taskBean);
                        }
                        break;
                }
            }
        }

        /**
         * Events are matched to this row by comparing the event type with taskUrl.
         * TASK_WITHDRAW_TAG posts the same claim event that handleTaskReward posts for a completed
         * task. Position 24001, the value given to RewardVideoHelper in loadRewardAd, refreshes
         * this holder's withdraw data.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onTaskWithdrawEvent(TaskWithdrawEvent taskWithdrawEvent) {
            if (taskWithdrawEvent == null) {
                return;
            }
            if (taskUrl.equals(taskWithdrawEvent.getType())) {
                if (taskWithdrawEvent.getPosition() == BindEventConstants.TASK_WITHDRAW_TAG) {
                    // 激励视频回调(响应提现)
                    EventBus.getDefault().post(new TaskRewardEvent(taskBean, true, false));
                } else if (taskWithdrawEvent.getPosition() == 24001) {
                    withdrawViewModel.refreshData();
                }
            }
        }

        /**
         * 加载激励视频广告
         */
        private void loadRewardVideo(Activity activity) {
            BestInterFullRewardAdPresenter bestInterFullRewardAdPresenter = BestInterFullRewardAdPresenter.Companion.getPresenter(activity);
            // Unlike loadRewardAd, the helper is tagged with REWARD_VIDEO_TAG and empty task info,
            // so no task URL is attached to the result. The callback is null, and loading goes
            // through the shared presenter with an AdLoadCallback wrapping the helper.
            RewardVideoHelper rewardVideoHelper = new RewardVideoHelper(activity, 9000);
            rewardVideoHelper.setTaskInfo(BindEventConstants.REWARD_VIDEO_TAG, "", "");
            rewardVideoHelper.setCallback(null);
            bestInterFullRewardAdPresenter.loadAd(activity, rewardVideoHelper.getModuleType(), new AdLoadCallback(rewardVideoHelper));
        }

        /**
         * Shown when the withdraw dialog reports any action other than type 1.
         */
        private void showSingleInterstitial(Activity activity) {
            InterFullSinglePresenter interFullSinglePresenter = InterFullSinglePresenter.Companion.getPresenter(activity);
            interFullSinglePresenter.show(20121, activity);
        }

        /**
         * Registration follows the button's attachment, not the row's. It happens only for URLs
         * ending with the three suffixes that the subscribers and initEvent depend on.
         */
        @Override
        public void onViewAttachedToWindow(View view) {
            String type = taskBean.getUrl();
            if (type.endsWith("chengyu") || type.endsWith("zhuanquan") || type.endsWith("kanguanggao")) {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            }
        }

        /**
         * Unregisters however the holder was registered, including through the video-task tap, so
         * a detached row stops receiving events.
         */
        @Override
        public void onViewDetachedFromWindow(View view) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }

        /**
         * finish_num is parsed as an int, and a non-numeric value throws. A value of -1 shows no
         * progress bar. A value above 0 and at least the required count is complete. Everything
         * else, including 0 of 0, shows progress with "去完成". For example, "3" of 5 shows "3/5"
         * with the plain background, while "5" of 5 shows "5/5" with a background chosen by is_tx.
         */
        private void updateTaskState() {
            Context context = itemView.getContext();
            int requiredCount = taskBean.getNeed_num();
            int progressCount = Integer.parseInt(taskBean.getFinish_num());
            boolean isLock = taskBean.isIs_tx();
            LogUtil.d("每日任务信息", getLayoutPosition() + "   " + requiredCount + "   " + progressCount);
            // In this branch detailContent keeps the visibility set during bind; the other two
            // branches hide it.
            if (progressCount == -1) {
                buttonLay.setVisibility(View.VISIBLE);
                finishLayout.setVisibility(View.GONE);
                if (isLock) {
                    button.setBackgroundResource(R.mipmap.icon_item_task_btn_enable_bg);
                } else {
                    button.setBackgroundResource(R.mipmap.icon_item_task_btn_bg);
                }
            } else if (progressCount > 0 && progressCount >= requiredCount) {
                // A completed rule-1 task with is_tx set records the idiom-withdraw flag, the same
                // flag handleTaskReward sets on claim.
                if (taskBean.rule_id == 1 && isLock) {
                    //如果成语任务可提现,同步更新为已完成
                    KvStore.putBoolean("KEY_IDIOM_TASK_WITHDRAWED", true);
                }
                detailContent.setVisibility(View.GONE);
                buttonLay.setVisibility(View.VISIBLE);
                finishLayout.setVisibility(View.VISIBLE);
                finishProgress.setMax(requiredCount);
                finishProgress.setProgress(progressCount);
                finishText.setText(progressCount + "/" + requiredCount);
                if (isLock) {
                    button.setBackgroundResource(R.mipmap.icon_item_task_btn_disable_bg);
                } else {
                    button.setBackgroundResource(R.mipmap.icon_item_task_btn_enable_bg);
                }
            } else {
                detailContent.setVisibility(View.GONE);
                buttonLay.setVisibility(View.VISIBLE);
                finishLayout.setVisibility(View.VISIBLE);
                finishProgress.setMax(requiredCount);
                finishProgress.setProgress(progressCount);
                finishText.setText(progressCount + "/" + requiredCount);
                button.setText("去完成");
                button.setBackgroundResource(R.mipmap.icon_item_task_btn_bg);
            }
        }

        /**
         * The required count goes into the static lastNeedNum, so initEvent can reopen the dialog
         * with the same target later from any holder.
         */
        private void onVideoTaskClick(@NonNull HomeTask.DataBean.ListBean bean, Activity activity) {
            int finishNow = Integer.parseInt(bean.getFinish_num());
            int needNum = bean.getNeed_num();
            lastNeedNum = needNum;
            //显示提现弹窗
            showWithdrawDialog(activity, finishNow, needNum);
            // 点击埋点
            EventTracker.trackEvent(AppConstants.appContext, "dailytask-vedio-click", "count-dailytask-vedio-click", "-1");
        }

        private String extractUrlParam(String url) {
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            String urlDecoder = URLDecoder.decode(url);
            if (TextUtils.isEmpty(urlDecoder)) {
                return "";
            }
            String[] split = urlDecoder.split("&");
            if (split == null) {
                return "";
            }
            for (int i = 0; i < split.length; i++) {
                String param = split[i];
                if (TextUtils.isEmpty(param)) {
                    continue;
                }
                if (param.startsWith("url=")) {
                    return param.substring("url=".length());
                }
            }
            return "";
        }

        /**
         * The callback's type 1 is the dialog's main action, and completion is finishNum >=
         * needNum. When the task is not complete, both is_tx branches show the transition dialog
         * and then a rewarded ad. When it is complete, is_tx shows a toast and otherwise posts
         * AwardEvent. For example, 3 of 10 leads to the ad. Any other type shows an interstitial.
         * The lambdas return null to satisfy a Unit-returning function type.
         */
        private void showWithdrawDialog(Activity activity, int finishNum, int needNum) {
            if (activity == null) {
                return;
            }
            XPopup.Builder builder = new XPopup.Builder(activity);
            BasePopupView withdrawAlertDialog = new WithdrawExtraDialog(activity, finishNum, needNum, type -> {
                if (type == 1) {
                    boolean finishResult = finishNum >= needNum;
                    if (taskBean.isIs_tx()) {
                        //可提现
                        if (!finishResult) {
                            ADTransitionDialog.show(activity, ()
                                    -> {
                                loadRewardAd(activity);
                                return null;
                            });
                            EventTracker.trackEvent(AppConstants.appContext, "ksptx10yuan-click");
                        } else {
                            //完成后不能提现
                            ToastHelper.show("今日任务已完成，请明日再来!");
                        }
                    } else {
                        if (!finishResult) {
                            //去完成
                            ADTransitionDialog.show(activity, ()
                                    -> {
                                loadRewardAd(activity);
                                return null;
                            });
                            EventTracker.trackEvent(AppConstants.appContext, "ksptx10yuan-click");
                        } else {
                            //任务完成，领取奖励
                            EventBus.getDefault().post(new AwardEvent());
                        }
                    }
                } else {
                    showSingleInterstitial(activity);
                }
                return null;
            });
            // The custom view is given to the XPopup builder before show() so the popup carries
            // the builder's settings.
            builder.asCustom(withdrawAlertDialog);
            withdrawAlertDialog.show();
            EventTracker.trackEvent(AppConstants.appContext, "ksptx10yuan-show");
        }

        /**
         * The helper carries TASK_WITHDRAW_TAG, this row's taskUrl and 24001, which are the type,
         * tag and position values that onTaskWithdrawEvent checks.
         */
        private void loadRewardAd(Activity activity) {
            BestInterFullRewardAdPresenter bestInterFullRewardAdPresenter = BestInterFullRewardAdPresenter.Companion.getPresenter(activity);
            RewardVideoHelper rewardVideoHelper = new RewardVideoHelper(activity, 24001);
            rewardVideoHelper.setTaskInfo(BindEventConstants.TASK_WITHDRAW_TAG, taskUrl, "");
            rewardVideoHelper.setCallback(null);
            bestInterFullRewardAdPresenter.loadAd(activity, rewardVideoHelper.getModuleType(), new AdLoadCallback(rewardVideoHelper));
        }

        /**
         * Uses the default posting thread mode and runs on every registered holder. Each reopens
         * the dialog with zero progress and the static lastNeedNum from the most recent video-task
         * tap. The root view's context must be an Activity.
         */
        @Subscribe
        public void initEvent(RefreshTaskEvent event) {
            showWithdrawDialog((Activity) rootLay.getContext(), 0, lastNeedNum);
        }

        /**
         * Incomplete tasks send a tracking key chosen by rule_id, where 4 and any unknown rule
         * share the last key. Rule 3 with a countdown only shows a toast; every other incomplete
         * task posts a TaskRewardEvent whose third argument is true only when finishNum is
         * negative (for example, -1 with need 0). A complete task without is_tx posts a claim
         * event. A complete task with is_tx does nothing.
         */
        private void handleTaskReward(@NonNull HomeTask.DataBean.ListBean data) {
            int finishNum = Integer.parseInt(data.getFinish_num());
            int needNumInt = data.getNeed_num();
            if (finishNum < needNumInt) {
                //去完成
                String trackKey;
                switch (data.rule_id) {
                    case 1:
                        trackKey = "homepg_cgtask_click";
                        break;
                    case 2:
                        trackKey = "homepg_zqhbtask_click";
                        break;
                    case 3:
                        trackKey = "homepg_hbytask_click";
                        break;
                    case 4:
                    default:
                        trackKey = "homepg_tchbtask_click";
                        break;
                }
                EventTracker.trackEvent(AppConstants.appContext, trackKey);
                if (data.rule_id == 3 && data.getCountdown() > 0) {
                    ToastHelper.show("红包雨冷却中，请稍后再来!");
                } else {
                    EventBus.getDefault().post(new TaskRewardEvent(data, false, finishNum >= 0 ? false : true));
                }
            } else if (finishNum >= needNumInt && !data.isIs_tx()) {
                //每日任务领取奖励
                if (data.rule_id == 1) {
                    KvStore.putBoolean("KEY_IDIOM_TASK_WITHDRAWED", true);
                }
                EventBus.getDefault().post(new TaskRewardEvent(data, true, false));
            }

        }
    }
}
