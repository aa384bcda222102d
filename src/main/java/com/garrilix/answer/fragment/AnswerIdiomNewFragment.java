/*
 * Hosts the idiom answer screen: onCreateView mounts the page and bottom views built by an
 * AnswerPresenter, which calls back into this fragment through AnswerConfig to show dialogs and
 * ads. Reward ads are requested with a BindEventConstants value as their type, and the matching
 * ContinueEvent (type 5000) later finishes the step for that value, such as reloading lives or
 * opening a red packet. The fields pendingType, rewardFlag and pendingText carry state from the
 * dialog that started an ad to the event that completes it. EventBus registration spans onCreate
 * to onDestroy, and handlers check isInvalid first.
 */
package com.garrilix.answer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.dialog.AddLifeDialogFragment;
import com.garrilix.answer.dialog.IdiomGuideDialogFragment;
import com.garrilix.answer.dialog.RandomRedPackDialogFragment;
import com.garrilix.answer.dialog.TxTaskDialogFragment;
import com.garrilix.common.base.BaseFragment;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.dialog.RulesH5DialogFragment;
import com.garrilix.common.dialog.ShowRedPackDialogFragment;
import com.garrilix.common.event.ContinueEvent;
import com.garrilix.common.event.BindEventConstants;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.TodayUtils;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdEventListener;
import unnamed.AdLoadCallback;
import unnamed.AnswerConfig;
import unnamed.AnswerPresenter;
import unnamed.DelayedTask;
import unnamed.DialogCloseListener;
import unnamed.DialogListener;
import unnamed.InterFullSingleAdManager;
import unnamed.KvStore;
import unnamed.LogUtil;
import unnamed.RewardVideoHelper;
import unnamed.SoundPlayer;
import unnamed.ThreadUtils;

public class AnswerIdiomNewFragment extends BaseFragment implements AnswerConfig {
    private View contentView;
    private View bottomView;
    private AddLifeDialogFragment addLifeDialog;

    private ShowRedPackDialogFragment redPackDialog;
    private RulesH5DialogFragment rulesDialog;
    IdiomGuideDialogFragment guideDialog;
    private TxTaskDialogFragment txTaskDialog;
    private RandomRedPackDialogFragment randomRedPackDialog;


    private String tag = "AnswerFragment";
    private FragmentActivity activity;
    private AnswerPresenter presenter;
    private BestInterFullRewardAdPresenter interAdPresenter;

    private boolean rewardFlag;
    /**
     * Red packet type saved by showRandomRedPack; 0 means nothing is waiting to be reported.
     */
    private int pendingType;
    private String pendingText;

    /**
     * Must run only after showRandomRedPack has created randomRedPackDialog. Setting pendingType
     * back to 0 makes a repeated call dismiss again without a second report.
     */
    private void dismissRedPackAndReport() {
        randomRedPackDialog.dismissAllowingStateLoss();
        if (presenter != null && pendingType != 0) {
            presenter.requestPassRedPacket(String.valueOf(pendingType));
            pendingType = 0;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        RelativeLayout fragmentRoot = (RelativeLayout)inflater.inflate(R.layout.fragment_answer_layout, container, false);
        Bundle bundle = getArguments();
        presenter = new AnswerPresenter(activity, this);
        presenter.onSaveInstanceState(savedInstanceState);
        // contentView is added before bottomView, so in the RelativeLayout the bottom view is
        // drawn above the page.
        bottomView = presenter.getAnswerView();
        contentView = presenter.getAnswerPageView();
        if (contentView != null) {
            fragmentRoot.addView(contentView);
        }
        if (bottomView != null) {
            fragmentRoot.addView(bottomView);
        }
        // On any returned result the answer page is reloaded, but only if the presenter exists and
        // the fragment is still valid.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (presenter != null && !isInvalid()) {
                    presenter.loadAnswerPage();
                }
            }
        });

       return fragmentRoot;
    }

    /**
     * Returns null as a Kotlin Unit so it fits the callback type InterFullSingleAdManager takes; a
     * cancelled ad resumes the flow just like a completed one.
     */
    private Unit handleAdCancel(Integer adType) {
        resumeOrShowAd();
        return null;
    }

    /**
     * Gets the shared ad presenter on first use but builds a new RewardVideoHelper each call. The
     * helper carries the type, and the ad is loaded under the module type the helper reports.
     */
    private void showRewardAd(int type) {
        if (interAdPresenter == null) {
            interAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        }
        RewardVideoHelper rewardVideoHelper = new RewardVideoHelper(activity, 5000);
        rewardVideoHelper.setTaskInfo(type, "", "");
        rewardVideoHelper.setCallback(null);
        interAdPresenter.loadAd(activity, rewardVideoHelper.getModuleType(), new AdLoadCallback(rewardVideoHelper));
    }

    private void resetPresenter() {
        if (presenter != null) {
            presenter.loadQuestionIdiom();
        }
    }

    private Unit handleAdSuccess(Integer adType) {
        resumeOrShowAd();
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events arrive after destruction.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Result 0 does nothing. Result 2 shows interstitial 10009 first, and both its success and its
     * cancel callbacks lead to resumeOrShowAd. Any other value resumes right away.
     */
    private void handleTxTaskResult(int result) {
        switch (result) {
            case 0: {
                return;
            }
            case 2: {
                InterFullSingleAdManager.showInterFullSingle(activity, 10009,
                        value -> null,
                        intValue -> handleAdSuccess(intValue),
                        adType -> handleAdCancel(adType));
                return;
            }
            default: {
                resumeOrShowAd();
                return;
            }
        }
    }

    /**
     * When the presenter marks a round finished, the random red pack is shown again with the last
     * saved type and reward flag, and the flag is cleared so it shows only once. Otherwise every
     * view is refreshed.
     */
    private void resumeOrShowAd() {
        if (presenter.finished) {
            showRandomRedPack(pendingType, rewardFlag);
            presenter.finished = false;
        } else if (presenter != null) {
            presenter.refreshAll();
        }
    }

    private void stopPresenter() {
        if (presenter != null) {
            presenter.reportAnswerStatus();
        }
    }


    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onContinueEvent(ContinueEvent event) {
        if (isInvalid()) return;
        // Only ContinueEvents of type 5000 are handled; 5000 is also the value handed to
        // RewardVideoHelper in showRewardAd. The position picks which pending step to finish.
        if (event == null || event.getType() != 5000) return;
        if (event.getPosition() == BindEventConstants.LIVE) {
            if (presenter != null) {
                presenter.loadLive();
            }
        } else if (event.getPosition() == BindEventConstants.RED_PACKET) {
            dismissRedPackAndReport();
        } else if (event.getPosition() == BindEventConstants.OPEN_RED) {
            if (presenter != null && !TextUtils.isEmpty(pendingText)) {
                presenter.openRedPacket(pendingText);
                // Cleared after use so a repeated OPEN_RED event does not open the same packet
                // twice.
                pendingText = "";
            }
        } else if (event.getPosition() == BindEventConstants.RESET) {
            // Reports the current status before the question is reloaded, then blocks input until
            // a dialog's close callback enables it again.
            stopPresenter();
            resetPresenter();
            presenter.setInteractive(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
        //打开答题次数
        KvStore kvStore = KvStore.INSTANCE;
        // A missing key counts as 0, so the first resume stores 1, and a stored 3 becomes 4.
        int answerTimes = KvStore.getInt("KEY_CP_AD_OPEN_ANSWER2", 0) + 1;
        KvStore.putInt("KEY_CP_AD_OPEN_ANSWER2", answerTimes);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        LogUtil.d(tag, "---onVisible---");
        SoundPlayer soundPlayer = SoundPlayer.INSTANCE;
        // Background music restarts each time the fragment becomes visible.
        SoundPlayer.playDatiMusic();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        LogUtil.d(tag, "---onInvisible---");
    }

    @Override
    public void initStatusBar() {
      // White status and navigation bars with dark icons and text; the settings take effect only
      // when init() runs.
      ImmersionBar  mImmersionBar = ImmersionBar.with(this);
      mImmersionBar.navigationBarDarkIcon(true);
      mImmersionBar.navigationBarColor("#ffffff");
      mImmersionBar.barColor("#ffffff");
      mImmersionBar.statusBarDarkFont(true, 0.2f);
      mImmersionBar.init();
    }

    @Override
    public void showAddLife(LiveBean liveBean) {
        if (!ClickUtils.canShowAddLife()) return;
        if (addLifeDialog == null) {
            addLifeDialog = AddLifeDialogFragment.newInstance();
        }
        // The listener is replaced on every call so it captures the current liveBean. Result 0
        // spends a free life when the count is above 0 and the admin flag is "1"; otherwise it
        // asks for a reward ad typed LIVE, which onContinueEvent maps to loadLive. Result 1 resets
        // the question only while the bottom view is visible.
        addLifeDialog.setListener(new DialogCloseListener() {
            @Override
            public void onClose(int result) {
                if (result == 0) {
                    if (liveBean != null && liveBean.getFree_power_num() > 0
                            && "1".equals(liveBean.getFree_power_num_admin())) {
                        if (presenter != null) {
                            presenter.loadLive();
                        }
                    } else {
                        showRewardAd(BindEventConstants.LIVE);
                    }
                } else if (result == 1) {
                    if (bottomView.getVisibility() == View.VISIBLE) {
                        resetPresenter();
                    }
                } else if (result == 2) {
                    try {
                        // A failed dismiss is only printed, so it cannot crash the listener.
                        addLifeDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        if (!addLifeDialog.isShowing()) {
            addLifeDialog.showWithBean(getChildFragmentManager(), tag, liveBean);
        }
    }

    @Override
    public void showGuide() {
        if (!ClickUtils.canShowGuide()) return;
        if (guideDialog == null) {
            guideDialog = IdiomGuideDialogFragment.newInstance();
        }
        if (!guideDialog.isShowing()) {
            guideDialog.show(getChildFragmentManager(), tag);
        }
    }

    @Override
    public void showRandomRedPack(int type, boolean reward) {
        if (!ClickUtils.canShowRandomRedPack() || isInvalid()) return;
        // Kept for dismissRedPackAndReport and for the redisplay in resumeOrShowAd.
        this.rewardFlag = reward;
        this.pendingType = type;
        if (randomRedPackDialog == null) {
            randomRedPackDialog = RandomRedPackDialogFragment.newInstance();
        }

        randomRedPackDialog.setListener(new RandomRedPackDialogFragment.RedPackListener() {
            @Override
            public void onOpen() {
                // Without a reward yet, opening asks for a reward ad typed RED_PACKET, and the
                // RED_PACKET event later dismisses and reports. With the reward already earned, it
                // dismisses and reports now.
                if (!reward) {
                    showRewardAd(BindEventConstants.RED_PACKET);
                } else {
                    dismissRedPackAndReport();
                }
            }
            @Override
            public void onClose() {
                // Closing the dialog lets the answer screen take input again.
                if (presenter != null) {
                    presenter.setInteractive(true);
                }
            }
        });

        if (!randomRedPackDialog.isShowing()) {
            // The last argument is the opposite of reward.
            randomRedPackDialog.showDialog(getChildFragmentManager(), tag,"闯关红包", !reward);
        }
    }

    @Override
    public void showInterAd() {
        if (isInvalid()) {
            return;
        }
        InterFullSinglePresenter.Companion.getInstance(activity).show(1004, new AdEventListener() {
            @Override
            public void onAdShow() {
            }
            @Override
            public void onAdClose() {
                // Restarts the answer music that the ad interrupted.
                SoundPlayer.playDatiMusic();
            }
            @Override
            public void onAdClick() {
            }
        }, activity);
    }

    @Override
    public void showRedPack(RedPackageBean redPackageBean) {
        if (!ClickUtils.canShowRedPack()) return;
        if (redPackDialog == null) {
            redPackDialog = ShowRedPackDialogFragment.newInstance();
        }
        if (!redPackDialog.isShowing()) {
            redPackDialog.showWithBean(getChildFragmentManager(), tag, redPackageBean);
        }

        // The listener is attached after the show call and replaced on each call.
        redPackDialog.setListener(new DialogListener() {
            @Override
            public void onConfirm() {

                if (presenter != null) {
                    presenter.setInteractive(true);
                }

                // The 300 ms delay runs after the dialog confirm, so the fragment is checked again
                // before the ad. The ad is skipped when TodayUtils.checkDone(8) reports true;
                // otherwise it is shown and today's date is stored under KEY_CP_AD_PASS_RED.
                ThreadUtils.postDelayed(new DelayedTask() {
                    @Override
                    public void run() {
                        if (isInvalid()) return;

                        if (!TodayUtils.checkDone(8)) {
                            showInterAd();
                            KvStore.putString("KEY_CP_AD_PASS_RED", TodayUtils.getToday());
                        }
                    }
                }, 300L);
            }
        });
    }

    @Override
    public void showTxTask() {
        if (isInvalid()) return;

        // On first use the dialog is created and shown; after that it is shown only when not
        // already visible. The listener is set every time and passes each result to
        // handleTxTaskResult.
        if (ClickUtils.canShowTxTask()) {
            if (txTaskDialog == null) {
                txTaskDialog = TxTaskDialogFragment.newInstance();
                txTaskDialog.showWithGuide(getChildFragmentManager(), "TxTaskDialog", true);
            } else if (!txTaskDialog.isDialogVisible()) {
                txTaskDialog.showWithGuide(getChildFragmentManager(), "TxTaskDialog", true);
            }

            txTaskDialog.setListener(result -> handleTxTaskResult(result));
        }
    }

    @Override
    public void showRules(String rules) {
        // Empty rules produce no dialog at all.
        if (TextUtils.isEmpty(rules)) {
            return;
        }
        if (ClickUtils.canShowDialog()) {
            if (rulesDialog == null) {
                rulesDialog = RulesH5DialogFragment.newInstance();
            }
            if (!rulesDialog.isShowing()) {
                rulesDialog.showWithContent(getChildFragmentManager(), rules, "RulesH5Dialog");
            }
        }
    }

    @Override
    public void setPendingText(String text) {
        this.pendingText = text;
        showRewardAd(BindEventConstants.OPEN_RED);
    }
}
