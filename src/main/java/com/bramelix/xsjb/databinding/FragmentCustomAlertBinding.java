/*
 * Exposes the views of the fragment_custom_alert layout as typed fields and holds the
 * ToolCustomAlertViewModel that the layout's expressions read. Inflation and binding go through
 * static entry points that fix the layout id to fragment_custom_alert and leave view lookup to
 * ViewDataBinding. The concrete subclass passes the found views to the constructor and implements
 * setViewModel. Callers inflate or bind first and then set the view model, after which the views
 * fill in on the next rebind.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.viewmodel.ToolCustomAlertViewModel;

/**
 * Abstract, so instances come only from the inflate and bind methods; the public view fields are
 * final and fixed at construction.
 */
public abstract class FragmentCustomAlertBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPrimary;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etDuration;
    @NonNull
    public final FrameLayout flStatusBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBtnDelete;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvName;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAlertTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRepeat;
    /**
     * Read by the subclass on every rebind and by its inverse text listener; it may be null, and
     * then every value read through it stays null.
     */
    @Bindable
    protected ToolCustomAlertViewModel mViewModel;

    protected FragmentCustomAlertBinding(Object _bindingComponent, View _root,
            int _localFieldCount, androidx.appcompat.widget.AppCompatEditText etPrimary,
            androidx.appcompat.widget.AppCompatEditText etInput,
            androidx.appcompat.widget.AppCompatEditText etDuration,
            FrameLayout flStatusBar,
            androidx.appcompat.widget.AppCompatImageView ivBtnDelete,
            com.hjq.shape.view.ShapeTextView tvName, TitleBar titleBar,
            androidx.appcompat.widget.AppCompatTextView tvAlertTime,
            androidx.appcompat.widget.AppCompatTextView tvRepeat,
            androidx.appcompat.widget.AppCompatTextView tvWeek, View vLineOne, View vLineTwo,
            View vLineThree) {
        // _localFieldCount tells ViewDataBinding how many observable slots to keep for LiveData
        // registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.etPrimary = etPrimary;
        this.etInput = etInput;
        this.etDuration = etDuration;
        this.flStatusBar = flStatusBar;
        this.ivBtnDelete = ivBtnDelete;
        this.tvName = tvName;
        this.titleBar = titleBar;
        this.tvAlertTime = tvAlertTime;
        this.tvRepeat = tvWeek;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind. The views therefore
     * change on the next scheduled pass, not during this call.
     */
    public abstract void setViewModel(@Nullable ToolCustomAlertViewModel viewModel);

    @NonNull
    public static FragmentCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component; with a non-null root and attachToRoot false the
        // root only provides layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding inflates the layout and returns the binding registered for its id.
        return ViewDataBinding.<FragmentCustomAlertBinding>inflateInternal(inflater, R.layout.fragment_custom_alert, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the returned root is detached and has no parent layout
        // params.
        return ViewDataBinding.<FragmentCustomAlertBinding>inflateInternal(inflater, R.layout.fragment_custom_alert, null, false, component);
    }

    public static FragmentCustomAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCustomAlertBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from a fragment_custom_alert tree; the cast relies on the binding
        // registered for that layout id.
        return (FragmentCustomAlertBinding)bind(component, view, R.layout.fragment_custom_alert);
    }
}
