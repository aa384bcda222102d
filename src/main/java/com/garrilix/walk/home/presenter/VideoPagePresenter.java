/*
 * Runs the reward video page as a process-wide singleton. It owns the DpRewardView plus models for
 * reward gold, claiming the reward, daily tasks and video events. The usual flow starts with
 * loadRewardGold, whose result is cached in rewardGold and shown in a dialog. Then claimReward
 * sends the cached task id. A successful claim clears the cache, closes the dialog and reports the
 * new gold to the GoldChangeListener; when the server grants the right, it also stores today's
 * date. Every async callback first checks that the view exists and that the hosting activity is
 * still alive.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.bean.walk.DpRewardGoldData;
import com.garrilix.common.utils.TodayUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.model.DpRewardModel;
import com.garrilix.walk.home.model.RewardGoldModel;
import com.garrilix.walk.home.model.VideoModel;
import com.garrilix.walk.home.view.DpRewardView;
import com.garrilix.walk.utils.AmountUtils;

import unnamed.AppConfigHolder;
import unnamed.DailyTaskRequester;
import unnamed.DpRewardRewardListener;
import unnamed.EventTracker;
import unnamed.GoldChangeListener;
import unnamed.KvStore;
import unnamed.ResultCallback;
import unnamed.RewardCallback;
import unnamed.UserManager;
import unnamed.VideoCallback;

public class VideoPagePresenter implements DpRewardRewardListener {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile VideoPagePresenter instance;

    /**
     * Guards claimReward against overlapping requests. It is set before a claim is sent and
     * cleared in both reward callbacks.
     */
    private boolean rewardLoading;
    private DpRewardView view;
    private DpRewardModel dpRewardModel;
    private RewardGoldModel rewardGoldModel;
    private VideoModel videoModel;
    private GoldChangeListener listener;
    /**
     * Gold offer from the last reward-gold response. claimReward needs its task id. It is cleared
     * on a successful claim or through clearRewardGold.
     */
    private DpRewardGoldData rewardGold;
    private Context context;
    private DailyTaskRequester taskModel;

    public VideoPagePresenter(Context context) {
        this.context = context;
        view = new DpRewardView(context, this);
        view.setRewardListener(this);
        dpRewardModel = new DpRewardModel(new RewardCallback<DpRewardData>() {
            @Override
            public void onSuccess(DpRewardData entity, String hasRewardRight) {
                // Cleared before the liveness check, so a later claim is not blocked even when the
                // page is gone.
                rewardLoading = false;
                if (view == null || isActivityGone()) {
                    return;
                }

                dismissRewardDialog();
                rewardGold = null;
                view.onFetchSuccess(entity, hasRewardRight);

                if (listener != null && entity != null) {
                    listener.onGoldChanged(AmountUtils.format(entity.getGold()));
                }

                // 记录今天的奖励任务已完成
                if ("1".equals(hasRewardRight)) {
                    KvStore.putString("KEY_DP_REWARD", TodayUtils.getToday());
                    ToastUtils.showToast("今天的奖励任务已完成！");
                }
            }

            @Override
            public void onFailed(String msg) {
                rewardLoading = false;
                if (view == null || isActivityGone()) {
                    return;
                }

                view.onFetchFail(msg);
            }
        });
        rewardGoldModel = new RewardGoldModel(new RewardCallback<DpRewardGoldData>() {
            @Override
            public void onSuccess(DpRewardGoldData entity, String hasRewardRight) {
                // Cached before the checks, so claimReward can still use it even when the dialog
                // cannot be shown now.
                rewardGold = entity;
                if (view == null || isActivityGone() || rewardGold == null) {
                    return;
                }

                view.showDpRewardDialog(rewardGold.getGold());
            }

            @Override
            public void onFailed(String msg) {
                // On failure, the previously cached offer, if there is one, is shown again.
                if (view == null || isActivityGone() || rewardGold == null) {
                    return;
                }

                view.showDpRewardDialog(rewardGold.getGold());
            }
        });

        taskModel = new DailyTaskRequester(new ResultCallback<DailyTaskResultBean.Result>() {
            @Override
            public void onSuccess(DailyTaskResultBean.Result result, int model) {
                if (view == null || isActivityGone() || result == null) {
                    return;
                }

                view.onTaskResult(result);
            }

            @Override
            public void onError(String msg, int model) {
            }
        });

        videoModel = new VideoModel();
    }

    /**
     * Treats a missing context, or an Activity that is finishing or destroyed, as gone. Any other
     * non-null context counts as alive.
     */
    private boolean isActivityGone() {
        if (context == null) {
            return true;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return true;
            }
        }

        return false;
    }

    /**
     * The context is used only on first creation. Later calls return the existing instance
     * whatever context they pass, until release resets it.
     */
    public static VideoPagePresenter getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoPagePresenter.class) {
                if (instance == null) {
                    instance = new VideoPagePresenter(context);
                }
            }
        }
        return instance;
    }

    public void showVideoPage(FragmentActivity activity) {
        if (view == null) {
            return;
        }

        // A red switch value of 1 from the app config suppresses the page entirely.
        if (AppConfigHolder.getConfig().getRedSwitch() == 1) {
            return;
        }

        EventTracker.trackEvent(null, "shipinpage_view");
        view.showView(activity);
    }

    @Override
    public void clearRewardGold() {
        rewardGold = null;
    }

    /**
     * Forwards the saved state to the view first, then to the models. The task requester gets
     * none.
     */
    public void restoreState(Bundle savedInstanceState) {
        view.onCreateView(savedInstanceState);
        dpRewardModel.onCreate(savedInstanceState);
        videoModel.onCreate(savedInstanceState);
        rewardGoldModel.onCreate(savedInstanceState);
    }

    public void refreshTasks() {
        if (taskModel != null) {
            taskModel.request();
        }
    }

    public void setListener(GoldChangeListener listener) {
        this.listener = listener;
    }

    public void claimReward(boolean hasRewardRight) {
        String userId = UserManager.getInstance().getUserId();
        // Drops the call while a claim is in flight, when no gold offer is cached, or when the
        // user id or task id is empty. Example: hasRewardRight true sends type "2", and false
        // sends "1".
        if (rewardLoading || dpRewardModel == null || rewardGold == null || TextUtils.isEmpty(userId) || TextUtils.isEmpty(rewardGold.getTaskId())) {
            return;
        }

        String taskId = rewardGold.getTaskId();
        rewardLoading = true;
        dpRewardModel.requestReward(userId, taskId, hasRewardRight ? "2" : "1");
    }

    public void dismissRewardDialog() {
        if (view == null) {
            return;
        }

        view.resetView();
    }

    /**
     * Tears down the view and models, then clears the singleton so the next getInstance builds a
     * new presenter.
     */
    public void release() {
        if (view != null) {
            view.onDestroy();
        }

        if (dpRewardModel != null) {
            dpRewardModel.cancelRequest();
        }

        if (videoModel != null) {
            videoModel.onDestroy();
        }

        if (rewardGoldModel != null) {
            rewardGoldModel.onDestroy();
        }

        instance = null;
    }

    public void submitEvent(String taskCode, String eventCode) {
        String userId = UserManager.getInstance().getUserId();
        if (videoModel == null || TextUtils.isEmpty(userId)) {
            return;
        }

        videoModel.reportEvent(userId, taskCode, eventCode);
    }

    public void onVisible() {
        if (view == null) {
            return;
        }

        if (AppConfigHolder.getConfig().getRedSwitch() == 1) {
            return;
        }

        EventTracker.trackEvent(null, "shipinpage_view");
        view.hideView();
    }

    /**
     * Listener hook from the view, set in the constructor; it reloads the gold offer.
     */
    @Override
    public void onRefresh() {
        loadRewardGold();
    }

    public void loadRewardGold() {
        String userId = UserManager.getInstance().getUserId();
        if (dpRewardModel == null || TextUtils.isEmpty(userId)) {
            return;
        }

        rewardGoldModel.requestRewardGold(userId);
    }

    public void setCallback(VideoCallback callback) {
        if (videoModel != null) {
            videoModel.setCallback(callback);
        }
    }
}
