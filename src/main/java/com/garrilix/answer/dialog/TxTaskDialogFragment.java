/*
 * Shows a withdrawal dialog that lists tiers from the wallet response and takes a tapped tier
 * through every gate before asking the server to pay out. Loading runs onCreateView → initViews →
 * loadWalletInfo → updateWalletView → setupTaskList. A tap runs onTaskItemClick → startWithdraw,
 * which picks the pay type or starts account binding, then submitWithdraw →
 * checkWithdrawConditions → requestWithdraw → onWithdrawSuccess. Captcha, phone auth, binding and
 * reward-video steps finish in callbacks or EventBus events. Each such callback clears the
 * matching flag on selectedRule or userWallet and calls submitWithdraw again. The shared state is
 * selectedRule, userWallet, payType and firstAttempt, and closeDialogWithResult ends the flow and
 * unregisters from EventBus.
 */
package com.garrilix.answer.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.binioter.guideview.GuideBuilder;
import com.garrilix.ad.msdk.presenter.BottomAdLoader;
import com.garrilix.ad.msdk.presenter.RewardVideoManager;
import com.garrilix.answer.R;
import com.garrilix.common.widget.TextProgressBar;
import com.garrilix.common.app.ActivityLauncherHelper;
import com.garrilix.common.app.AppConstants;
import com.garrilix.common.auth.yidun.YiDunAuthUtilV2;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.qcjb.BottomADParam;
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
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.FormatUtils;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.UserManager;
import unnamed.YiDunVerifyReporter;
import unnamed.ResultCallback;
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
import unnamed.DialogCloseListener;
import unnamed.WechatBindHelper;
import unnamed.LogUtil;
import unnamed.KvStore;

/**
 * 提现
 */
public class TxTaskDialogFragment extends DialogFragment implements View.OnClickListener, ResultCallback<Object>, AlipayBindCallback {

    private TextView userGoldTv;
    private RecyclerView taskRecyclerView;

    private String logTag = "TxTaskDialogFragment";

    /**
     * The same list object becomes the adapter's data, so changes made here through setShowGuide
     * or setWithdraw_status appear after a notify call without rebuilding the adapter.
     */
    private List<UserWalletRuleListBean> ruleList;

    /**
     * 1 代表微信，2 代表支付宝
     */
    private int payType;
    /**
     * The tier the user last acted on. The gate callbacks clear its captcha and phone flags in
     * place, so the next checkWithdrawConditions pass skips the gates already satisfied.
     */
    private UserWalletRuleListBean selectedRule;

    /**
     * The last wallet response. Bind flags and the captcha-limit flag are updated here locally
     * after bind or verify results, without reloading from the server.
     */
    private UserWalletBean userWallet;
    /**
     * Created on first use and reused, so every submit reports to the same callback.
     */
    private WithdrawRequest withdrawRequest;

    /**
     * True from initViews until onDismiss or closeDialogWithResult; isDialogVisible exposes it.
     */
    private boolean visible;

    private Dialog dialog;
    private FragmentActivity activity;
    private RewardVideoManager rewardVideoManager;
    private TextView targetTextTv;
    private ProgressBar progressBar;
    private View bottomLayout;

    private WechatBindHelper wechatAuthHelper;

    private YiDunVerifyHelper captchaHelper;

    /**
     * The last tier with status 2 found by showGuideIfNeeded. Its withdraw_id is written to
     * KvStore when the guide is dismissed. It is not reset before the search, so a list with no
     * status-2 tier leaves the earlier match in place.
     */
    private UserWalletRuleListBean currentRule;

    /**
     * 当下需要做的任务列表是第几个
     */
    private int guideIndex;

    /**
     * Set only by showWithGuide; showGuideIfNeeded does nothing while it is false.
     */
    private boolean guideEnabled;
    /**
     * True between the guide's onShown and onDismiss callbacks, which stops a second overlay from
     * stacking. show() resets it.
     */
    private boolean guideShowing;

    /**
     * Kept once created, so showTxFailDialog reuses one instance and can check whether it is
     * already showing.
     */
    private TxFailDialogFragment txFailFragment;
    /**
     * Created lazily and reused; each load replaces userWallet and rebuilds the list.
     */
    private UserWalletRequest walletLoader;
    private CommonRecyclerAdapter<UserWalletRuleListBean> taskAdapter;
    private DialogCloseListener dialogListener;
    private FrameLayout rootLayout;
    private String userId;
    private AlipayBindHelper bindHelper;

    /**
     * Lets a captcha-gated tier reach the server once without a captcha. submitWithdraw(1) sets it
     * true, and the gate then sends type "1" directly. If the reply has prepay "1" and no video is
     * due, it turns false and submitWithdraw(2) runs. That second pass shows the captcha instead.
     */
    private boolean firstAttempt = true;
    /**
     * Built on the first captcha start and then reused for every later Captcha configuration.
     */
    private CaptchaListener captchaListener;

    //提现前手机号认证
    private void startPhoneAuth() {
        if (isActivityInvalid()) {
            return;
        }
        if(!ClickUtils.isQuickClick()){
            return;
        }
        YiDunAuthUtilV2.Companion.getInstance().setCallback(new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String s, String s2) {
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2)) {
                    onPhoneAuthValidated(s, s2);
                } else {
                    onPhoneAuthFailed("", "");
                }
                return null;
            }
        });
        YiDunAuthUtilV2.Companion.getInstance().loginByOnePass();
    }

    /**
     * Closes the success popup and then this dialog, reporting result code 2 to the listener.
     */
    private void onPassSubmitClick(final CommonDialog dialog, View v) {
        EventTracker.trackEvent(null, "cgtxdztc_view");
        dialog.dismiss();
        closeDialogWithResult(2);

    }


    //跳转到短信授权
    private void openMessageAuthActivity() {
        // The activity is found by class name at runtime, so this module has no compile-time link
        // to it, and a lookup failure only prints a stack trace. The "position" extra matches the
        // string onUserVerityEvent filters on, so the verification result is routed back here.
        try {
            Class<?> cls = Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity");
            Intent intent = new Intent(activity, cls);
            intent.putExtra("position", "TxTaskDialogFragment");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the dialog visible, preloads a reward video, and binds views. Wallet loading starts
     * here, and its result fills the list asynchronously. One-pass login is prepared ahead of any
     * phone-auth gate. initHelpers must run before the user can tap, because startWithdraw checks
     * wechatAuthHelper.
     */
    private void initViews(View root) {
        visible = true;
        RewardVideoManager.getInstance(activity).preload();
        ImageView closeIv = root.findViewById(R.id.closeIv);
        userGoldTv = root.findViewById(R.id.userGoldTv);
        taskRecyclerView = root.findViewById(R.id.taskRecyclerView);
        targetTextTv = root.findViewById(R.id.txTargetTextTv);
        progressBar = root.findViewById(R.id.txTargetPb);
        bottomLayout = root.findViewById(R.id.bottomLay);

        closeIv.setOnClickListener(this);
        taskRecyclerView.setLayoutManager(new XLinearLayoutManager(activity));

        // Turning off change animations makes notifyItemChanged, used for the guide and status
        // updates, redraw a row in place instead of cross-fading it.
        if (taskRecyclerView.getItemAnimator() != null && (taskRecyclerView.getItemAnimator() instanceof DefaultItemAnimator)) {
            ((DefaultItemAnimator) taskRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        userId = UserManager.getInstance().getUserId();
        new AlipayBindHelper(activity, this);
        loadWalletInfo();
        YiDunAuthUtilV2.Companion.getInstance().initQuickLogin(activity);
        initHelpers();
    }

    private void onPassCloseClick(final CommonDialog dialog, View v) {
        EventTracker.trackEvent(null, "cgtxdztc_view");

        dialog.dismiss();
        closeDialogWithResult(2);

    }

    /**
     * Type 1 is a fresh user-started attempt and resets firstAttempt. Type 2 comes from the prepay
     * retry and the post-video continuation, and leaves firstAttempt false so the captcha gate
     * shows the captcha rather than repeating the direct request. The request goes out only when
     * every gate passes.
     */
    private void submitWithdraw( int type) {
        if (checkWithdrawConditions() && selectedRule != null) {
            if (type == 1) {
                firstAttempt = true;
            }
            requestWithdraw(selectedRule.getWithdraw_id() + "", type + "");
        }
    }

    /**
     * Highlights one list row with a rounded, padded cutout over rootLayout. It returns early on a
     * null target, an unusable host, or a guide already showing.
     */
    @SuppressLint("ResourceType")
    private void showGuideView(View target) {

        LogUtil.d(logTag,"showGuideView");
        if (target == null) {
            return;
        }
        if (isActivityInvalid()) {
            return;
        }
        if (guideShowing) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(target);
        builder.setHighTargetCorner(20);
        builder.setHighTargetPadding(10);
        builder.setExitAnimationId(R.anim.anim_fade_out);
        builder.setAlpha(0);
        builder.setOverlayTarget(true);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                guideShowing = true;
            }

            // Appends the id and an underscore to the stored string, e.g. "" becomes "12_" and
            // then "12_15_". showGuideIfNeeded searches this string so a tier's guide appears only
            // once.
            @Override
            public void onDismiss() {
                guideShowing = false;
                String withdrawIds = KvStore.INSTANCE.getString("KEY_ANSWER_GUIDE_5", "");

                KvStore.INSTANCE.putString("KEY_ANSWER_GUIDE_5", withdrawIds + currentRule.getWithdraw_id() + "_");

            }


        });

        AnswerGuideOverlay component = new AnswerGuideOverlay();
        builder.addComponent(component);
        builder.createGuide().show(activity, rootLayout);
    }


    /**
     * Needs both a wallet and its level_withdraw block. It then shows the balance, swaps in the
     * new rule list, rebuilds the adapter and refreshes the bottom progress bar.
     */
    private void updateWalletView() {
        if (isActivityInvalid()) return;
        if (userWallet == null || userWallet.getLevel_withdraw() == null) return;

        userGoldTv.setText(getString(R.string.money, FormatUtils.format(userWallet.getMoney())));

        ruleList = userWallet.getLevel_withdraw().getRule_list();

        setupTaskList();

        updateBottomProgress();
    }

    /**
     * Both helpers send their success back into this fragment's flow, and both failures show the
     * same toast. WeChat's refresh callback is ignored.
     */
    private void initHelpers() {
        wechatAuthHelper = new WechatBindHelper(activity, new WechatBindCallback() {
            @Override
            public void onWechatLoginSuccess(WechatBean bean) {
                onWechatBindSuccess(bean);
            }

            @Override
            public void onWechatBindRefresh() {
            }

            @Override
            public void onWechatLoginFailed(String message) {
                ToastUtils.showShort("绑定失败！");
            }
        });

        // Alipay bind success goes to this fragment's onBindZfbSuccess, which continues the
        // withdrawal.
        bindHelper = new AlipayBindHelper(activity, new AlipayBindCallback() {
            @Override
            public void onBindZfbSuccess() {
                TxTaskDialogFragment.this.onBindZfbSuccess();
            }

            @Override
            public void onBindFailed(String message) {
                ToastUtils.showShort("绑定失败！");
            }
        });
    }

    /**
     * 显示激励视频广告
     */
    private void showRewardVideo(int modelType) {
        if (rewardVideoManager == null) {
            rewardVideoManager = RewardVideoManager.getInstance(activity);
        }
        rewardVideoManager.loadAd(modelType + "", "", "");
        rewardVideoManager.setListener(null);
        rewardVideoManager.showAd(5000, activity);
    }




    /**
     * Attaches an empty Bundle; nothing is read from the arguments.
     */
    public static TxTaskDialogFragment newInstance() {
        TxTaskDialogFragment fragment = new TxTaskDialogFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * 根据规则，更新底部按钮的进度值
     */
    private void updateBottomProgress() {
        UserWalletBean.BottomRuleBean bottomRuleBean = userWallet.getWithdraw_rule();
        if (bottomRuleBean != null) {
            bottomLayout.setVisibility(View.VISIBLE);


            targetTextTv.setText(bottomRuleBean.getMsg());
            // 设置绝对进度
            progressBar.setMax((int) bottomRuleBean.getCashMoney());

            progressBar.setProgress((int) (bottomRuleBean.getCashMoney() - bottomRuleBean.getDistanceGk()));
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示第一次做一次该任务的引导图形
     */
    private void showGuideIfNeeded() {
        if (!guideEnabled) return;

        int count = ruleList.size();

        guideIndex = -1;
        for (int i = 0; i < count; i++) {
            UserWalletRuleListBean item = ruleList.get(i);
            if (item.getWithdraw_status() == 2) {
                guideIndex = i;
                currentRule = item;
            }
        }
        //逐条显示引导
        if (currentRule != null && currentRule.getUser_level() >= currentRule.getLevel()) {
            String withdrawIds = KvStore.INSTANCE.getString("KEY_ANSWER_GUIDE_5", "");
            //1.是否显示引导
            String is_guide = AppConfigHolder.INSTANCE.getConfig().getIs_guide();
            if (TextUtils.isEmpty(is_guide) || !is_guide.contains("3")) {
                is_guide = "";
            }

            // The leading "_" makes the match exact: for stored "12_" and id 2, "_12_" does not
            // contain "_2_", so tier 2 still gets its guide.
            if (!TextUtils.isEmpty(is_guide) && !("_" + withdrawIds).contains("_" + currentRule.getWithdraw_id() + "_")) {
                scrollToGuideItem();
            }
        }
    }

    /**
     * Reads the tier from the button's tag. Status 2 starts a withdrawal, 4 shows the server's
     * failure reason, and 1 shows the "finish the task first" tip. Statuses 3 and 5 do nothing;
     * onUpdate disables those buttons anyway.
     */
    private void onTaskItemClick(final View v) {
        UserWalletRuleListBean rule = (UserWalletRuleListBean) v.getTag(R.id.tagId);

        selectedRule = rule;
        if (rule.getWithdraw_status() == 2) {
            startWithdraw();
        } else if (rule.getWithdraw_status() == 4) {
            showWithdrawFailDialog(rule.getWithdraw_error_msg());
        } else if (rule.getWithdraw_status() == 1) {
            showTipDialog(3);

        }
    }


    /**
     * Builds a popup with a bottom ad, a pay-type icon and the amount. It is not shown once the
     * fragment is detached.
     */
    private void showWithdrawSuccessDialog(UserWithdrawResultBean resultInfo) {

        final CommonDialog dialog = new CommonDialog(activity, true);
        dialog.setCanceledOnTouchOutside(true);
        View root = View.inflate(activity, R.layout.dialog_pass_withdraw_cash_task, null);
        TextView titleTv = root.findViewById(R.id.titleTv);
        TextView moneyTv = root.findViewById(R.id.moneyTv);
        ImageView closeBtn = root.findViewById(R.id.close_btn);
        TextView submitBtnTv = root.findViewById(R.id.submitBtnTv);
        TextView tipsTv = root.findViewById(R.id.tipsTv);
        TextView desTv = root.findViewById(R.id.desTv);
        ImageView topIv = root.findViewById(R.id.topIv);


        FrameLayout adContainer = root.findViewById(R.id.tt_ad_container);
        loadBottomAd(adContainer,new BottomADParam(true, "提现成功弹窗","",  150));
        titleTv.setText("提现成功");

        topIv.setImageResource(payType == 1 ? R.mipmap.ic_wechat_withdraw_success : R.mipmap.ic_alipay_withdraw_success);

        // Only the trailing "元" gets the 21dp size, e.g. "0.3元" has length 4, so the span covers 3
        // to 4.
        SpannableString spannable = new SpannableString(resultInfo.getMoney() + "元");
        int length = spannable.length();
        spannable.setSpan(new AbsoluteSizeSpan(21, true), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyTv.setText(spannable);


        String tips = resultInfo.getWithdraw_tips();
        if (!TextUtils.isEmpty(tips)) {
            tipsTv.setText(Html.fromHtml(tips, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tipsTv.setText(Html.fromHtml("已全部完成", Html.FROM_HTML_MODE_LEGACY));
        }



        closeBtn.setOnClickListener(v -> onPassCloseClick(dialog, v));
        submitBtnTv.setOnClickListener(v->onPassSubmitClick(dialog, v));

        if (isDetached()) {
            return;
        }
        dialog.setView(root);
        dialog.show();
        EventTracker.trackEvent(null, "cgtxdztc_view");
    }

    /**
     * 提交验证码结果
     */
    private void submitCaptchaResult(String result, String code) {
        if (captchaHelper == null) {
            captchaHelper = new YiDunVerifyHelper(this);
        }
        captchaHelper.verify(result, code);
    }

    /**
     * 当验证失败的时候，需要重新再次拉取一次行为验证码
     */
    private void requestCaptchaAgain() {
        if (captchaHelper == null) {
            captchaHelper = new YiDunVerifyHelper(this);
        }
        captchaHelper.start();
    }

    /**
     * 滚动到当前需要指引的位置
     */
    private void scrollToGuideItem() {
        if (guideIndex >= 0 && ruleList.size() > guideIndex) {
            if (taskRecyclerView != null) {
                taskRecyclerView.scrollToPosition(guideIndex);
            }

            int count = ruleList.size();
            for (int i = 0; i < count; i++) {
                ruleList.get(i).setShowGuide(guideIndex == i);
            }
            if (taskAdapter != null) {
                taskAdapter.notifyItemChanged(guideIndex);
            }
        }
    }

    /**
     * A load failure shows the message when the host is usable, then closes the dialog with code 1
     * whether or not the host is usable.
     */
    private void loadWalletInfo() {
        if (walletLoader == null) {
            walletLoader = new UserWalletRequest(new ResultCallback<UserWalletBean>() {
                @Override
                public void onSuccess(UserWalletBean result, int type) {
                    userWallet = result;
                    updateWalletView();
                }

                @Override
                public void onError(String msg, int errorCode) {
                    if (!isActivityInvalid()) {
                        ToastUtils.show(msg);
                    }
                    closeDialogWithResult(1);
                }
            });
        }
        walletLoader.load();
    }

    /**
     * 校验提现的各项条件，全部满足时才返回 true，否则弹出提示或发起对应的验证
     */
    private boolean checkWithdrawConditions() {

        if (userWallet != null && selectedRule != null) {
            if (selectedRule.getMoney() > userWallet.getMoney()) {
                showTipDialog(1);
                return false;
            }

            //人机
            if (selectedRule.isIs_verify_captcha()) {

                if (firstAttempt) {
                    requestWithdraw(selectedRule.getWithdraw_id() + "", "1");
                } else {
                    //判断是否超出限制
                    if (!userWallet.isCaptcha_verify_out()) {
                        //弹窗

                        if (selectedRule.isIs_big()) {
                            showVerifyDialog();
                        } else {
                            startCaptchaVerify();
                        }
                    } else {
                        //展示tips
                        ToastUtils.show(userWallet.getCaptcha_verify_out_text());
                    }
                }

                return false;
            }

            //手机号认证
            if (selectedRule.getIs_verify_phone() != 0) {
                //需要进行手机号认证
                startPhoneAuth();
                return false;
            }

            // Status 2 shows tip 5; any other status lets the withdrawal proceed.
            if (userWallet.getStatus() == 2) {
                showTipDialog(5);
            } else {
                return true;
            }
        } else {
            showTipDialog(2);
        }
        return false;
    }

    /**
     * A new adapter is created for every wallet load, and the guide check runs only after it is
     * attached.
     */
    private void setupTaskList() {
        if (ruleList == null || ruleList.isEmpty()) return;

        taskAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_tx_task, ruleList) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean item, int position) {

                final View itemView = helper.getView(R.id.itemView);
                TextView targetTextTv = helper.getView(R.id.taskTargetTextTv);
                TextProgressBar progressBar = helper.getView(R.id.taskTargetPb);
                TextView targetTipsTv = helper.getView(R.id.taskTargetTipsTv);
                StrokeTextView txTargetTv = helper.getView(R.id.txTargetTv);

                // The bar is capped at the tier level, e.g. level 10 and user_level 14 give
                // progress 10 of 10.
                progressBar.setMax(item.getLevel());

                progressBar.setProgress(Math.min(item.getUser_level(), item.getLevel()));

                targetTextTv.setText(item.getDescribe());
                // Already-withdrawn (3) and transferring (5) tiers get a disabled button.
                txTargetTv.setEnabled(item.getWithdraw_status() != 3 && item.getWithdraw_status() != 5);

                if (item.getWithdraw_status() == 4) {//提现失败
                    targetTipsTv.setText("提现失败");
                }
                if (item.getWithdraw_status() == 1) {//待提现
                    targetTipsTv.setVisibility(View.VISIBLE);
                    targetTipsTv.setText("最高" + item.getMax_tx_money() + "元");
                    txTargetTv.setStrokeColor(Color.parseColor("#36A231"));
                    txTargetTv.setText("待提现");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_green);
                } else if (item.getWithdraw_status() == 2) {//立即提现
                    targetTipsTv.setVisibility(View.VISIBLE);
                    targetTipsTv.setText("最高" + item.getMax_tx_money() + "元");
                    txTargetTv.setStrokeColor(Color.parseColor("#CD660A"));
                    txTargetTv.setText("立即提现");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_yellow);
                } else if (item.getWithdraw_status() == 3) {//已提现
                    targetTipsTv.setVisibility(View.GONE);
                    txTargetTv.setStrokeColor(Color.parseColor("#A2A2A2"));
                    txTargetTv.setText("已提现");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                } else if (item.getWithdraw_status() == 4) {//提现失败
                    targetTipsTv.setVisibility(View.GONE);
                    txTargetTv.setStrokeColor(Color.parseColor("#C01B21"));
                    txTargetTv.setText("查看原因");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_red);
                } else if (item.getWithdraw_status() == 5) {//转账中
                    targetTipsTv.setVisibility(View.GONE);
                    txTargetTv.setStrokeColor(Color.parseColor("#A2A2A2"));
                    txTargetTv.setText("正在转账");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                }

                // The tier is stored on the button so onTaskItemClick can read back which row was
                // tapped.
                txTargetTv.setTag(R.id.tagId, item);
                txTargetTv.setOnClickListener(v->onTaskItemClick(v));


                // Posting waits until the row is laid out, so the overlay cutout gets the row's
                // real position and size.
                itemView.post(() -> {
                    if (item.isShowGuide()) {
                        item.setShowGuide(false);
                        showGuideView(itemView);
                    }
                });


            }
        };
        taskRecyclerView.setAdapter(taskAdapter);

        showGuideIfNeeded();
    }


    /**
     * Setting the ad-showing flag makes loadBottomAd hide its container until
     * closeDialogWithResult clears the flag. The SDK start is skipped when the tier has no captcha
     * id.
     */
    private void startCaptchaVerify() {
        AppConstants.INSTANCE.getApp().setAdShowing(true);

        if (captchaListener == null) {
            captchaListener = new CaptchaListener() {

                @Override
                public void onClose(Captcha.CloseType closeType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        LogUtil.d(logTag, "YiDunVerify onClose 用户关闭验证码 ");

                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        LogUtil.d(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        LogUtil.d(logTag, "YiDunVerify onClose loading关闭");
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                    LogUtil.d(logTag, "YiDunVerify code = " + errorCode + " msg = " + message);
                }

                @Override
                public void onValidate(String result, String validate, String message) {
                    LogUtil.d(logTag, "YiDunVerify result = " + result + " validate = " + validate + " msg = " + message);

                    // A non-empty validate token goes to the server together with the tier's
                    // captcha id. An empty one starts a new captcha round through the helper.
                    if (!TextUtils.isEmpty(validate)) {
                        // 验证成功
                        LogUtil.d(logTag, "YiDunVerify 验证成功 ");
                        //请求服务器验证接口
                        if (selectedRule != null) {
                            submitCaptchaResult(validate, selectedRule.getCaptcha_id());
                        }

                    } else {
                        // 验证失败
                        LogUtil.d(logTag, "YiDunVerify 验证失败 ");
                        requestCaptchaAgain();
                    }

                }

                @Override
                public void onReady() {
                    LogUtil.d(logTag, "YiDunVerify onReady");
                }
            };
        }
        if (selectedRule != null && !TextUtils.isEmpty(selectedRule.getCaptcha_id())) {
            String captchaId = selectedRule.getCaptcha_id();
            // MODE_CAPTCHA is used only when verify_mode equals that enum's string form; any other
            // value, including null, selects the intelligent no-sense mode.
            boolean isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(selectedRule.getVerify_mode());
            LogUtil.d(logTag, "YiDunVerify captchaId = " + captchaId + " isModeCaptcha = " + isModeCaptcha);
            //请先调用初始化接口，再调用 validate 触发验证
            CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .mode(isModeCaptcha ? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    //超时时间，单位为ms
                    .timeout(10 * 1000)
                    .build(activity);
            // The configuration has to be passed to init before validate is called.
            Captcha.getInstance().init(configuration).validate();

        }

    }


    /**
     * 当所有的条件都不满足的时候，弹窗，告知用户去完成相关操作
     */
    public void showTipDialog(int type) {

        showWithdrawDialog(type, "");
    }

    /**
     * 发起微信授权绑定
     */
    public void requestWechatBind() {
        if (wechatAuthHelper != null) {
            wechatAuthHelper.login(BindEventConstants.WX_BIND + "");
        }

    }

    /**
     * 请求提现
     * type 1 第一次请求提现标志位
     */
    public void requestWithdraw(String task_id, String type) {
        if (withdrawRequest == null) {
            withdrawRequest = new WithdrawRequest(new ResultCallback<UserWithdrawResultBean>() {
                @Override
                public void onSuccess( UserWithdrawResultBean resultInfo, int type) {
                    if (isActivityInvalid()) return;
                    if ("1".equals(resultInfo.getPrepay())) {//是否需要预先看视频 1是
                        // The count is zeroed before the video plays, so the resubmit that follows
                        // will not ask for another video.
                        if (selectedRule.getJlsp_num() > 0) {
                            selectedRule.setJlsp_num(0);
                            showRewardVideo(BindEventConstants.BEFORE_WITHDRAW_VIDEO);
                        } else if (firstAttempt) {
                            firstAttempt = false;
                            submitWithdraw(2);
                        }
                        return;
                    }
                    if (resultInfo.getRisk() == 2) { //提现风控情况
                        showWithdrawDialog(4, resultInfo.getRisk_tips());
                        return;
                    }

                    onWithdrawSuccess(resultInfo);
                }

                @Override
                public void onError(String errorMsg, int errorCode) {
                    //用户账号异常检测
                    if (errorCode == 11007) {
                        showWithdrawDialog(4, errorMsg);
                        return;
                    }
                    if (isActivityInvalid()) return;
                    ToastUtils.show(errorMsg);
                }
            });
        }
        // The current payType goes with the tier id and request type, so startWithdraw must set
        // payType first.
        withdrawRequest.submit(task_id, type, "", payType+"","1");
    }

    /**
     * 选择提现方式进行提现
     */
    public void startWithdraw() {
        if (userWallet == null || selectedRule == null || isActivityInvalid()) {
            return;
        }

        //金额小于0.5元直接提现到支付宝
        //金额大于0.5元需要微信提现、如果没有微信提现优先提现到支付宝
        if (selectedRule.getMoney() < 0.5 && userWallet.isBind_zfb()) {//提现到支付宝
            payType = 2;
        } else if (selectedRule.getMoney() >= 0.5 && userWallet.isBind_wx()) {//提现到微信
            payType = 1;
        } else if (selectedRule.getMoney() < 0.5 && !userWallet.isBind_zfb()) {//支付宝未绑定、现在绑定支付宝再支付宝提现
            payType = 2;
            requestZfbBind();
            return;
        } else if (wechatAuthHelper != null && wechatAuthHelper.isAvailable() && !userWallet.isBind_wx()) {//微信未绑定、现在优先绑定微信
            payType = 1;
            requestWechatBind();
            return;
        } else if (wechatAuthHelper != null && wechatAuthHelper.isAvailable() && userWallet.isBind_wx()) {//微信已绑定提现到微信
            payType = 1;
        } else if (!userWallet.isBind_zfb()) {//支付宝未绑定、现在绑定支付宝再支付宝提现
            payType = 2;
            requestZfbBind();
            return;
        } else {//提现到支付宝
            payType = 2;
        }

        submitWithdraw(1);
    }

    /**
     * 绑定支付宝
     */
    public void requestZfbBind() {
        if (bindHelper != null) {
            bindHelper.startBind();
        }
    }

    public boolean isDialogVisible() {
        return visible;
    }


    /**
     * Registers only once, even if onCreate runs again. closeDialogWithResult unregisters.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(BindWXEvent event) {
        if (isActivityInvalid()) {
            return;
        }
        if (wechatAuthHelper == null) {
            return;
        }
        if (event == null ||
                TextUtils.isEmpty(event.getCode())) {
            return;
        }
        if (TextUtils.equals(event.getPosition(), "" + BindEventConstants.WX_BIND)) {
            wechatAuthHelper.fetchToken(event.getCode());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txTargetTv) {
            selectedRule = (UserWalletRuleListBean) v.getTag(R.id.tagId);

            if (selectedRule != null) {
                submitWithdraw(1);
            }
        } else if (id == R.id.closeIv) {
            closeDialogWithResult(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(ContinueEvent continueEvent) {
        if (isActivityInvalid()) {
            return;
        }
        if (continueEvent != null) {
            if (continueEvent.getType() == 5000) {
                if (continueEvent.getPosition() == BindEventConstants.BEFORE_WITHDRAW_VIDEO) {
                    submitWithdraw(2);
                }
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        visible = false;
    }

    // A touch outside closes through closeDialogWithResult(1), like the close button.
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        closeDialogWithResult(1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = getActivity();
        if (dialog != null) {
            if (activity != null) {
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                //获得窗口的属性
                WindowManager.LayoutParams p = window.getAttributes();
                p.gravity = Gravity.CENTER;
                //将属性设置给窗体
                window.setAttributes(p);
                window.setDimAmount(0.7f);
                //背景透明
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

        }
        rootLayout = (FrameLayout) inflater.inflate(R.layout.dialog_tx_task, container, false);
        initViews(rootLayout);
        // Back is consumed and goes through closeDialogWithResult(1), so the listener is notified
        // and EventBus is unregistered.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialogWithResult(1);
                    return true;
                }
                return false;
            }
        });
        return rootLayout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(UserVerityEvent event) {
        if (isActivityInvalid()) {
            return;
        }
        if (event == null) {
            return;
        }
        if (!TextUtils.equals("TxTaskDialogFragment", event.getPosition())) {
            return;
        }
        onPhoneVerified();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        guideShowing = false;
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    /**
     * This is the only way to enable the guide. It tracks the open event and then shows normally.
     */
    public void showWithGuide(FragmentManager manager, String tag, boolean showGuide) {
        guideEnabled = showGuide;
        EventTracker.trackEvent(null, "cgtxtc_view");
        show(manager, tag);
    }

    /**
     * 页面是否已不可用
     */
    protected boolean isActivityInvalid() {
        return activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded() || isDetached();
    }

    /**
     * 通知服务器端该次校验结果
     */
    @Override
    public void onSuccess( Object model, int type) {
        if (model instanceof YiDunVerifyBean) {

            LogUtil.d("YiDunVerify Model", " success ");
            //自己服务器校验验证码结果
            if (((YiDunVerifyBean) model).isResult()) {

                onCaptchaPassed();

            } else {
                onError("验证失败，请重新验证!", 101);
            }
        }
        if (model instanceof YiDunVerifyErrorBean) {

            LogUtil.d("YiDunVerify Model", "reportYiDunVerifyErrorSuccess ");
            onVerifyErrorReported((YiDunVerifyErrorBean) model);

        }

    }

    /**
     * Shows the message only while the host is usable.
     */
    @Override
    public void onError(String msg, int errorCode) {
        if (isActivityInvalid()) {
            return;
        }
        ToastUtils.show(msg);
    }

    /**
     * Left empty; Alipay bind failures are handled by the helper built in initHelpers.
     */
    @Override
    public void onBindFailed(String message) {
    }

    /**
     * 服务器校验成功
     */
    public void onCaptchaPassed() {
        LogUtil.d(logTag, "YiDunVerify Success 服务端校验通过 ");
        if (isActivityInvalid()) {
            return;
        }

        //校验成功直接提现
        if (selectedRule != null) {
            selectedRule.setIs_verify_captcha(false);
        }
        submitWithdraw(1);
    }

    /**
     * 手机号免验证通过
     */
    public void onPhoneAuthValidated(String token, String accessToken) {
        if (isActivityInvalid()) {
            return;
        }
        requestPhoneBind(token, accessToken);
    }

    /**
     * 一键认证未拿到结果时，改用短信认证
     */
    public void onPhoneAuthFailed(String token, String accessToken) {
        if (isActivityInvalid()) {
            return;
        }
        openMessageAuthActivity();
    }

    /**
     * 手机号认证通过
     */
    public void onPhoneVerified() {
        if (isActivityInvalid()) {
            return;
        }
        if (selectedRule != null) {
            selectedRule.setIs_verify_phone(0);
            submitWithdraw(1);
        } else {
            loadWalletInfo();
            ToastUtils.show("恭喜认证成功，请继续提现！");
        }
    }

    /**
     * 在弹窗底部加载广告，不满足条件时隐藏广告容器
     */
    public void loadBottomAd(FrameLayout adContainer, BottomADParam param) {
        if (!AppConstants.INSTANCE.getApp().isAdShowing() && AppConfigHolder.INSTANCE.getConfig().isDialog_bottom_ad_switch()) {
            BottomAdLoader adLoader = BottomAdLoader.getInstance(activity);
            adLoader.setAdParams(param.isDialog(), param.getModule_type(), param.getDid());
            adLoader.showAd(activity, adContainer);
            return;
        }
        adContainer.setVisibility(View.GONE);
    }


    /**
     * 处理验证码校验异常上报的结果
     */
    public void onVerifyErrorReported(YiDunVerifyErrorBean model) {
        LogUtil.d(logTag, "YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isActivityInvalid()) {
            return;
        }
        //验证码超出多少次，提示tips，不能够在进行验证码验证了
        if (model == null || userWallet == null) {
            return;
        }
        boolean captcha_verify_out = model.isCaptchaVerifyOut();
        userWallet.setCaptcha_verify_out(captcha_verify_out);
        if (captcha_verify_out) {
            //验证码超出限制后，再也不弹出验证码了
            try {
                Captcha.getInstance().destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(model.getCaptchaVerifyOutText())) {
            String tips = model.getCaptchaVerifyOutText();
            userWallet.setCaptcha_verify_out_text(tips);
            //展示tips
            ToastUtils.show(tips);
        }
        LogUtil.d(logTag, "YiDunVerify isCaptchaVerifyOut = " + captcha_verify_out + " tips = " + model.getCaptchaVerifyOutText());
    }

    /**
     * 显示立即绑定、查看原因等提示弹窗
     */
    public void showWithdrawDialog(final int type, String errorMsg) {
        final CommonDialog dialog = new CommonDialog(activity, true);
        if (type == 4) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }

        View root = View.inflate(activity, R.layout.dialog_withdraw_task, null);
        TextView titleTv = root.findViewById(R.id.titleTv);
        TextView contentTv = root.findViewById(R.id.contentTv);
        ImageView closeBtn = root.findViewById(R.id.close_btn);
        TextView submitBtnTv = root.findViewById(R.id.submitBtnTv);

        if (type == 0) {
            submitBtnTv.setText("立即绑定");

            contentTv.setText("红包直接提现至微信账户\n请先绑定微信");

        } else if (type == 1) {
            submitBtnTv.setText("做任务");
            contentTv.setText("账户余额不足");
        } else if (type == 3) {
            submitBtnTv.setText("做任务");
            contentTv.setText("请先完成任务");
        } else if (type == 2) {
            submitBtnTv.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        } else if (type == 4) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText("温馨提示");
            submitBtnTv.setText("退出App");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (TextUtils.isEmpty(errorMsg)) {
                contentTv.setText("系统检测账号状态异常");
            } else {
                contentTv.setText(errorMsg);
            }
        } else if (type == 5) {
            submitBtnTv.setText("知道了");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentTv.setText("系统检测账号状态异常，提现失败！\n如有疑问请联系软件下方客服QQ反馈。");
        } else if (type == 6) {
            submitBtnTv.setText("好的");
            contentTv.setText("今日提现次数超过限制！请明日再来");
        } else if (type == 8) {
            submitBtnTv.setText("知道了");
            contentTv.setText("提款申请提交成功\n请稍后查看你的微信余额");
        } else {

            submitBtnTv.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        }

        // Type 0 starts WeChat binding, type 4 exits the app, and type 8 also closes this
        // fragment. The popup is dismissed in every case.
        submitBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    requestWechatBind();
                } else if (type == 4) {
                    ActivityLauncherHelper.getInstance().exitApp(activity);
                } else if (type == 8) {
                    closeDialogWithResult(1);
                }
                dialog.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.setView(root);
        dialog.show();
    }

    /**
     * 调整手机号认证请求接口
     */
    public void requestPhoneBind(String token, String accessToken) {

        YiDunVerifyReporter reporter = new YiDunVerifyReporter(new ResultCallback() {
            @Override
            public void onSuccess( Object model, int type) {
                if (isActivityInvalid()) {
                    return;
                }
                if (type == 211) {
                    onPhoneVerified();
                }

            }

            @Override
            public void onError(String msg, int errorCode) {
                if (isActivityInvalid()) {
                    return;
                }
                YiDunAuthUtilV2.Companion.getInstance().initQuickLogin(activity);
                ToastUtils.show(msg);
            }
        });
        reporter.report(userId, token, accessToken);
    }


    /**
     * 绑定支付宝成功，将按钮改成提现
     */
    @Override
    public void onBindZfbSuccess() {
        if (userWallet != null) {
            userWallet.setBind_zfb(true);
            submitWithdraw(1);
        } else {
            loadWalletInfo();
            ToastUtils.show("绑定成功！");
        }
    }

    public void setListener(DialogCloseListener listener) {
        dialogListener = listener;
    }

    /**
     * Clears the ad-showing flag, marks the dialog hidden and notifies the listener with the code.
     * It then unregisters from EventBus and tracks the close. The dismissal allows state loss, so
     * it can run after the host has saved its state.
     */
    public void closeDialogWithResult(int resultCode) {
        AppConstants.INSTANCE.getApp().setAdShowing(false);
        visible = false;

        if (dialogListener != null) {
            dialogListener.onClose(resultCode);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventTracker.trackEvent(null, "cgtxtc_view");
        try {
            this.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The two private flags are set as a normal show would set them, so a later dismiss treats
     * this dialog as shown by itself. A missing field only prints a stack trace, and the add is
     * committed anyway.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // 反射重置mDismissed
        try {
            Field mDismissField = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissField.setAccessible(true);
            mDismissField.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // 反射重置mShownByMe
        try {
            Field mShownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, true);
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
     * 提现提交成功，标记为转账中并通知其他页面
     */
    public void onWithdrawSuccess(UserWithdrawResultBean resultInfo) {
        // The tier is shown as transferring (5) at once, without reloading the wallet.
        if (selectedRule != null && taskAdapter != null) {
            selectedRule.setWithdraw_status(5);
            taskAdapter.notifyDataSetChanged();
        }
        // When contact_tips is 1, the success popup is shown on the activity and this dialog
        // closes with code 0. Otherwise tip 8 appears over it. Other screens get a success event
        // either way.
        if (resultInfo.getContact_tips() == 1) {
            showWithdrawSuccessDialog(resultInfo);
            closeDialogWithResult(0);
        } else {
            showTipDialog(8);
        }
        EventBus.getDefault().post(new withDrawSuccessEvent());
    }

    /**
     * 微信绑定成功
     */
    public void onWechatBindSuccess(WechatBean bean) {
        if (isActivityInvalid()) {
            return;
        }
        if (userWallet != null) {
            userWallet.setBind_wx(true);

            submitWithdraw(1);

        } else {
            loadWalletInfo();
            ToastUtils.show("绑定成功！");
        }
    }

    //提现失败
    private void showWithdrawFailDialog(String value) {
        RuleBean ruleBean = new RuleBean();
        ruleBean.setTitle("转账失败");
        ruleBean.setContent(value);
        showTxFailDialog(ruleBean);
    }

    /**
     * 提现失败的弹窗
     */
    public void showTxFailDialog(RuleBean item) {
        if(!ClickUtils.isDialogClick()){
            return;
        }
        if (txFailFragment == null) {
            txFailFragment = TxFailDialogFragment.newInstance();
        }
        if (!txFailFragment.isShowing()) {
            txFailFragment.showWithRule(getChildFragmentManager(), "TxTaskDialogFragment", item);
        }
        txFailFragment.setListener(new DialogListener() {
            @Override
            public void onConfirm() {
                submitWithdraw(1);
            }
        });
    }
    /**
     * 显示人机验证的弹窗
     */
    private void showVerifyDialog() {

        final CommonDialog dialog = new CommonDialog(activity, true);
        dialog.setCanceledOnTouchOutside(true);

        View root = View.inflate(activity, R.layout.dialog_withdraw_verify, null);
        TextView tvMsg = root.findViewById(R.id.tv_msg);
        Button submitBtnTv = root.findViewById(R.id.verify_btn);
        ImageView closeIv = root.findViewById(R.id.closeIv);
        if (userWallet != null && !TextUtils.isEmpty(userWallet.getZysm())) {
            tvMsg.setText(Html.fromHtml(userWallet.getZysm()));
        }

        submitBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                startCaptchaVerify();
            }
        });
        closeIv.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        dialog.setView(root);
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

}
