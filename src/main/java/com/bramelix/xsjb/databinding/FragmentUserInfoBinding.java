/*
 * Gives typed access to the four views of fragment_user_info that have ids, and builds the binding
 * from a layout inflater or from an existing root. Every factory ends in inflateInternal or bind
 * with R.layout.fragment_user_info, using DataBindingUtil's default component when none is passed.
 * The concrete subclass passes the views to the constructor in parameter order and keeps the root
 * LinearLayout for itself.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.bramelix.xsjb.R;

/**
 * View references for the fragment_user_info layout: the status bar spacer, the title bar and the
 * avatar and nickname rows. The layout declares no variables.
 */
public abstract class FragmentUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flStatusBar;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final AppCompatTextView tvHeadImgRow;
    @NonNull
    public final AppCompatTextView tvNicknameRow;

    /**
     * Order matters: the subclass passes slots 1 to 4 by position as flStatusBar, titleBar,
     * tvHeadImgRow and tvNicknameRow. Swapping the two AppCompatTextView parameters would silently
     * swap those fields.
     */
    protected FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flStatusBar, TitleBar titleBar, AppCompatTextView tvHeadImgRow,
            AppCompatTextView tvNicknameRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flStatusBar = flStatusBar;
        this.titleBar = titleBar;
        this.tvHeadImgRow = tvHeadImgRow;
        this.tvNicknameRow = tvNicknameRow;
    }

    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. The returned binding is the
        // same either way.
        return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
    }

    public static FragmentUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be this layout's root, or the cast fails.
        return (FragmentUserInfoBinding) bind(component, view, R.layout.fragment_user_info);
    }
}
