/*
 * Shows a withdrawal dialog that lists the wallet's cash-out tiers and runs the whole withdrawal
 * flow for the tier the user taps. The wallet is loaded by loadWallet, rendered by setupRuleList,
 * and a tier tap goes through onRuleClick and onWithdrawClick, which picks the payout channel or
 * first starts a WeChat or Alipay bind. requestWithdraw then asks checkWithdrawCondition, which
 * gates on balance, captcha, phone verification and account status, and finally submitWithdraw
 * handles the server's prepay, risk and success replies. Each verification or binding step
 * finishes asynchronously, through EventBus events, helper callbacks or this fragment's own
 * ResultCallback methods, and re-enters requestWithdraw. selectedRule, userWallet, payType and
 * firstWithdrawAttempt are the shared state those re-entries read and update. EventBus
 * registration happens in onCreate and is removed in dismissWithResult.
 */
package com.garrilix.answer.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.binioter.guideview.GuideBuilder;
import com.garrilix.answer.R;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.BottomAdLoader;
import com.garrilix.common.app.ActivityLauncherHelper;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.auth.yidun.YiDunAuthUtilV2;
import unnamed.AppConfigBean;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.qcjb.BottomADParam;
import com.garrilix.common.bean.tx.Qianyuan_data;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.bean.walk.UserVerityEvent;
import com.garrilix.common.bean.walk.withDrawSuccessEvent;
import com.garrilix.common.dialog.CommonDialog;
import com.garrilix.common.event.ContinueEvent;
import com.garrilix.common.event.BindEventConstants;
import com.garrilix.common.utils.ScreenUtils;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.TextProgressBar;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.UserManager;
import unnamed.YiDunVerifyReporter;
import unnamed.ResultCallback;
import unnamed.AdLoadCallback;
import kotlin.jvm.functions.Function2;
import unnamed.YiDunVerifyHelper;
import unnamed.WechatBindCallback;
import unnamed.WithdrawRequest;
import unnamed.UserWalletRequest;
import unnamed.EventTracker;
import unnamed.DialogListener;
import unnamed.AlipayBindCallback;
import unnamed.AppConfigHolder;
import unnamed.AlipayBindHelper;
import unnamed.AnswerGuideOverlay;
import unnamed.RewardVideoHelper;
import unnamed.DialogCloseListener;
import unnamed.WechatBindHelper;
import unnamed.LogUtil;
import unnamed.KvStore;

/**
 * Implements ResultCallback<Object> because YiDunVerifyHelper is built with this fragment, so
 * captcha check results come back through onSuccess and onError below as YiDunVerifyBean or
 * YiDunVerifyErrorBean instances.
 */
public class PassTxTaskDialogFragment extends DialogFragment implements View.OnClickListener, ResultCallback<Object> {
    private ConstraintLayout rootLayout;
    private FragmentActivity activity;
    /**
     * Taken from getDialog() in onCreateView and used only there for window styling.
     */
    private Dialog dialog;
    private WithdrawRequest withdrawRequest;
    private String userId;
    /**
     * Set by the wallet request; its bind flags and captcha-exhausted fields are changed locally
     * after bind and verify steps so the next pass through checkWithdrawCondition sees them
     * without a reload.
     */
    private UserWalletBean userWallet;
    /**
     * Same list object the adapter renders, so flags written here, such as showGuide, show up on
     * the next bind of that row.
     */
    private List<UserWalletRuleListBean> ruleList;
    private CommonRecyclerAdapter<UserWalletRuleListBean> ruleAdapter;
    private RecyclerView taskRecyclerView;
    private TextView targetTextTv;
    private TextProgressBar targetProgressBar;
    /**
     * True from initViews until the fragment is dismissed; exposed through isViewReady.
     */
    private boolean viewReady;
    private TxFailDialogFragment txFailDialog;
    private WechatBindHelper wechatBindHelper;
    /**
     * Sent to the withdraw request as a string and also picks the success icon: 1 gives the WeChat
     * image, any other value the Alipay one.
     */
    private int payType;//0.未选择 1.微信 2.支付宝
    /**
     * The tier being withdrawn. Verification steps clear its flags (is_verify_phone,
     * is_verify_captcha, jlsp_num) and success sets its status to 5, so a retry skips steps
     * already done and the row redraws as transferring.
     */
    private UserWalletRuleListBean selectedRule;
    private DialogCloseListener closeListener;
    private BestInterFullRewardAdPresenter fullRewardAd;
    private String tag = "TxTaskDialogFragment";
    private CaptchaListener captchaListener;
    /**
     * Drives the two-phase submit: while true a captcha tier is submitted straight away with
     * is_prepay "1"; it turns false when the server answers prepay "1" with no reward video left,
     * after which the captcha path runs and a phase-two request is sent.
     */
    private boolean firstWithdrawAttempt = true;
    private UserWalletRequest walletRequest;
    private AlipayBindHelper alipayBindHelper;
    private YiDunVerifyHelper verifyHelper;
    private StrokeTextView thousandsYuanTv;
    /**
     * Group for the bonus-target row, shown only when the wallet carries Qianyuan_data.
     */
    private Group bonusGroup;
    /**
     * Set only through showWithGuideFlag; a plain show call keeps whatever value was last set,
     * false by default.
     */
    private boolean showGuideEnabled;
    /**
     * Index in ruleList of the tier the guide points at, or -1 when checkGuide found none.
     */
    private int guideIndex;
    /**
     * True between the guide overlay's onShown and onDismiss, which stops a second overlay; show
     * resets it.
     */
    private boolean guideShowing;
    /**
     * Tier the guide highlights; its withdraw_id is appended to the KEY_ANSWER_GUIDE_5 store when
     * the overlay closes.
     */
    private UserWalletRuleListBean guideRule;
    /**
     * Creates the fragment with an empty arguments Bundle; callers still need setCloseListener and
     * show or showWithGuideFlag.
     */
    public static PassTxTaskDialogFragment newInstance() {
        PassTxTaskDialogFragment passTxTaskDialogFragment = new PassTxTaskDialogFragment();
        Bundle bundle = new Bundle();
        passTxTaskDialogFragment.setArguments(bundle);
        return passTxTaskDialogFragment;
    }

    /**
     * Tier-button handler; the bean comes from the view tag set in onUpdate. Status 2 starts a
     * withdrawal, 4 shows the failure reason, 1 closes the dialog with result 1, and 3 or 5 do
     * nothing (their buttons are also disabled).
     */
    private void onRuleClick(View view) {
        UserWalletRuleListBean bean = (UserWalletRuleListBean) view
                .getTag(R.id.tagId);

        selectedRule = bean;

        if (bean.getWithdraw_status() == 2) {
            onWithdrawClick();
        } else if (bean.getWithdraw_status() == 4) {
            showTransferFail(bean.getWithdraw_error_msg());
        } else if (bean.getWithdraw_status() == 1) {
            dismissWithResult(1);
        }
    }

    //激励视频
    private void loadRewardAd(int from) {
        if (fullRewardAd == null) {
            fullRewardAd = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        }
        //提现后看广告
        RewardVideoHelper rewardVideoHelper = new RewardVideoHelper(activity, 5000);
        rewardVideoHelper.setTaskInfo(from, "", "");
        rewardVideoHelper.setCallback(null);
        fullRewardAd.loadAd(activity, rewardVideoHelper.getModuleType(), new AdLoadCallback(rewardVideoHelper));
    }

    /**
     * Wires the bind helpers so that a successful WeChat or Alipay bind resumes the pending
     * withdrawal through onWechatBound or onAlipayBound. It runs at the end of initViews, and
     * until then bindWechat and startAlipayBind do nothing because of their null checks.
     */
    private void initBindHelpers() {
        wechatBindHelper = new WechatBindHelper(activity, new WechatBindCallback() {
            @Override
            public void onWechatLoginSuccess(WechatBean resultBean) {
                onWechatBound(resultBean);
            }

            @Override
            public void onWechatBindRefresh() {
            }

            @Override
            public void onWechatLoginFailed(String msg) {
                ToastUtils.show("绑定微信失败！");
            }
        });
        alipayBindHelper = new AlipayBindHelper(activity, new AlipayBindCallback() {
            @Override
            public void onBindSuccess() {
                onAlipayBound();
            }

            @Override
            public void onBindFailed(String msg) {
                ToastUtils.show("绑定支付宝失败！");
            }
        });
    }

    /**
     * 查找引导目标
     * 条件
     * 1.is_guide 配置包含3引导
     * 2.已显示本地缓存没有ID
     * 3.最后一个等级已到达
     */
    private void checkGuide() {
        if (!showGuideEnabled) {
            return;
        }
        int size = ruleList.size();
        guideIndex = -1;
        // Keeps the last tier with status 2: for statuses [3,2,2,1], guideIndex ends at 2 and
        // guideRule is that tier.
        for (int i = 0; i < size; i++) {
            UserWalletRuleListBean item = ruleList.get(i);
            if (item.getWithdraw_status() == 2) {
                guideIndex = i;
                guideRule = item;
            }
        }

        // No guide when no tier is ready, or when the user's level is still below the chosen
        // tier's level.
        if (guideRule == null || guideRule.getUser_level() < guideRule.getLevel()) {
            return;
        }

        //判断缓存是否有ID数据
        String pos = KvStore.getString("KEY_ANSWER_GUIDE_5", "");
        String isGuide = AppConfigHolder.INSTANCE.getConfig().getIs_guide();
        // The guide also needs the remote is_guide setting to contain the character "3".
        if (!TextUtils.isEmpty(isGuide) && isGuide.contains("3")) {
            if (!("_" + pos).contains("_" + guideRule.getWithdraw_id() + "_")) {
                scrollToGuideItem();
            }
        }
    }

    /**
     * Called after each successful wallet load; if level_withdraw is null, neither the list nor
     * the bonus row is updated.
     */
    private void onWalletLoaded() {
        if (isActivityInvalid()) {
            return;
        }
        if (userWallet != null && userWallet.getLevel_withdraw() != null) {
            ruleList = userWallet.getLevel_withdraw().getRule_list();
            setupRuleList();

            updateQianyuanInfo();
        }
    }

    /**
     * Fills the bonus-target row. For example, level 1000 and user_level 350 show "1000元" and a
     * bar at 350 of 1000.
     */
    private void updateQianyuanInfo() {
        Qianyuan_data qianyuanData = userWallet.getQianyuan_data();
        if (qianyuanData != null) {
            bonusGroup.setVisibility(View.VISIBLE);
            targetTextTv.setText(qianyuanData.getDescribe());

            int level = qianyuanData.getLevel();
            thousandsYuanTv.setText(level + "元");
            targetProgressBar.setMax(TextUtils.isEmpty("" + level) ? 1000 : level);
            targetProgressBar.setProgress(qianyuanData.getUser_level());
        } else {
            bonusGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Marks only the guide row with showGuide and rebinds just that row. onUpdate then posts
     * showGuide, which clears the flag and opens the overlay, so each flagging shows it once.
     */
    private void scrollToGuideItem() {
        if (guideIndex >= 0 && ruleList.size() > guideIndex) {
            if (taskRecyclerView != null) {
                taskRecyclerView.scrollToPosition(guideIndex);
            }
            int size = ruleList.size();
            for (int i = 0; i < size; i++) {
                ruleList.get(i).setShowGuide(guideIndex == i);
            }
            if (ruleAdapter != null) {
                ruleAdapter.notifyItemChanged(guideIndex);
            }
        }
    }

    /**
     * Restarts verification after the captcha SDK returns an empty validate string; the helper is
     * created lazily and shared with submitYiDunVerify.
     */
    private void retryVerify() {
        if (verifyHelper == null) {
            verifyHelper = new YiDunVerifyHelper(this);
        }
        verifyHelper.start();
    }

    /**
     * The request and its callback are built once and reused, so each call only triggers another
     * load. Success stores the wallet and rebuilds the list; failure shows the message when the
     * activity is still valid and always closes the dialog with result 1.
     */
    private void loadWallet() {
        if (walletRequest == null) {
            walletRequest = new UserWalletRequest(new ResultCallback<UserWalletBean>() {
                @Override
                public void onSuccess(UserWalletBean bean, int code) {
                    userWallet = bean;
                    onWalletLoaded();
                }

                @Override
                public void onError(String msg, int code) {
                    if (!isActivityInvalid()) {
                        ToastUtils.show(msg);
                    }
                    dismissWithResult(1);
                }
            });
        }
        walletRequest.load();
    }

    /**
     * Runs from onCreateView. It preloads the next ad, binds views, sets up the list, starts the
     * asynchronous wallet load, and prepares one-pass login and the bind helpers for later steps.
     */
    private void initViews(View view) {
        viewReady = true;
        //缓存下次预加载
        BestInterFullRewardAdPresenter.Companion.getInstance(activity).preloadAd();

        final ImageView closeIv = view.findViewById(R.id.closeIv);
        taskRecyclerView = view.findViewById(R.id.taskRecyclerView);
        targetTextTv = view.findViewById(R.id.txTargetTextTv);
        targetProgressBar = view.findViewById(R.id.txTargetPb);
        View bottomLay = view.findViewById(R.id.bottomLay);
        LottieAnimationView lavAllWithdraw = (LottieAnimationView) view.findViewById(R.id.lav_all_withdraw);
        bonusGroup = view.findViewById(R.id.gp_one);
        thousandsYuanTv = view.findViewById(R.id.st_thousands_yuan);
        closeIv.setOnClickListener(this);

        final XLinearLayoutManager layoutManager = new XLinearLayoutManager(activity);

        taskRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator animator = taskRecyclerView.getItemAnimator();
        // Change animations are turned off so that notifyItemChanged and notifyDataSetChanged
        // rebinds do not cross-fade the rows.
        if (taskRecyclerView.getItemAnimator() != null) {
            if (animator instanceof DefaultItemAnimator) {
                ((DefaultItemAnimator) taskRecyclerView.getItemAnimator())
                        .setSupportsChangeAnimations(false);
            }
        }

        // Kept for reportYiDunVerify, which sends it with the one-pass tokens.
        userId = UserManager.getInstance().getUserId();

        loadWallet();

        // Prepares one-pass login ahead of time so startYiDunAuth can call loginByOnePass
        // directly.
        YiDunAuthUtilV2.Companion.getInstance().initQuickLogin(activity);
        initBindHelpers();
    }

    /**
     * Builds the success popup on the activity, not inside this fragment. The stored show count is
     * incremented before tracking: a stored 2 becomes 3, falls into the "3次及以上" bucket and is
     * saved back as 3.
     */
    private void showWithdrawSuccessDialog(UserWithdrawResultBean bean) {
        int count = KvStore.getInt("KEY_CLICK_WIN_ANSWER_AD_FREE_PASS_COUNT", 0) + 1;
        String title;
        switch (count) {
            case 1:
                title = "到账弹窗-1次";
                break;
            case 2:
                title = "到账弹窗-2次";
                break;
            default:
                title = "到账弹窗-3次及以上";
                break;
        }
        EventTracker.track(AppConstants.INSTANCE, "cashout-popup", "cashout-popup-show", title);
        KvStore.putInt("KEY_CLICK_WIN_ANSWER_AD_FREE_PASS_COUNT", count);

        // 提现成功
        CommonDialog successDialog = new CommonDialog(activity, true);
        successDialog.setCanceledOnTouchOutside(true);
        successDialog.getWindow().setDimAmount(0.82f);
        View view = View.inflate(activity, R.layout.dialog_pass_withdraw_cash_task, null);

        TextView titleTv = view.findViewById(R.id.titleTv);
        TextView moneyTv = view.findViewById(R.id.moneyTv);
        ImageView closeImg = view.findViewById(R.id.close_btn);
        TextView submitBtn = view.findViewById(R.id.submitBtnTv);
        TextView tipsTv = view.findViewById(R.id.tipsTv);
        TextView desTv = view.findViewById(R.id.desTv);
        ImageView topIv = view.findViewById(R.id.topIv);
        FrameLayout nativeAdContainer = view.findViewById(R.id.tt_ad_container);

        // Bottom ad for the popup; loadBottomAd hides the container instead when ads are blocked.
        BottomADParam adParam = new BottomADParam(true, "提现成功弹窗", "", 150);
        loadBottomAd(nativeAdContainer, adParam);

        titleTv.setText("提现成功");
        topIv.setImageResource(payType == 1 ? R.mipmap.ic_wechat_withdraw_success : R.mipmap.ic_alipay_withdraw_success);
        String money = bean.getMoney() + "元";
        SpannableString spannableString = new SpannableString(money);
        // Enlarges only the last character, the "元": "0.3元" has length 4, so the span covers [3,4)
        // at 21dip.
        int length = spannableString.length();
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(21, true);
        spannableString.setSpan(span, length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyTv.setText(spannableString);
        String withdraw_tips = bean.getWithdraw_tips();
        // Server tips are HTML and are rendered with the legacy mode; without them a fixed
        // completion text is shown.
        if (!TextUtils.isEmpty(withdraw_tips)) {
            tipsTv.setText(Html.fromHtml(withdraw_tips, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tipsTv.setText(Html.fromHtml("已全部完成", Html.FROM_HTML_MODE_LEGACY));
        }

        // Both the close icon and the button dismiss the popup and then call dismissWithResult(1).
        closeImg.setOnClickListener((v) -> dismissAndClose(successDialog, v));
        submitBtn.setOnClickListener((v) -> onSuccessDialogClick(successDialog, v));

        if (isDetached()) return;

        successDialog.setView(view);
        successDialog.show();
    }

    /**
     * Opens the SMS verification activity, looked up by class name at runtime; if the class or
     * launch fails, the exception is only printed and nothing is shown. The position extra matches
     * the filter in onUserVerityEvent, so the verification result comes back to this fragment.
     */
    private void openMessageAuth() {
        try {
            Intent intent = new Intent(activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"));
            intent.putExtra("position", "TxTaskDialogFragment");
            activity.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when requestWithdraw may submit right away. A false result means a tip was
     * shown, a verification step was started whose callback re-enters requestWithdraw, or the
     * first captcha-tier submit was already sent. Checks run in order: missing data, balance,
     * captcha, phone verification, account status.
     */
    private boolean checkWithdrawCondition() {
        if (userWallet == null || selectedRule == null) {
            showTaskTip(2);
            return false;
        }

        // For example, a 0.5 tier with a 0.3 balance shows tip 1, the insufficient-balance
        // message.
        if (selectedRule.getMoney() > userWallet.getMoney()) {
            showTaskTip(1);
        } else {

            if (selectedRule.isIs_verify_captcha()) {
                // First attempt on a captcha tier submits directly as prepay "1" and returns
                // false, so requestWithdraw does not submit again.
                if (firstWithdrawAttempt) {
                    submitWithdraw(selectedRule.getWithdraw_id() + "", "1");
                } else if (!userWallet.isCaptcha_verify_out()) {
                    //风控
                    if (selectedRule.isIs_big()) {
                        showVerifyDialog();
                    } else {
                        startCaptchaVerify();
                    }
                } else {
                    String captcha_verify_out_text = userWallet.getCaptcha_verify_out_text();
                    ToastUtils.show(captcha_verify_out_text);
                    return false;
                }

            } else {
                //是否要验证
                if (selectedRule.getIs_verify_phone() != 0) {
                    // One-pass auth; the flow resumes through onYiDunValidated, or through the SMS
                    // activity if auth fails.
                    startYiDunAuth();
                    return false;
                } else {
                    // Wallet status 2 blocks the withdrawal with tip 5, the abnormal-account
                    // notice.
                    if (userWallet.getStatus() == 2) {
                        showTaskTip(5);
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //易盾一键认证
    private void startYiDunAuth() {
        if (isActivityInvalid()) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        YiDunAuthUtilV2.Companion companion = YiDunAuthUtilV2.Companion;
        companion.getInstance().setCallback(new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String token, String accessToken) {
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(accessToken)) {
                    onYiDunValidated(token, accessToken);
                } else {
                    onAuthFailed("", "");
                }
                return null;
            }
        });
        companion.getInstance().loginByOnePass();
    }

    /**
     * Shows the highlight overlay over a list row inside rootLayout; it returns early when the
     * view is null, the activity is gone, or an overlay is already showing.
     */
    @SuppressLint("ResourceType")
    private void showGuideView(View view) {
        LogUtil.d(tag, "showGuideView");
        if (view == null || isActivityInvalid() || guideShowing) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view);
        builder.setHighTargetCorner(20);
        builder.setHighTargetPadding(10);
        builder.setExitAnimationId(R.anim.anim_fade_out);
        builder.setAlpha(0);
        builder.setOverlayTarget(true);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onDismiss() {
                guideShowing = false;
                // Appends the id with a trailing "_", so "12_" becomes "12_34_" for id 34, which
                // is the format checkGuide searches.
                KvStore.putString("KEY_ANSWER_GUIDE_5", KvStore.getString("KEY_ANSWER_GUIDE_5", "") + guideRule.getWithdraw_id() + "_");
            }

            @Override
            public void onShown() {
                guideShowing = true;
            }


        });
        builder.addComponent(new AnswerGuideOverlay());
        builder.createGuide().show(activity, rootLayout);
    }

    private void startCaptchaVerify() {
        // Sets the app-wide ad-showing flag, which also makes loadBottomAd hide bottom ads;
        // dismissWithResult clears it.
        AppConstants.INSTANCE.getApp().setAdShowing(true);
        if (captchaListener == null) {
            // The listener is built once and reused. Close, error and ready callbacks only log;
            // onValidate decides the outcome.
            captchaListener = new CaptchaListener() {
                @Override
                public void onClose(Captcha.CloseType closeType) {
                    if (closeType
                            == Captcha.CloseType.USER_CLOSE) {
                        LogUtil.d(tag, "YiDunVerify onClose 用户关闭验证码 ");
                        //用户关闭验证码
                    } else if (closeType
                            == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        LogUtil.d(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        LogUtil.d(tag, "YiDunVerify onClose loading关闭");
                    }
                }

                @Override
                public void onError(int code, String message) {
                    LogUtil.d(tag, "YiDunVerify code = " + code + " msg = " + message);
                }

                @Override
                public void onReady() {
                    LogUtil.d(tag, "YiDunVerify onReady");
                }

                @Override
                public void onValidate(String result, String validate, String message) {
                    LogUtil.d(tag, "YiDunVerify result = " + result + " validate = " + validate + " msg = " + message);
                    // A non-empty validate string is sent for server checking along with the
                    // tier's captcha id; an empty one restarts verification.
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtil.d(tag, "YiDunVerify 验证成功 ");
                        //校验成功
                        if (selectedRule != null) {
                            submitYiDunVerify(validate, selectedRule.getCaptcha_id());
                        }
                    } else {
                        //校验失败
                        LogUtil.d(tag, "YiDunVerify 验证失败 ");

                        retryVerify();
                    }

                }
            };
        }

        // Runs only when the tier has a captcha_id. verify_mode must equal the MODE_CAPTCHA enum
        // name to get the visible captcha; any other value uses intelligent no-sense mode, with a
        // 10000 ms timeout.
        if (selectedRule != null && !TextUtils.isEmpty(selectedRule.getCaptcha_id())) {
            String captchaId = selectedRule.getCaptcha_id();
            boolean isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(selectedRule.getVerify_mode());
            LogUtil.d(tag, "YiDunVerify captchaId = " + captchaId + " isModeCaptcha = " + isModeCaptcha);
            CaptchaConfiguration captchaConfiguration = new CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .mode(isModeCaptcha ? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    .timeout(10000L)// 10s超时
                    .build(activity);// 传入当前的上下文activity
            Captcha.getInstance().init(captchaConfiguration).validate();
        }
    }

    //提现
    private void requestWithdraw(int code) {
        if (!checkWithdrawCondition()) {
            return;
        }
        if (selectedRule == null) {
            return;
        }
        if (code == 1) {
            firstWithdrawAttempt = true;
        }
        submitWithdraw(selectedRule.getWithdraw_id() + "", code + "");
    }

    /**
     * The server's verdict arrives in onSuccess as a YiDunVerifyBean and leads to onCaptchaPassed
     * or a retry toast.
     */
    private void submitYiDunVerify(String validate, String captchaId) {
        if (verifyHelper == null) {
            verifyHelper = new YiDunVerifyHelper(this);
        }
        verifyHelper.verify(validate, captchaId);
    }

    /**
     * Builds a new adapter on every wallet load. canWithdrawList is taken once per build, so the
     * finger animation goes on the first ready tier, while checkGuide targets the last one:
     * statuses [3,2,2] give the finger to row 1 and the guide to row 2.
     */
    private void setupRuleList() {
        if (ruleList == null || ruleList.isEmpty()) {
            return;
        }
        final List<UserWalletRuleListBean> canWithdrawList = ruleList.stream().filter(new Predicate<UserWalletRuleListBean>() {
            @Override
            public boolean test(UserWalletRuleListBean bean) {
                return bean.getWithdraw_status() == 2;
            }
        }).collect(Collectors.toList());

        ruleAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(activity,
                R.layout.item_pass_tx_task, ruleList) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onUpdate(BaseAdapterHelper helper, final UserWalletRuleListBean bean,
                                 final int position) {
                View itemView = helper.getView(R.id.itemView);

                TextView taskTargetTextTv = (TextView) helper.getView(R.id.taskTargetTextTv);
                TextProgressBar taskTargetPb = (TextProgressBar) helper.getView(R.id.taskTargetPb);
                TextView taskTargetTipsTv = (TextView) helper.getView(R.id.taskTargetTipsTv);
                StrokeTextView txTargetTv = (StrokeTextView) helper.getView(R.id.txTargetTv);
                ConstraintLayout clBtn = (ConstraintLayout) helper.getView(R.id.cl_btn);
                ImageView ivVideo = (ImageView) helper.getView(R.id.iv_video);
                LottieAnimationView lavFingerGuide = (LottieAnimationView) helper.getView(R.id.lav_finger_guide);
                ImageView ivBg = (ImageView) helper.getView(R.id.iv_bg);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivBg.getLayoutParams();

                //最后一个条目距离底部0dp
                if (position == ruleAdapter.getItemCount() - 1) {
                    layoutParams.bottomMargin = 0;
                } else {
                    layoutParams.bottomMargin = ScreenUtils.dp2px(context, 10.0F);
                }
                ivBg.setLayoutParams(layoutParams);
                taskTargetPb.setMax(bean.getLevel());
                // Progress is clamped to the tier level: level 10 with user_level 13 shows 10 of
                // 10.
                taskTargetPb.setProgress(Math.min(bean.getUser_level(), bean.getLevel()));
                taskTargetTextTv.setText(bean.getDescribe());

                // Buttons for already-withdrawn (3) and transferring (5) tiers are disabled.
                txTargetTv.setEnabled(!(bean.getWithdraw_status() == 3 || bean.getWithdraw_status() == 5));

                if (bean.getWithdraw_status() == 4) {
                    taskTargetTipsTv.setText("提现失败");
                }
                // Reset first because rows are recycled; only a status-2 row with jlsp_num equal
                // to 1 shows the video icon again.
                ivVideo.setVisibility(View.GONE);
                if (bean.getWithdraw_status() == 1) {//去闯关
                    taskTargetTipsTv.setVisibility(View.VISIBLE);
                    taskTargetTipsTv.setText("最高" + bean.getMax_tx_money() + "元");

                    txTargetTv.setStrokeColor(Color.parseColor("#782F17"));
                    txTargetTv.setText("去闯关");
                    clBtn.setBackgroundResource(R.mipmap.bg_pass_withdraw_orange);
                    lavFingerGuide.setVisibility(View.GONE);

                } else if (bean.getWithdraw_status() == 2) {//待提现
                    taskTargetTipsTv.setVisibility(View.VISIBLE);
                    taskTargetTipsTv.setText("最高" + bean.getMax_tx_money() + "元");
                    txTargetTv.setStrokeColor(Color.parseColor("#326F0F"));
                    txTargetTv.setText("待提现");
                    clBtn.setBackgroundResource(R.mipmap.bg_pass_withdraw_green);
                    // Compared by identity with the first status-2 bean captured when the adapter
                    // was built.
                    if (!canWithdrawList.isEmpty() && bean == canWithdrawList.get(0)) {
                        lavFingerGuide.setVisibility(View.VISIBLE);
                    } else {
                        lavFingerGuide.setVisibility(View.GONE);
                    }
                    ivVideo.setVisibility(bean.getJlsp_num() == 1 ? View.VISIBLE : View.GONE);
                } else if (bean.getWithdraw_status() == 3) {//已提现
                    taskTargetTipsTv.setVisibility(View.GONE);
                    txTargetTv.setStrokeColor(Color.parseColor("#808080"));
                    txTargetTv.setText("已提现");
                    clBtn.setBackgroundResource(R.mipmap.bg_pass_withdraw_gray);
                    lavFingerGuide.setVisibility(View.GONE);
                } else if (bean.getWithdraw_status() == 4) {//提现失败
                    taskTargetTipsTv.setVisibility(View.GONE);
                    txTargetTv.setStrokeColor(Color.parseColor("#C01B21"));
                    txTargetTv.setText("查看原因");
                    clBtn.setBackgroundResource(R.mipmap.icon_wallet_btn_red);
                    lavFingerGuide.setVisibility(View.GONE);
                } else if (bean.getWithdraw_status() == 5) {//正在转账
                    taskTargetTipsTv.setVisibility(View.GONE);
                    txTargetTv.setStrokeColor(Color.parseColor("#808080"));
                    txTargetTv.setText("正在转账");
                    clBtn.setBackgroundResource(R.mipmap.bg_pass_withdraw_gray);
                    lavFingerGuide.setVisibility(View.GONE);
                } else {
                    lavFingerGuide.setVisibility(View.GONE);
                }

                // The tag carries the bean for onRuleClick, which reads it back when the button is
                // tapped.
                txTargetTv.setTag(R.id.tagId, bean);
                txTargetTv.setOnClickListener((v) -> onItemButtonClick(v));
                // Posted so the overlay is placed after the row has been laid out.
                itemView.post(() -> showGuide(bean, itemView));
            }

            // Clears the flag before showing, so later rebinds of the same row do not open the
            // overlay again.
            private void showGuide(UserWalletRuleListBean bean, View itemView) {
                if (bean.isShowGuide()) {
                    bean.setShowGuide(false);
                    PassTxTaskDialogFragment.this.showGuideView(itemView);
                }
            }

            private void onItemButtonClick(View view) {
                PassTxTaskDialogFragment.this.onRuleClick(view);
            }

        };
        taskRecyclerView.setAdapter(ruleAdapter);
        checkGuide();
    }

    private void dismissAndClose(CommonDialog tipsDialog, View v) {
        tipsDialog.dismiss();
        dismissWithResult(1);
    }

    /**
     * Explains the extra check before the captcha on big tiers, using the wallet's zysm HTML when
     * present. The button starts the captcha; the close icon only dismisses, leaving the
     * withdrawal unfinished until the next tap.
     */
    private void showVerifyDialog() {
        CommonDialog dialog = new CommonDialog(activity, true);
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = View.inflate(activity, R.layout.dialog_withdraw_verify, null);

        TextView tvMsg = dialogView.findViewById(R.id.tv_msg);
        Button verifyBtn = dialogView.findViewById(R.id.verify_btn);
        ImageView closeIv = dialogView.findViewById(R.id.closeIv);

        if (userWallet != null && !TextUtils.isEmpty(userWallet.getZysm())) {
            tvMsg.setText(Html.fromHtml(userWallet.getZysm()));
        }
        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                startCaptchaVerify();
            }
        });

        closeIv.setOnClickListener((v) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        dialog.setView(dialogView);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shows the server's failure reason; confirming in the fail dialog retries the withdrawal.
     */
    private void showTransferFail(String error_msg) {
        RuleBean bean = new RuleBean();
        bean.setTitle("转账失败");
        bean.setContent(error_msg);
        showFailDialog(bean);
    }

    private void onSuccessDialogClick(CommonDialog tipsDialog, View v) {
        tipsDialog.dismiss();
        dismissWithResult(1);
    }

    /**
     * Receives the WeChat auth code through EventBus and handles it only when the position equals
     * WX_BIND as a string, the value bindWechat passes to login. fetchToken then ends in
     * onWechatBound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(BindWXEvent event) {
        if (isActivityInvalid()) {
            return;
        }
        if (wechatBindHelper != null && event != null && !TextUtils.isEmpty(event.getCode()) && TextUtils.equals(event.getPosition(), BindEventConstants.WX_BIND + "")) {
            wechatBindHelper.fetchToken(event.getCode());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txTargetTv) {
            AppConfigBean.UserData userData = AppConfigHolder.INSTANCE.getConfig().getUserData();
            // Each of the new-user and old-user clicks is tracked at most once, guarded by its own
            // stored flag.
            if (userData != null && !userData.isOld() && !KvStore.getBoolean("KEY_IS_REPORT_NEW_USER_PASS_WITHDRAW", false)) {
                EventTracker.track(AppConstants.INSTANCE, "cashout-popup", "cashout-button-click", "新用户");
                KvStore.putBoolean("KEY_IS_REPORT_NEW_USER_PASS_WITHDRAW", true);
            } else if (userData != null && userData.isOld() && !KvStore.getBoolean("KEY_IS_REPORT_OLD_USER_PASS_WITHDRAW", false)) {
                EventTracker.track(AppConstants.INSTANCE, "cashout-popup", "cashout-button-click", "老用户");
                KvStore.putBoolean("KEY_IS_REPORT_OLD_USER_PASS_WITHDRAW", true);
            }
            selectedRule = (UserWalletRuleListBean) view.getTag(R.id.tagId);
            if (selectedRule != null) {
                requestWithdraw(1);
            }
        } else if (id == R.id.closeIv) {
            dismissWithResult(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(ContinueEvent event) {
        if (isActivityInvalid()) {
            return;
        }
        if (event == null) {
            return;
        }
        if (event.getType() == 5000) {
            if (event.getEventId() == BindEventConstants.BEFORE_WITHDRAW_VIDEO) {
                requestWithdraw(2);
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids registering twice if onCreate runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = getActivity();
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            final WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setDimAmount(0.82f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        rootLayout = (ConstraintLayout) inflater.inflate(R.layout.dialog_new_tx_task, container, false);

        initViews(rootLayout);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed so the close listener always hears result 1 through
                // dismissWithResult.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissWithResult(1);
                    return true; // Consumes the event, preventing default behavior
                }
                return false; // Propagates the event to other listeners
            }
        });
        return rootLayout;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Keeps isViewReady false however the dialog closes.
        viewReady = false;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Cancel, including a tap outside, also reports result 1 to the close listener.
        super.onCancel(dialog);
        dismissWithResult(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(UserVerityEvent event) {
        if (isActivityInvalid()) {
            return;
        }

        if (event != null && TextUtils.equals("TxTaskDialogFragment", event.getPosition())) {
            onPhoneVerified();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        guideShowing = false;
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            //显示失败时改用允许状态丢失的方式添加
            showAllowingStateLoss(manager, tag);
        }
    }

    /**
     * Hides the container while the ad-showing flag is set or when the dialog bottom-ad switch in
     * the config is off; otherwise the shared loader fills it.
     */
    public void loadBottomAd(FrameLayout nativeAdContainer, BottomADParam param) {
        if (AppConstants.INSTANCE.getApp().isAdShowing() || !AppConfigHolder.INSTANCE.getConfig().isDialog_bottom_ad_switch()) {
            nativeAdContainer.setVisibility(View.GONE);
            return;
        }
        BottomAdLoader instance = BottomAdLoader.getInstance(activity);
        instance.setParams(param.isDialog(), param.getModule_type(), param.getDid());
        instance.load(activity, nativeAdContainer);
    }

    /**
     * Marks the tier as transferring and redraws the list. With contact_tips 1 the success popup
     * opens and the fragment closes with result 0; otherwise tip 8 is shown and the fragment stays
     * until that tip's button. withDrawSuccessEvent is posted in both cases.
     */
    public void onWithdrawSuccess(UserWithdrawResultBean data) {
        if (selectedRule != null && ruleAdapter != null) {
            selectedRule.setWithdraw_status(5);
            ruleAdapter.notifyDataSetChanged();
        }
        if (data.getContact_tips() == 1) {
            //联系小助手提示
            showWithdrawSuccessDialog(data);
            dismissWithResult(0);
        } else {
            showTaskTip(8);
        }

        EventBus.getDefault().post(new withDrawSuccessEvent());
    }

    /**
     * Picks the payout channel from the tier amount and the bound accounts, starting a bind when
     * needed. Amounts below 0.3 go to Alipay; for example 0.2 without Alipay starts the Alipay
     * bind and resumes in onAlipayBound. At 0.3 or more, WeChat is used when bound, a WeChat bind
     * starts when the helper is available, and otherwise Alipay is used or bound.
     */
    public void onWithdrawClick() {
        if (userWallet == null || selectedRule == null) {
            return;
        }
        if (isActivityInvalid()) {
            return;
        }

        if (selectedRule.getMoney() < 0.3 && userWallet.isBind_zfb()) {
            payType = 2;
        } else if (selectedRule.getMoney() >= 0.3 && userWallet.isBind_wx()) {
            payType = 1;
        } else if (selectedRule.getMoney() < 0.3 && !userWallet.isBind_zfb()) {
            payType = 2;
            startAlipayBind();
            return;
        } else if (wechatBindHelper != null && wechatBindHelper.isAvailable() && !userWallet.isBind_wx()) {
            payType = 1;
            bindWechat();
            return;
        } else if (wechatBindHelper != null && wechatBindHelper.isAvailable() && userWallet.isBind_wx()) {
            payType = 1;
        } else if (!userWallet.isBind_zfb()) {
            payType = 2;
            startAlipayBind();
            return;
        } else {
            payType = 2;
        }

        requestWithdraw(1);
    }

    /**
     * Marks WeChat bound locally and retries; without a loaded wallet it reloads the wallet and
     * only shows the success toast.
     */
    public void onWechatBound(WechatBean data) {
        if (isActivityInvalid()) return;
        if (userWallet != null) {
            userWallet.setBind_wx(true);
            requestWithdraw(1);
        } else {
            loadWallet();
            ToastUtils.show("绑定微信成功！");
        }
    }

    /**
     * True when the activity is gone or finishing or this fragment is not attached; async
     * callbacks check it before touching views or showing dialogs.
     */
    protected boolean isActivityInvalid() {
        return activity == null || activity.isDestroyed() || activity.isFinishing() || !this.isAdded() || this.isDetached();
    }

    /**
     * Clears the tier's phone-verification flag so the gate moves on, then retries; without a tier
     * it reloads the wallet and asks the user to withdraw again.
     */
    public void onPhoneVerified() {
        if (isActivityInvalid()) {
            return;
        }
        if (selectedRule != null) {
            selectedRule.setIs_verify_phone(0);
            requestWithdraw(1);
        } else {
            loadWallet();
            ToastUtils.show("恭喜认证成功，请继续提现！");
        }
    }

    @Override
    public void onSuccess(Object data, int requestCode) {
        if (data instanceof YiDunVerifyBean) {
            LogUtil.d("YiDunVerify Model", " success ");
            YiDunVerifyBean bean = (YiDunVerifyBean) data;
            if (bean.isResult()) {
                onCaptchaPassed();
            } else {
                onError("验证失败，请重新验证!", 101);
            }
        }
        if (data instanceof YiDunVerifyErrorBean) {
            LogUtil.d("YiDunVerify Model", "reportYiDunVerifyErrorSuccess ");
            YiDunVerifyErrorBean bean = (YiDunVerifyErrorBean) data;
            onVerifyErrorReported(bean);
        }
    }

    /**
     * Sends the one-pass tokens and userId to the server. Only success code 211 counts as verified
     * and resumes through onPhoneVerified. An error re-prepares quick login for the next try and
     * shows the message.
     */
    public void reportYiDunVerify(String validate, String message) {
        new YiDunVerifyReporter(new ResultCallback() {
            @Override
            public void onSuccess(Object data, int code) {
                if (isActivityInvalid()) {
                    return;
                }
                if (code == 211) {
                    onPhoneVerified();
                }
            }

            @Override
            public void onError(String msg, int code) {
                if (isActivityInvalid()) {
                    return;
                }
                YiDunAuthUtilV2.Companion.getInstance().initQuickLogin(activity);
                ToastUtils.show(msg);
            }
        }).report(userId, validate, message);
    }

    /**
     * Closes the dialog in a fixed order: clear the ad-showing flag, notify the listener,
     * unregister from EventBus, then dismiss allowing state loss. Each call notifies the listener
     * again, and any dismiss exception is only printed.
     */
    public void dismissWithResult(int result) {
        AppConstants.INSTANCE.getApp().setAdShowing(false);
        viewReady = false;
        if (closeListener != null) {
            closeListener.onClose(result);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isViewReady() {
        return viewReady;
    }

    public void showTaskTip(int code) {
        showTaskDialog(code, "");
    }

    public void setCloseListener(DialogCloseListener l) {
        this.closeListener = l;
    }

    public void startAlipayBind() {
        if (alipayBindHelper != null) {
            alipayBindHelper.start();
        }
    }

    /**
     * Shows a tip popup chosen by code. Code 4 cannot be cancelled and its button exits the app;
     * code 0 starts the WeChat bind; code 8 also closes this fragment with result 1. Every other
     * button press only closes the tip, and the close icon always just dismisses it.
     */
    public void showTaskDialog(int code, String msg) {
        CommonDialog tipsDialog = new CommonDialog(activity, true);
        if (code == 4) {
            tipsDialog.setCancelable(false);
            tipsDialog.setCanceledOnTouchOutside(false);
        } else {
            tipsDialog.setCancelable(true);
            tipsDialog.setCanceledOnTouchOutside(true);
        }

        View tipsView = View.inflate(activity, R.layout.dialog_withdraw_task, null);

        TextView titleTv = tipsView.findViewById(R.id.titleTv);
        TextView contentTv = tipsView.findViewById(R.id.contentTv);
        ImageView closeImg = tipsView.findViewById(R.id.close_btn);
        TextView submitBtn = tipsView.findViewById(R.id.submitBtnTv);

        if (code == 0) {//未绑定微信
            EventTracker.track(AppConstants.INSTANCE, "cashout-popup", "cashout-popup-show", "打款失败弹窗");
            submitBtn.setText("立即绑定");
            contentTv.setText("红包直接提现至微信账户\n请先绑定微信");
        } else if (code == 1) {//去答题赚钱
            submitBtn.setText("做任务");
            contentTv.setText("账户余额不足");
        } else if (code == 3) {
            submitBtn.setText("做任务");
            contentTv.setText("请先完成任务");
        } else if (code == 2) {//联系小助手提示
            submitBtn.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        } else if (code == 4) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText("温馨提示");
            submitBtn.setText("退出App");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Code 4 shows the server's risk text when given, otherwise a fixed abnormal-account
            // message.
            if (TextUtils.isEmpty(msg)) {
                contentTv.setText("系统检测账号状态异常");
            } else {
                contentTv.setText(msg);
            }
        } else if (code == 5) {
            submitBtn.setText("知道了");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentTv.setText("系统检测账号状态异常，提现失败！\n如有疑问请联系软件下方客服QQ反馈。");
        } else if (code == 6) {
            submitBtn.setText("好的");
            contentTv.setText("今日提现次数超过限制！请明日再来");
        } else if (code == 8) {
            submitBtn.setText("知道了");
            contentTv.setText("提款申请提交成功\n请稍后查看你的微信余额");
        } else {
            submitBtn.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        }

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (code == 0) {
                    bindWechat();
                } else if (code == 4) {
                    ActivityLauncherHelper.getInstance().exitApp(activity);
                } else if (code == 8) {
                    dismissWithResult(1);
                }
                tipsDialog.dismiss();
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });

        tipsDialog.setView(tipsView);
        tipsDialog.show();
    }

    /**
     * Sets whether checkGuide may show the guide on this display, then shows through the
     * overridden show.
     */
    public void showWithGuideFlag(FragmentManager manager, String tag, boolean needGuide) {
        showGuideEnabled = needGuide;
        this.show(manager, tag);
    }

    /**
     * Marks Alipay bound locally and retries; without a loaded wallet it reloads the wallet and
     * shows the success toast.
     */
    public void onAlipayBound() {
        if (userWallet != null) {
            userWallet.setBind_zfb(true);
            requestWithdraw(1);
        } else {
            loadWallet();
            ToastUtils.show("绑定支付宝成功！");
        }
    }

    /**
     * Both arguments are ignored; any auth failure falls back to the SMS verification activity.
     */
    public void onAuthFailed(String msg, String code) {
        if (isActivityInvalid()) {
            return;
        }
        openMessageAuth();
    }

    /**
     * Through reflection it sets DialogFragment's private mDismissed to false and mShownByMe to
     * true, as a normal show does, then adds the fragment with commitAllowingStateLoss. If a field
     * is not found, the error is printed and the add still happens.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * The request and its callback are created once, so the callback reads selectedRule and
     * firstWithdrawAttempt as they are when each reply arrives. Parameters are the tier id, the
     * is_prepay phase, an empty string, payType and "1".
     */
    public void submitWithdraw(final String withdraw_id, final String is_prepay) {

        if (withdrawRequest == null) {
            withdrawRequest = new WithdrawRequest(new ResultCallback<UserWithdrawResultBean>() {
                @Override
                public void onSuccess(UserWithdrawResultBean data, int code) {
                    if (isActivityInvalid()) {
                        return;
                    }
                    // A prepay reply first spends the tier's reward-video allowance; with none
                    // left it sends one phase-two request.
                    if ("1".equals(data.getPrepay())) {
                        //广告转账
                        if (selectedRule.getJlsp_num() > 0) {
                            selectedRule.setJlsp_num(0);
                            loadRewardAd(BindEventConstants.BEFORE_WITHDRAW_VIDEO);
                        } else {
                            // Once the flag is false, another prepay "1" reply is ignored, so
                            // phase two is not repeated in a loop.
                            if (firstWithdrawAttempt) {
                                firstWithdrawAttempt = false;
                                requestWithdraw(2);
                            }
                        }

                    } else {
                        // Risk level 2 opens the non-cancellable code-4 dialog with the server's
                        // risk text instead of counting as success.
                        if (data.getRisk() == 2) {
                            showTaskDialog(4, data.getRisk_tips());
                        } else {
                            onWithdrawSuccess(data);
                        }
                    }
                }

                @Override
                public void onError(String msg, int code) {
                    // Error code 11007 opens the code-4 dialog with the server message; other
                    // errors show a toast while the activity is valid.
                    if (code == 11007) {
                        showTaskDialog(4, msg);
                        return;
                    }
                    if (isActivityInvalid()) {
                        return;
                    }
                    ToastUtils.show(msg);
                }
            });
        }
        withdrawRequest.submit(withdraw_id, is_prepay, "", "" + payType, "1");

    }

    @Override
    public void onError(String msg, int code) {
        if (isActivityInvalid()) {
            return;
        }
        ToastUtils.show(msg);
    }

    public void bindWechat() {
        // Position WX_BIND is later matched by onBindWxEvent to route the returned auth code back
        // here.
        if (wechatBindHelper != null) {
            wechatBindHelper.login("" + BindEventConstants.WX_BIND);
        }
    }

    /**
     * Throttled against double taps. A single child-fragment instance is reused and shown only
     * when not already visible; the confirm listener is set again each call and retries the
     * withdrawal for the current tier.
     */
    public void showFailDialog(RuleBean ruleBean) {
        if (!ClickUtils.isDoubleClickAllowed()) {
            return;
        }
        if (txFailDialog == null) {
            txFailDialog = TxFailDialogFragment.newInstance();
        }
        if (!txFailDialog.isShowing()) {
            txFailDialog.showWithRule(getChildFragmentManager(), "TxTaskDialogFragment", ruleBean);
        }
        txFailDialog.setListener(new DialogListener() {
            @Override
            public void onConfirm() {
                requestWithdraw(1);
            }
        });
    }

    /**
     * Gives up if the activity is gone, otherwise reports the one-pass tokens to the server.
     */
    public void onYiDunValidated(String captcha, String id) {
        if (isActivityInvalid()) {
            return;
        }
        reportYiDunVerify(captcha, id);
    }

    /**
     * Server accepted the captcha: the tier's captcha flag is cleared so the gate moves on to the
     * phone and status checks, then the withdrawal is retried.
     */
    public void onCaptchaPassed() {
        LogUtil.d(tag, "YiDunVerify Success 服务端校验通过 ");
        if (isActivityInvalid()) {
            return;
        }
        if (selectedRule != null) {
            selectedRule.setIs_verify_captcha(false);
        }
        requestWithdraw(1);
    }

    /**
     * Copies the server's captcha-exhausted state into the wallet so the gate shows the saved text
     * instead of another captcha. When exhausted, the captcha singleton is destroyed, and any
     * destroy exception is only printed.
     */
    public void onVerifyErrorReported(YiDunVerifyErrorBean bean) {
        LogUtil.d(tag, "YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isActivityInvalid()) {
            return;
        }
        if (bean != null && userWallet != null) {
            boolean out = bean.isCaptchaVerifyOut();
            userWallet.setCaptcha_verify_out(out);
            if (out) {
                try {
                    Captcha.getInstance().destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(bean.getCaptchaVerifyOutText())) {
                String tip = bean.getCaptchaVerifyOutText();
                userWallet.setCaptcha_verify_out_text(tip);
                ToastUtils.show(tip);
            }
            LogUtil.d(tag, "YiDunVerify isCaptchaVerifyOut = " + out + " tips = " + bean.getCaptchaVerifyOutText());
        }
    }
}
