/*
 * Hosts the wallet screen: onCreateView adds the WalletPresenter's view to the inflated layout,
 * and the presenter calls back through WalletView to show rules, a withdrawal failure dialog or an
 * interstitial ad. WeChat bind and user verify results arrive as EventBus events, are kept only
 * when their position equals the WALLET constant, and are passed to the presenter. Registration
 * runs from onCreate to onDestroy, and the presenter is shut down just before unregistering.
 */
package com.garrilix.answer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.dialog.TxFailDialogFragment;
import com.garrilix.common.base.BaseFragment;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.bean.walk.UserVerityEvent;
import com.garrilix.common.dialog.RulesH5DialogFragment;
import com.garrilix.common.event.BindEventConstants;
import com.garrilix.common.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogListener;
import unnamed.WalletPresenter;
import unnamed.WalletView;

public class UserWalletFragment extends BaseFragment implements WalletView {
    private FragmentActivity activity;
    private TxFailDialogFragment txFailDialog;
    private WalletPresenter presenter;
    private String tag = "UserWalletFragment";

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onBindWxEvent(BindWXEvent event) {
        if (isInvalid()) return;
        if (event != null && !TextUtils.isEmpty(event.getCode())
                && TextUtils.equals(event.getPosition(), "" + BindEventConstants.WALLET)) {
            presenter.handleWxCode(event.getCode());
        }
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onUserVerityEvent(UserVerityEvent event) {
        if (isInvalid()) return;
        if (event != null && TextUtils.equals(event.getPosition(), "" + BindEventConstants.WALLET)) {
            if (presenter != null) {
                // Verification starts with null and the fixed code 211.
                presenter.verifyUser(null, 211);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        FrameLayout view = (FrameLayout)inflater.inflate(R.layout.fragment_answer_layout, container, false);
        Bundle bundle = getArguments();
        presenter = new WalletPresenter(activity, this);
        // The saved state goes to the presenter before its view is requested.
        presenter.onCreate(savedInstanceState);
        View v = presenter.getView();
        if (v != null) {
            view.addView(v);
        }
        return view;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.Զ(true);
        immersionBar.ᑪ("#ffffff");
        immersionBar.ඇ("#ffffff");
        immersionBar.λ(true, 0.2f);
        immersionBar.init();
    }

    @Override
    public void showRules(String rules) {
        if (!ClickUtils.canShowDialog()) {
            return;
        }
        // A new rules dialog is made on each call, unlike the reused failure dialog.
        RulesH5DialogFragment dialog = RulesH5DialogFragment.newInstance();
        dialog.showWithContent(getChildFragmentManager(), rules, tag);
    }

    @Override
    public void showInterAd() {
        if (isInvalid()) return;
        InterFullSinglePresenter.Companion.getInstance(activity).showAd(1003, activity);
    }

    @Override
    public void showTxFail(RuleBean ruleBean) {
        if (!ClickUtils.canShowDialog()) {
            return;
        }
        if (txFailDialog == null) {
            txFailDialog = TxFailDialogFragment.newInstance();
        }
        // The dialog is shown only if hidden, but its listener is replaced every call, so
        // confirming always runs the presenter's retry.
        if (!txFailDialog.isShowing()) {
            txFailDialog.showWithRule(getChildFragmentManager(), tag, ruleBean);
        }

        txFailDialog.setListener(new DialogListener() {
            @Override
            public void onConfirm() {
                if (presenter != null) {
                    presenter.retry();
                }
            }
        });
    }
}
