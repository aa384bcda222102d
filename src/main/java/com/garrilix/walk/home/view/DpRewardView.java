/*
 * Shows a draggable floating reward button as its own window through WindowManager. The window is
 * attached to the current activity, or added as a system overlay when the context is not an
 * Activity. onCreateView inflates the layout, sizes the progress ring, adds the window through
 * initView and starts tilt tracking. showView and hideView move the window between activities.
 * onTaskDone arms the button, and tapping it asks the listener to refresh; results come back
 * through onFetchSuccess and onFetchFail. The field windowManager doubles as the "window added"
 * marker: initView returns early while it is set, and hideView and removeView clear it.
 */
package com.garrilix.walk.home.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.FullScreenPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.ad.msdk.presenter.InterAdPresenter;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.event.BindEventConstants;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.TodayUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.DpRewardDialogFragment;
import com.garrilix.walk.home.presenter.VideoPagePresenter;
import com.garrilix.walk.widget.CustomCircleProgressBar;

import com.garrilix.common.utils.ScreenUtils;
import unnamed.DensityUtils;
import unnamed.AdLoadCallback;
import unnamed.DpRewardDialogCallback;
import unnamed.EventTracker;
import unnamed.DpRewardListener;
import unnamed.AppConfigHolder;
import unnamed.DpRewardRewardListener;
import unnamed.RewardVideoHelper;
import unnamed.LogUtil;
import unnamed.KvStore;

/**
 * Acts as its own click handler for the window's root view and as the DpRewardListener passed to
 * the progress bar.
 */
public class DpRewardView implements DpRewardListener, View.OnClickListener {

    private Context context;
    private VideoPagePresenter presenter;
    private View rootView;
    private ImageView redPacketImage;
    private LottieAnimationView guideAnimationView, animationView;
    private CustomCircleProgressBar progressBar;
    private RelativeLayout rootLayout;
    private DpRewardDialogFragment rewardDialog;
    /**
     * Volatile because the docking thread reads it, while touch handling, hideView and removeView
     * clear it to stop that thread's loop.
     */
    private volatile boolean isMoving;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private Runnable moveRunnable;
    /**
     * Only the thread stored here may keep stepping the window; a superseded docking thread sees a
     * mismatch and exits.
     */
    private volatile Thread moveThread;
    /**
     * posX and posY hold the last docked position so initView can restore it when the window is
     * added again; moveStep is the signed pixel step per docking tick.
     */
    private int posX, posY, moveStep;
    private OrientationEventListener orientationListener;
    /**
     * Raw screen coordinates at ACTION_DOWN, compared against the latest touch position with a 20
     * px threshold to tell a drag from a tap.
     */
    private float downX, downY;
    private float touchX, touchY;
    private ObjectAnimator rotateAnimator;
    /**
     * Starts at 0, so the first upright reading starts no animation.
     */
    private int currentRotation;
    private String goldMessage;
    /**
     * isTaskDone lets a tap through to onClick; isTodayDone blocks taps and makes showView return
     * early.
     */
    private boolean isTaskDone,isTodayDone;
    private DpRewardRewardListener rewardListener;
    /**
     * Counts confirm clicks in the dialog so every second confirm shows the full-screen ad; the
     * double and cancel buttons reset it.
     */
    private int clickCount = 0;
    private String moneyAmount;
    private int screenWidth;
    /**
     * 4 dp in pixels, applied around rootLayout while the guide animation is visible and removed
     * again by resetView.
     */
    private int padding;
    public DpRewardView(Context context, VideoPagePresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Shows the reward-video ad from the BestInterFullRewardAdPresenter singleton. It passes the
     * helper's module type and an AdLoadCallback wrapping that helper. The validity check looks at
     * mPreActivity while the ad uses context; showView assigns both to the same activity.
     */
    private void showRewardAd() {
        if (isActivityInvalid()) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            BestInterFullRewardAdPresenter instance = BestInterFullRewardAdPresenter.INSTANCE.getInstance(activity);
            RewardVideoHelper rewardVideoHelper = new RewardVideoHelper((Activity) context, 16000);
            rewardVideoHelper.setTaskInfo(BindEventConstants.REWARD_VIDEO_TYPE, "", "");
            rewardVideoHelper.setCallback(null);
            instance.show((Activity) context, rewardVideoHelper.getModuleType(), new AdLoadCallback(rewardVideoHelper));

        }
    }

    /**
     * Interstitial with placement 1050, shown when the dialog's cancel button is pressed.
     */
    private void showInterAd() {
        if (isActivityInvalid()) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            InterAdPresenter instance = InterAdPresenter.getInstance(activity);
            instance.showAd((Activity) context, 1050);
        }

    }

    /**
     * Checks run in order: a finished day shows a toast, an unfinished task is ignored silently,
     * and only a finished task asks the listener to refresh and logs the click event.
     */
    @Override
    public void onClick(View v) {
        LogUtil.d("DpRewardView", "isTaskDone = "+isTaskDone +" isTodayDone = "+isTodayDone);
        if (isTodayDone ) {
            ToastUtils.showToast("今天的奖励任务已完成！");
            return;
        }
        if (!isTaskDone){
            return;
        }

        if (rewardListener != null) {
            rewardListener.onRefresh();
        }
        EventTracker.track(AppConstants.PAGE_ID, "vediopg_circle_click", "", "");
    }

    /**
     * 吸附方法
     * @param x 手指抬起时的横坐标
     */
    private void autoDock(int x) {
        // The finger's side of the screen picks the direction. With screenWidth 1080, releasing at
        // x 700 gives +80. From layoutParams.x 500, the window moves 580, 660 … 1060, and the
        // eighth step to 1140 is clamped to 1080, which stops the loop.
        if (x < screenWidth / 2) {
            moveStep = -80;
        } else {
            moveStep = 80;
        }
        isMoving = true;
        // The Runnable is built once and reused; each autoDock call starts a fresh thread running
        // it.
        if (moveRunnable == null) {
            moveRunnable = new Runnable() {
                @Override
                public void run() {
                    while (isMoving) {
                        // Shares the lock with the registration block below, so a thread replaced
                        // by a newer autoDock call returns before moving the window again.
                        synchronized (DpRewardView.this) {
                            if (!isMoving || Thread.currentThread() != moveThread) {
                                return;
                            }
                            layoutParams.x = layoutParams.x + moveStep;
                            if (layoutParams.x <= 0) {
                                layoutParams.x = 0;
                                isMoving = false;
                            } else if (layoutParams.x >= screenWidth) {
                                layoutParams.x = screenWidth;
                                isMoving = false;
                            }
                        }
                        // Re-adds the view from this worker thread if it is detached, but posts
                        // the position update to the view's UI thread. The posted update re-checks
                        // attachment because hideView or removeView may run in between.
                        if (rootView != null && windowManager != null) {
                            if (!isViewAttached()) {
                                windowManager.addView(rootView, layoutParams);
                            }
                            rootView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (rootView != null && windowManager != null && isViewAttached()) {
                                        windowManager.updateViewLayout(rootView, layoutParams);
                                    }
                                }
                            });
                            // Remembered so that initView puts the window back at its docked spot
                            // after an activity switch.
                            posX = layoutParams.x;
                            posY = layoutParams.y;
                            // The 10 ms pause paces the steps into a quick slide instead of a
                            // single jump.
                            try {
                                Thread.sleep(10);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Stops docking once hideView or removeView has cleared the window
                            // manager or the view.
                            return;
                        }
                    }

                }
            };
        }

        // Registers the thread and sets isMoving under the lock before starting it, so the new
        // thread passes the identity check on its first step.
        Thread thread = new Thread(moveRunnable);
        synchronized (this) {
            isMoving = true;
            moveThread = thread;
        }
        thread.start();
    }

    /**
     * 领取奖励
     */
    private void showFullScreenAd() {
        // Full-screen ad with placement 1016; it casts context to Activity directly.
        if (isActivityInvalid()) {
            return;
        }
        FullScreenPresenter instance = FullScreenPresenter.INSTANCE.getInstance((Activity) context);
        instance.showAd(1016, null, (Activity) context);
    }

    /**
     * 引导动画引导点击
     */
    private void playGuideAnimation() {
        // Pads the top, left and right of rootLayout to make room for the guide art, then loops
        // the animation from the "rewardguide" assets. Each call registers another, empty,
        // animator listener.
        if (guideAnimationView == null) {
            return;
        }
        rootLayout.setPadding(padding, padding, padding, 0);
        guideAnimationView.setVisibility(View.VISIBLE);
        guideAnimationView.loop(true);
        guideAnimationView.setImageAssetsFolder("rewardguide");
        guideAnimationView.setAnimation("reward_guide.json");
        guideAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        guideAnimationView.playAnimation();
    }

    /**
     * 播放领取金币拆红包动画
     */
    private void playAddGoldAnimation() {
        // Loops the red-packet animation and hides the static image while it plays. The end
        // callback restores the image, hides the animation and empties the progress ring;
        // resetView applies the same changes directly.
        if (animationView == null){
            return;
        }
        animationView.setVisibility(View.VISIBLE);
        animationView.loop(true);
        animationView.setImageAssetsFolder("dpreward");
        animationView.setAnimation("dp_reward.json");
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (redPacketImage != null){
                    redPacketImage.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (redPacketImage != null){
                    redPacketImage.setVisibility(View.VISIBLE);
                }
                if (animationView != null){
                    animationView.setVisibility(View.GONE);
                }
                if (progressBar != null) {
                    progressBar.setProgress(0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationView.playAnimation();
    }

    /**
     * Used by the docking thread and the touch handler to decide whether the view must be added
     * again before updating its layout.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isViewAttached() {
        if (rootView == null)
            return false;
        return rootView.isAttachedToWindow();
    }

    /**
     * Counter-rotates the view so it stays upright: a device reading of 90 turns it to -90°, 270
     * turns it to 90°, 180 turns it upside down, and anything else returns it to 0. An animation
     * of 300 ms starts only when the bucket changes, so repeated readings of the same bucket are
     * ignored.
     */
    private void rotateView(int degrees) {
        if (rootView == null)
            return;
        if (currentRotation != degrees) {
            currentRotation = degrees;
            //横向
            if (degrees == 90) {
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", -90f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else if (degrees == 180) {
                //倒置
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 180f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else if (degrees == 270) {
                //横向
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 90f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else {
                //竖向
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 0f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // A non-null windowManager means the window is already added, so repeated showView calls
        // on one activity do nothing.
        if (windowManager != null) return;
        screenWidth = ScreenUtils.getScreenWidth(context);
        layoutParams = new WindowManager.LayoutParams();
        //设置Type
        if (context instanceof Activity) {
            windowManager = ((Activity) context).getWindowManager();
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
        }
        //设置参数
        //设置图片格式，效果为背景透明
        layoutParams.format = PixelFormat.RGBA_8888;
        //设置Window flag
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // Top-left gravity makes x and y plain offsets from the screen's top-left corner, which
        // the drag and dock math assumes.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        //设置浮动窗像素
        layoutParams.x = Math.max(posX, 0);
        layoutParams.y = posY <= 0 ? 2 * ScreenUtils.getScreenHeight(context) / 3 : posY;

        //设置窗口宽度和高度
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Measuring with UNSPECIFIED fills getMeasuredWidth/Height before any layout pass, and the
        // touch handler needs these to centre the view under the finger.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A failed addView is only logged, and windowManager stays set, so later initView calls
        // still return early.
        try {
            Log.e("DpRewardView", "initView addView mRootLay mContext = " + context);
            windowManager.addView(rootView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DpRewardView", "initView addView Exception  e = " + e.getMessage());
        }

        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Every event recenters layoutParams on the finger, 25 px higher. A raw touch at
                // (500, 1000) on a 120×120 view gives x 440, y 915. Only drags and docking push
                // these values to the window.
                final float touchX = event.getRawX();
                final float touchY = event.getRawY();
                layoutParams.x = (int) event.getRawX() - rootView.getMeasuredWidth() / 2;
                // 视图中心对准触摸点，再上移25像素
                layoutParams.y = (int) event.getRawY() - rootView.getMeasuredHeight() / 2 - 25;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        DpRewardView.this.touchX = touchX;
                        DpRewardView.this.touchY = touchY;
                        downX = touchX;
                        downY = touchY;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        DpRewardView.this.touchX = touchX;
                        DpRewardView.this.touchY = touchY;
                        // More than 20 px in either axis counts as a drag: docking stops and the
                        // window follows the finger.
                        if (Math.abs(DpRewardView.this.touchX - downX) > 20 || Math.abs(DpRewardView.this.touchY - downY) > 20) {
                            isMoving = false;
                            if (!isViewAttached()) {
                                windowManager.addView(rootView, layoutParams);
                            }
                            windowManager.updateViewLayout(rootView, layoutParams);
                        }

                        break;

                    case MotionEvent.ACTION_UP:
                        // A release within 20 px on both axes falls through and returns false, so
                        // the view's own handling delivers the click to onClick. A larger movement
                        // docks to the nearer edge and consumes the event. The comparison uses the
                        // position stored by the last DOWN or MOVE event.
                        if (Math.abs(DpRewardView.this.touchX - downX) < 20 && Math.abs(DpRewardView.this.touchY - downY) < 20) {
                        } else {
                            autoDock((int) touchX);
                            view.setPressed(false);
                            return true;
                        }
                        break;
                }

                return false;
            }
        });
        rootView.setOnClickListener(this);
        // When the window is rebuilt after the task was already finished, this restarts both
        // animations so the ready state stays visible.
        if (isTaskDone){
            playAddGoldAnimation();
            playGuideAnimation();
        }
    }

    public void setRewardListener(DpRewardRewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * Sets the flag before starting the animations, so a tap during them is accepted.
     */
    @Override
    public void onTaskDone() {
        LogUtil.d("DpRewardView", " isTaskDone = "+isTaskDone);
        isTaskDone = true;
        playGuideAnimation();
        playAddGoldAnimation();
    }

    public void showDpRewardDialog(String msg) {
        if (isActivityInvalid()) {
            return;
        }
        // Proceeds only when ClickUtils.isFastClick() returns true. One dialog fragment is kept
        // and reshown through mPreActivity's fragment manager when it is not showing. The callback
        // is replaced on every call.
        if (ClickUtils.isFastClick()) {
            if (rewardDialog == null) {
                rewardDialog = DpRewardDialogFragment.newInstance();
                rewardDialog.show(mPreActivity.getSupportFragmentManager(), "RewardDialog", msg);
            } else if (!rewardDialog.isShowing()) {
                rewardDialog.show(mPreActivity.getSupportFragmentManager(), "RewardDialog", msg);
            }
            rewardDialog.setCallback(new DpRewardDialogCallback() {
                @Override
                public void onDoubleClick() {
                    // The double-reward path clears the confirm counter and shows the reward-video
                    // ad.
                    clickCount = 0;
                    showRewardAd();
                    EventTracker.track(AppConstants.PAGE_ID,"spzqjl_double_click", "", "");
                }

                @Override
                public void onConfirmClick() {
                    // Each confirm clears the button state. Clicks alternate between ads: the
                    // first confirm shows the 1069 interstitial, the second shows the full-screen
                    // ad and resets the count. The ring's maximum is then re-read and the listener
                    // clears the stored gold.
                    resetView();
                    clickCount++;
                    if (clickCount == 2) {
                        showFullScreenAd();
                        clickCount = 0;
                    } else {
                        showInterstitialAd();
                    }
                    updateProgressMax();
                    if (rewardListener != null) {
                        rewardListener.clearRewardGold();
                    }
                }

                @Override
                public void onCancelClick() {
                    // Cancelling also clears the confirm counter before showing the 1050
                    // interstitial.
                    clickCount = 0;
                    showInterAd();
                    EventTracker.track(AppConstants.PAGE_ID,"spzqjl_normal_click", "", "");
                }
            });
        }
    }

    /**
     * mPreActivity is set only by showView, so every ad and dialog path does nothing before the
     * first showView call.
     */
    private boolean isActivityInvalid() {
        return mPreActivity == null || mPreActivity.isFinishing() || mPreActivity.isDestroyed();
    }

    /**
     * Single interstitial with placement 1069, used on odd-numbered confirm clicks.
     */
    private void showInterstitialAd() {
        if (isActivityInvalid()) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            InterFullSinglePresenter instance = InterFullSinglePresenter.INSTANCE.getInstance(activity);
            instance.showAd(1069, activity);
        }
    }

    public void onFetchSuccess(DpRewardData bean, String msg) {
        // Asks the presenter to refresh its tasks, stores the amounts, saves the server's
        // red_need_news_num in AppConfigHolder and resizes the ring from it. A finished day sets
        // both flags, shows a toast and removes the window; showView then returns early because
        // isTodayDone is set.
        if (isActivityInvalid() || bean == null) {
            return;
        }
        presenter.refreshTasks();
        goldMessage = bean.getGold();
        moneyAmount = bean.getRedAmount();
        isTaskDone = false;
        KvStore.INSTANCE.getBoolean("KEY_VIDEO_RED_JIANG_LI_FINISH",true);
        int red_need_news_num = bean.getRedNeedNewsNum();
        AppConfigHolder.INSTANCE.setRed_need_news_num(red_need_news_num);
        updateProgressMax();

        if (bean.isFinish()) {
            isTaskDone = true;
            isTodayDone = true;
            ToastUtils.showToast("今天的奖励任务已完成！");
            removeView();
        }else {
            isTodayDone = false;
        }
        Log.e("DpRewardView", "onFetchSuccess money = " + moneyAmount + " msg = " + goldMessage+" isTodayDone = "+isTodayDone+" data.getRedNeedNewsNum() = "+red_need_news_num);
    }


    /**
     * The ring's maximum is six times the configured count, so a count of 5 gives 30. Zero or
     * negative gives 6, and so does a count large enough to wrap the product negative. It also
     * disarms the button.
     */
    private void updateProgressMax() {
        if (progressBar == null) {
            return;
        }
        int narrative =AppConfigHolder.INSTANCE.getRed_need_news_num();
        int maxProgress = narrative * 6;
        LogUtil.d("DpRewardView", "maxProgress = " + maxProgress);
        if (maxProgress <= 0) {
            maxProgress = 6;
        }
        isTaskDone = false;
        progressBar.setMaxProgress(maxProgress);
    }

    public void onCreateView(Bundle savedInstanceState) {
        if (context == null) return;
        // The views are looked up first because updateProgressMax needs progressBar and initView
        // needs rootView for measuring and adding.
        rootView = LayoutInflater.from(context).inflate(R.layout.game_add_gold_view, null);
        redPacketImage = rootView.findViewById(R.id.red_packet_img);
        animationView = rootView.findViewById(R.id.animation_view);
        guideAnimationView = rootView.findViewById(R.id.animation_guide);
        rootLayout = rootView.findViewById(R.id.games_add_gold_view);
        progressBar = rootView.findViewById(R.id.progressbar);
        padding = DensityUtils.dp2px(context,4.0F);
        updateProgressMax();
        progressBar.setRewardListener(this);
        isTaskDone = false;
        initView();
        //监听屏幕旋转角度
        orientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged(int rotation) {
                // ORIENTATION_UNKNOWN counts as 0. For example, 100 maps to 90, 200 to 180 and 300
                // to 270, while readings under 45 or over 315 stay 0.
                int degree = 0;
                if (rotation == OrientationEventListener.ORIENTATION_UNKNOWN) rotation = 0;
                // 边界角度(45/135/225/315)按竖向处理
                if (rotation <= 315 && rotation >= 45) {
                    if (rotation > 45 && rotation < 135) {
                        degree = 90;
                    } else if (rotation > 135 && rotation < 225) {
                        degree = 180;
                    } else if (rotation > 225 && rotation < 315) {
                        degree = 270;
                    }
                }
                rotateView(degree);
            }
        };
        // The listener is enabled only when the device can report orientation.
        if (orientationListener.canDetectOrientation()) {
            LogUtil.d("DpRewardView", "canDetectOrientation");
            orientationListener.enable();
        } else {
            LogUtil.d("DpRewardView", "Cannot detect orientation");
            orientationListener.disable();
        }

    }

    /**
     * Stops the tilt listener and any running rotation before removing the window. The removal
     * sits in a try block so an exception from the window manager does not abort teardown.
     */
    public void onDestroy() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }

        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        try {
            removeView();
            LogUtil.d("DpRewardView", "onDestroy removeView mRootLay ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity currently hosting the window; it is also the target for validity checks and the
     * dialog's fragment manager.
     */
    private FragmentActivity mPreActivity;

    /**
     * On a new activity, hideView first detaches the window from the old one and clears
     * windowManager, so initView rebuilds the layout parameters for the new context. On the same
     * activity, initView returns early. A null activity throws inside the try and is only logged.
     */
    public void showView(FragmentActivity activity) {
        Log.d("DpRewardView", "showView isTodayDone = " + isTodayDone + " activity = " + activity + " mPreActivity = " + mPreActivity);
        if (isTodayDone) {
            return;
        }
        try {
            if (!activity.equals(mPreActivity)) {
                hideView();
                mPreActivity = activity;
                this.context = activity;
            }
            initView();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Detaches the window but keeps rootView, so a later initView can add the same view again; it
     * also stops any docking.
     */
    public void hideView() {
        try {
            Log.e("DpRewardView", "hideView  mWindowManager = " + windowManager + " mRootView = " + rootView);
            isMoving = false;
            if (windowManager != null && rootView != null) {
                windowManager.removeViewImmediate(rootView);
                windowManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DpRewardView", "hideView Exception = " + e.getMessage());
        }
    }

    /**
     * Returns the button to its unarmed look: the red packet shows, the ring is empty, and both
     * animations stop and hide, with the guide padding removed.
     */
    public void resetView() {
        isTaskDone = false;
        if (redPacketImage != null){
            redPacketImage.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
        if (animationView != null){
            animationView.setVisibility(View.GONE);
            animationView.loop(false);
            animationView.cancelAnimation();
        }
        if (guideAnimationView != null){
            rootLayout.setPadding(0,0,0,0);
            guideAnimationView.setVisibility(View.GONE);
            guideAnimationView.loop(false);
            guideAnimationView.cancelAnimation();
        }
    }

    /**
     * Unlike hideView, this also drops rootView, so only onCreateView inflates a new one.
     */
    public void removeView() {
        isMoving = false;
        if (windowManager != null && rootView != null) {
            windowManager.removeViewImmediate(rootView);
            rootView = null;
            windowManager = null;
        }
    }

    /**
     * Only the "done" message acts: it hides the view while leaving it attached, arms isTaskDone,
     * saves today's date under KEY_DP_REWARD and shows the finished toast. Any other message is
     * only logged.
     */
    public void onFetchFail(String msg) {
        if (isActivityInvalid()) {
            return;
        }
        if ("done".equals(msg)) {
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }
            isTaskDone = true;
            KvStore.INSTANCE.putString("KEY_DP_REWARD", TodayUtils.getToday());
            ToastUtils.showToast("今天的奖励任务已完成！");
        }
        Log.e("DpRewardView", "onFetchFail " + msg);
    }

    /**
     * Shows the toast only when finish_num is positive, equals getNeed_num() and is_tx() is false.
     * For example, 3 of 3 with is_tx false toasts, while 0 of 0 does not.
     */
    public void onTaskResult(DailyTaskResultBean.Result bean){
        if (bean == null){
            return;
        }
        DailyTaskResultBean.Cgrwtx zqrwtx = bean.getZqrwtx();
        if (zqrwtx != null){
            int finish_num = zqrwtx.getFinish_num();
            if (finish_num > 0 &&finish_num == zqrwtx.getNeed_num()  && !zqrwtx.is_tx()){
                ToastHelper.showToast("恭喜完成提现任务！\n返回首页可领取提现奖励",false);
            }
        }
    }
}
