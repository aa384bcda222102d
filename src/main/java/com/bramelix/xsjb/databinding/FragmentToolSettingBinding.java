/*
 * Declares the view references and the two bindable variables of the fragment_tool_setting layout,
 * plus the static entry points that build one. Each inflate overload ends in inflateInternal with
 * that layout id, and passes the default component when the caller gives none. bind wraps a root
 * that is already inflated. The concrete subclass fills the six view fields through the
 * constructor and implements both setters, which mark the binding dirty and schedule a rebind.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolSettingFragment;
import com.bramelix.xsjb.tool.viewmodel.UserMeSettingModel;

/**
 * Binding base for the settings layout: the views the fragment reads, and the fragment that the
 * rows' clicks go to.
 */
public abstract class FragmentToolSettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView cacheSizeText;
    @NonNull
    public final ImageView messageNotificationView;
    @NonNull
    public final SwitchCompat phoneStepSwitch;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final SwitchCompat stepNotificationSwitch;
    @NonNull
    public final TextView stepTargetText;

    /**
     * Written only through setFragment. The subclass reads it when a row is clicked, so a click
     * made before it is set, or after it is set to null, does nothing.
     */
    @Bindable
    protected ToolSettingFragment mFragment;

    @Bindable
    protected UserMeSettingModel mViewModel;

    /**
     * Views arrive by position, so this parameter order must match the casts in the subclass
     * constructor. _localFieldCount is the number of observed fields, and the subclass passes 0.
     */
    protected FragmentToolSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cacheSizeText, ImageView messageNotificationView, SwitchCompat phoneStepSwitch,
            View statusBarView, SwitchCompat stepNotificationSwitch, TextView stepTargetText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cacheSizeText = cacheSizeText;
        this.messageNotificationView = messageNotificationView;
        this.phoneStepSwitch = phoneStepSwitch;
        this.statusBarView = statusBarView;
        this.stepNotificationSwitch = stepNotificationSwitch;
        this.stepTargetText = stepTargetText;
    }

    /**
     * The implementation stores the value, sets dirty bit 0x1 and schedules a rebind. Listeners
     * attached at the first full pass then reach the new fragment without being set again.
     */
    public abstract void setFragment(@Nullable ToolSettingFragment fragment);

    public abstract void setViewModel(@Nullable UserMeSettingModel viewModel);

    @NonNull
    public static FragmentToolSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false lets the inflater use the parent's layout params
        // while leaving the view detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentToolSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentToolSettingBinding>inflateInternal(inflater, R.layout.fragment_tool_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentToolSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentToolSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root takes no layout params from a container and stays
        // detached.
        return ViewDataBinding.<FragmentToolSettingBinding>inflateInternal(inflater, R.layout.fragment_tool_setting, null, false, component);
    }

    public static FragmentToolSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentToolSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_tool_setting, or the cast to this type fails.
        return (FragmentToolSettingBinding) bind(component, view, R.layout.fragment_tool_setting);
    }
}
