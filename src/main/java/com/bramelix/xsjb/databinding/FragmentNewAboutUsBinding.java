/*
 * Abstract binding for the about-us layout, keeping the status-bar frame and title bar as public
 * fields. Each static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal
 * with R.layout.fragment_new_about_us and casts the result. Overloads without a component argument
 * pass DataBindingUtil's default component. It declares no bindable variables.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.bramelix.xsjb.R;

public abstract class FragmentNewAboutUsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flStatusBar;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Views are handed in by the subclass from its bindings array. The local field count goes to
     * ViewDataBinding unchanged.
     */
    protected FragmentNewAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flStatusBar, AppCompatImageView ivLogo, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flStatusBar = flStatusBar;
        this.titleBar = titleBar;
    }

    public static FragmentNewAboutUsBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_new_about_us, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNewAboutUsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_new_about_us);
    }

    @NonNull
    public static FragmentNewAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater's rule: when true, the inflated layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static FragmentNewAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentNewAboutUsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_about_us, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentNewAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element's layout parameters are not resolved against
        // one.
        return (FragmentNewAboutUsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_about_us, null, false, component);
    }
}
