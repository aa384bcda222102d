/*
 * Shows the settings screen: stored preferences, cache size, daily step target, notification
 * toggles and account removal. initData reads three boolean preferences from KvStore, each
 * defaulting to true, along with the cache size and the step target (default 6000). The toggle
 * handlers write the current view state back under the same keys. The step-bar toggle also
 * publishes its value to AppKT.sharedState. The step-target dialog refreshes the label on confirm,
 * and the account-removal confirmation replaces the content with LogOutFragment.
 */
package com.bramelix.xsjb.tool.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garrilix.common.app.AppKT;
import com.garrilix.common.app.ActivityLauncherHelper;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.CacheUtils;
import com.garrilix.mvvm.base.BaseDbFragment;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.XPopup;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.databinding.FragmentToolSettingBinding;
import com.bramelix.xsjb.tool.dialog.MovingTargetDialog;
import com.bramelix.xsjb.tool.viewmodel.UserMeSettingModel;

import unnamed.StatusBarHelper;
import unnamed.ConfirmCallback;
import unnamed.ViewHeightHelper;
import unnamed.KvStore;

/**
 * 设置
 */
public class ToolSettingFragment extends BaseDbFragment<UserMeSettingModel,FragmentToolSettingBinding> {

    @Override
    public void initData() {
        super.initData();
        // This row uses the view's selected state rather than a checked switch, and
        // toggleMessageNotification flips the same flag.
        getMDatabind().messageNotificationView.setSelected(KvStore.INSTANCE.getBoolean("消息通知", true));
        getMDatabind().stepNotificationSwitch.setChecked(KvStore.INSTANCE.getBoolean("显示通知栏步数", true));
        getMDatabind().phoneStepSwitch.setChecked(KvStore.INSTANCE.getBoolean("手机计步", true));
        try {
            // The size gets an "MB" suffix; if it cannot be computed, the exception is printed and
            // the text keeps its layout value.
            getMDatabind().cacheSizeText.setText(CacheUtils.getTotalCacheSize(mActivity)+"MB");
        }catch (Exception e){
            e.printStackTrace();
        }
        // With no stored target this shows "6000步"; the dialog confirm uses the same key and
        // default.
        getMDatabind().stepTargetText.setText(KvStore.INSTANCE.getInt("KEY_DAY_TARGET_STEP",6000)+"步");
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        getMDatabind().setViewModel(mViewModel);
        getMDatabind().setFragment(this);
        StatusBarHelper.setupStatusBar(mActivity);
        // Sizing the placeholder view to the status bar height pushes the page content below the
        // system status bar.
        ViewHeightHelper.INSTANCE.setViewHeight(getMDatabind().statusBarView, StatusBarHelper.getStatusBarHeight(mActivity));
        StatusBarHelper.setupStatusBar(mActivity);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_tool_setting;
    }


    public void onEmptyAction() {
    }

    public void toggleMessageNotification() {
        // The stored value is set from the inverted selection and the view is updated to match,
        // keeping the two in step.
        if (!getMDatabind().messageNotificationView.isSelected()){
            KvStore.INSTANCE.putBoolean("消息通知", true);
            getMDatabind().messageNotificationView.setSelected(true);
        }else {
            KvStore.INSTANCE.putBoolean("消息通知", false);
            getMDatabind().messageNotificationView.setSelected(false);
        }
    }

    public void toggleStepNotificationBar() {
        if (getMDatabind().stepNotificationSwitch.isChecked()){
            KvStore.INSTANCE.putBoolean("显示通知栏步数", true);
        }else {
            KvStore.INSTANCE.putBoolean("显示通知栏步数", false);
        }
        // The current switch state is also set on the shared step-bar value, so other code reading
        // that state sees the change without rereading KvStore.
        AppKT.sharedState.getShowStepBar().setValue(getMDatabind().stepNotificationSwitch.isChecked());
    }

    public void clearCache() {
        try {
            CacheUtils.clearAllCache(mActivity);
            ToastUtils.showShort("清除成功");
            // The size is recomputed after clearing. If clearing throws, the toast and this
            // refresh are both skipped.
            getMDatabind().cacheSizeText.setText(CacheUtils.getTotalCacheSize(mActivity)+"MB");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void closePage() {
        mActivity.finish();
    }

    public void showLogOutDialog() {
        new XPopup.Builder(mActivity)
                .asConfirm(
                        "确定注销账号吗？",
                        "注销后，将删除清空您账号内所有\n相关数据，无法再次恢复，请您谨慎操作",
                        "",
                        "",
                        ()->logOut(),
                        null,
                        false, R.layout.dialog_log_out_tips1).show();
    }

    private void logOut() {
        // Replaces the current content with LogOutFragment, using mActivity as the host.
        BaseReplaceFragmentActivity.INSTANCE.replaceFragment(new LogOutFragment(),mActivity);
    }

    public void onStepTargetClicked() {
        showStepTargetDialog();
    }

    private void showStepTargetDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView customDialog = new MovingTargetDialog(mActivity,new ConfirmCallback() {
            @Override
            public void onConfirm() {
                // The label is read back from KvStore, not from the dialog, so it shows whatever
                // is stored under KEY_DAY_TARGET_STEP, or 6000 if nothing is.
                getMDatabind().stepTargetText.setText(""+KvStore.INSTANCE.getInt("KEY_DAY_TARGET_STEP",6000)+"步");
            }

            @Override
            public void onCancel() {
            }

        });
        builder.asCustom(customDialog);
        customDialog.show();
    }

    public void exitLogin(){
        // Clears the activities tracked by ActivityLauncherHelper; nothing else is stored or
        // changed here.
        ActivityLauncherHelper.getInstance().clearAll();
    }

    public void toggleStepCounting() {
        // Stores the switch's current checked state under "手机计步", the same key initData reads.
        if (getMDatabind().phoneStepSwitch.isChecked()){
            KvStore.INSTANCE.putBoolean("手机计步", true);
        }else {
            KvStore.INSTANCE.putBoolean("手机计步", false);
        }
    }
}
