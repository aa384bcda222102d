/*
 * Gives typed access to the six views of the fragment_edit_nickname layout and holds the
 * ToolEditNicknameViewModel that its expressions read. The static inflate and bind methods pass
 * fragment_edit_nickname to ViewDataBinding, which returns the concrete subclass. That subclass
 * fills the final fields through the protected constructor and implements setViewModel. Callers
 * inflate or bind first and then set the view model, which the subclass applies on its next
 * rebind.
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
import com.bramelix.xsjb.tool.viewmodel.ToolEditNicknameViewModel;

/**
 * Abstract, so instances come only from the inflate and bind methods; each view field is final and
 * assigned once in the constructor.
 */
public abstract class FragmentEditNicknameBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etNickname;
    @NonNull
    public final FrameLayout flStatusBar;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAction;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDynamicNumTip;
    @NonNull
    public final View vLine;
    /**
     * Stored by the subclass's setViewModel; the annotation on that method allows null.
     */
    @Bindable
    protected ToolEditNicknameViewModel mViewModel;

    /**
     * Each view passed in is kept as a field; _localFieldCount goes to ViewDataBinding to size its
     * table of observed fields.
     */
    protected FragmentEditNicknameBinding(Object _bindingComponent, View _root,
            int _localFieldCount, androidx.appcompat.widget.AppCompatEditText etNickname,
            FrameLayout flStatusBar, TitleBar titleBar,
            androidx.appcompat.widget.AppCompatTextView tvAction,
            androidx.appcompat.widget.AppCompatTextView tvDynamicNumTip, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNickname = etNickname;
        this.flStatusBar = flStatusBar;
        this.titleBar = titleBar;
        this.tvAction = tvAction;
        this.tvDynamicNumTip = tvDynamicNumTip;
        this.vLine = vLine;
    }

    /**
     * The subclass stores the model and schedules a rebind, so views update on the next pass
     * rather than inside this call.
     */
    public abstract void setViewModel(@Nullable ToolEditNicknameViewModel viewModel);

    @NonNull
    public static FragmentEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; with a non-null root and attachToRoot false the root
        // supplies only layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding inflates the layout and returns the binding registered for its id.
        return ViewDataBinding.<FragmentEditNicknameBinding>inflateInternal(inflater, R.layout.fragment_edit_nickname, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false return a detached root with no parent layout params.
        return ViewDataBinding.<FragmentEditNicknameBinding>inflateInternal(inflater, R.layout.fragment_edit_nickname, null, false, component);
    }

    public static FragmentEditNicknameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEditNicknameBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of a fragment_edit_nickname tree; the cast relies on the
        // binding registered for that layout id.
        return (FragmentEditNicknameBinding)bind(component, view, R.layout.fragment_edit_nickname);
    }
}
