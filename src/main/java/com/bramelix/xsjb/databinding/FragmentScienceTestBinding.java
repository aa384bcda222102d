/*
 * Abstract binding for the science-test layout, keeping the status-bar frame, three image views
 * and the title bar as public fields. Each static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.fragment_science_test and casts the
 * result. Overloads without a component argument pass DataBindingUtil's default component. It
 * declares no bindable variables, so a subclass has only views to map.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.bramelix.xsjb.R;

public abstract class FragmentScienceTestBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flStatusBar;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final AppCompatImageView thirdImage;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Views are handed in by the subclass from its bindings array, and the argument order must
     * match that array. The local field count goes to ViewDataBinding unchanged.
     */
    protected FragmentScienceTestBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flStatusBar, Guideline guideLine1, Guideline guideLine2, Guideline guideLine3, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flStatusBar = flStatusBar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.titleBar = titleBar;
    }

    public static FragmentScienceTestBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_science_test, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScienceTestBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentScienceTestBinding) ViewDataBinding.bind(component, view, R.layout.fragment_science_test);
    }

    @NonNull
    public static FragmentScienceTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScienceTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static FragmentScienceTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentScienceTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_science_test, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentScienceTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root view is not attached anywhere.
        return (FragmentScienceTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_science_test, null, false, component);
    }
}
