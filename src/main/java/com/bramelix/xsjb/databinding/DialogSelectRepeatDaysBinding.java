/*
 * Declares the views and factory methods for the repeat-days dialog layout: a RecyclerView list,
 * two buttons and a bindable SelectRepeatDaysDialog.RepeatDaysClickProxy. Every inflate and bind
 * overload ends in a ViewDataBinding call with R.layout.dialog_select_repeat_days. A subclass must
 * implement setListener.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.dialog.SelectRepeatDaysDialog;

/**
 * 选择重复日期dialog
 */
public abstract class DialogSelectRepeatDaysBinding extends ViewDataBinding {
    /**
     * Click handling is expected to read this field at click time. Set it through setListener so
     * the binding can mark itself dirty.
     */
    @Bindable
    protected SelectRepeatDaysDialog.RepeatDaysClickProxy listener;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final ShapeTextView btnFirst;
    @NonNull
    public final ShapeTextView btnSecond;

    /**
     * The constructor stores the list and both buttons. The caller must pass the views in this
     * parameter order.
     */
    protected DialogSelectRepeatDaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvList, ShapeTextView btnFirst, ShapeTextView btnSecond,
            AppCompatTextView tvIndexName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
    }

    public static DialogSelectRepeatDaysBinding bind(@NonNull View root) {
        // Uses the default binding component registered with DataBindingUtil.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectRepeatDaysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectRepeatDaysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates this layout and returns the binding typed as this class.
        return ViewDataBinding.<DialogSelectRepeatDaysBinding>inflateInternal(inflater, R.layout.dialog_select_repeat_days, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogSelectRepeatDaysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        // Inflates with no parent and detached, so no container layout parameters apply.
        return ViewDataBinding.<DialogSelectRepeatDaysBinding>inflateInternal(inflater, R.layout.dialog_select_repeat_days, null, false, dataBindingComponent);
    }

    @Deprecated
    public static DialogSelectRepeatDaysBinding bind(@NonNull View view,
            @Nullable Object dataBindingComponent) {
        // Calls the inherited static bind with this layout id and casts the result to this class.
        return (DialogSelectRepeatDaysBinding) bind(dataBindingComponent, view, R.layout.dialog_select_repeat_days);
    }

    @NonNull
    public static DialogSelectRepeatDaysBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form of a detached inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A subclass decides how storing a new proxy schedules a rebind.
     */
    public abstract void setListener(@Nullable SelectRepeatDaysDialog.RepeatDaysClickProxy listener);
}
