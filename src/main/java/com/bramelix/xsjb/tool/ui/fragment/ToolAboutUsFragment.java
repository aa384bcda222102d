/*
 * Shows the About Us screen with the app version and links to stored policy pages, plus an option
 * to revoke consent. initView passes the view model and the fragment itself to the data binding,
 * and initData fills in the version text. Each link handler looks up a URL in KvStore under a
 * Chinese key that matches the page title. It then passes that URL to openWebPage, which opens
 * WebViewActivity with the URL and title as extras. The revoke handler shows a confirmation
 * dialog. On confirm, it sets the guide flag, clears tracked activities and navigates to the
 * splash route.
 */
package com.bramelix.xsjb.tool.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.garrilix.common.app.ActivityLauncherHelper;
import com.garrilix.common.dialog.RevokeTipsDialog;
import com.garrilix.common.utils.AppUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.mvvm.base.BaseDbFragment;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.XPopup;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.databinding.FragmentAboutUsToolBinding;
import com.bramelix.xsjb.tool.viewmodel.UserMeSettingModel;

import unnamed.NavigationHelper;
import unnamed.StatusBarHelper;
import unnamed.ConfirmCallback;
import unnamed.KvStore;

/**
 * 关于我们
 */
public class ToolAboutUsFragment extends BaseDbFragment<UserMeSettingModel,FragmentAboutUsToolBinding> {

    @Override
    public void createObserver() {
        super.createObserver();
    }

    @Override
    public void initData() {
        super.initData();
        // With a version name such as 1.2.0, the label reads "版本：v1.2.0".
        getMDatabind().versionText.setText("版本：v"+ AppUtils.getAppVersionName());
    }
    private void showRevokeTipsDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // Only onConfirm does anything; cancelling just closes the dialog and leaves every setting
        // unchanged.
        BasePopupView customDialog = new RevokeTipsDialog(mActivity,new ConfirmCallback() {
            @Override
            public void onConfirm() {
                try {
                    // The flag is written before the activity stack is cleared, so it is stored
                    // before navigation begins.
                    KvStore.INSTANCE.putBoolean("KEY_SHOW_GUIDE", true);
                    ActivityLauncherHelper.getInstance().clearAll();
                    NavigationHelper.INSTANCE.navigate("/library_mvvm/HomeSplashActivity");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
            }

        });
        // asCustom applies the builder's popup settings to the dialog before show displays it.
        builder.asCustom(customDialog);
        customDialog.show();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        getMDatabind().setViewModel(mViewModel);
        getMDatabind().setFragment(this);
        StatusBarHelper.setupStatusBar(getActivity());
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_about_us_tool;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 隐私政策
    public void openPrivacyPolicy() {
        if (mActivity == null) {
            return;
        }
        // A missing key returns the empty default, and openWebPage then does nothing, so the tap
        // has no effect.
        openWebPage(KvStore.INSTANCE.getString("隐私政策", ""), "隐私政策");
    }

    // 用户协议
    public void openUserAgreement() {
        if (mActivity == null) {
            return;
        }
        openWebPage(KvStore.INSTANCE.getString("用户协议", ""), "用户协议");
    }

    // 撤回
    public void onRevokeClicked() {
        if (mActivity == null) {
            return;
        }
        showRevokeTipsDialog();
    }

    // 权限说明
    public void openPermissionDescription() {
        if (mActivity == null) {
            return;
        }
        openWebPage(KvStore.INSTANCE.getString("应用权限说明", ""), "应用权限说明");
    }

    public void finishActivity() {
        if (mActivity != null){
            mActivity.finish();
        }
    }

    // 打开第三方 SDK 列表
    public void openSdkList() {
        if (mActivity == null) {
            return;
        }
        openWebPage(KvStore.INSTANCE.getString("第三方SDK列表", ""), "第三方SDK列表");
    }

    private void openWebPage(String url, String title) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // A null or empty URL returns before startActivity, so no blank web page is opened.
        if (TextUtils.isEmpty(url)){
            return;
        }
        bundle.putString("Url", url);
        // The task value is always the literal "Login", for each of the four pages.
        bundle.putString("Task", "Login");
        bundle.putString("Title", title);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
