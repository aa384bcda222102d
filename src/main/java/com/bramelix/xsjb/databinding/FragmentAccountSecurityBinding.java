/*
 * Gives typed access to the views of the fragment_account_security layout and creates that access
 * in one of two ways: inflating a new view tree or binding to one already inflated. Every static
 * entry point ends in ViewDataBinding with this layout's resource id, and the concrete subclass
 * fills the final fields through the protected constructor. The overloads without a component fill
 * in DataBindingUtil's default component and delegate to the deprecated overloads.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.bramelix.xsjb.R;

/**
 * Abstract, so instances come only from the inflate and bind methods below; the view fields are
 * final and set once, staying valid for the life of the binding.
 */
public abstract class FragmentAccountSecurityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flStatusBar;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDestroyAccount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvExitApp;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected FragmentAccountSecurityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout flStatusBar, TitleBar titleBar,
            androidx.appcompat.widget.AppCompatTextView tvDestroyAccount,
            androidx.appcompat.widget.AppCompatTextView tvExitApp, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flStatusBar = flStatusBar;
        this.titleBar = titleBar;
        this.tvDestroyAccount = tvDestroyAccount;
        this.tvExitApp = tvExitApp;
    }

    @NonNull
    public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the root only supplies layout params and
        // the new view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAccountSecurityBinding>inflateInternal(inflater, R.layout.fragment_account_security, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned root has no parent and gets no layout
        // params from one.
        return ViewDataBinding.<FragmentAccountSecurityBinding>inflateInternal(inflater, R.layout.fragment_account_security, null, false, component);
    }

    public static FragmentAccountSecurityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAccountSecurityBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an inflated fragment_account_security tree; the cast relies
        // on the binding registered for that layout id.
        return (FragmentAccountSecurityBinding)bind(component, view, R.layout.fragment_account_security);
    }
}
