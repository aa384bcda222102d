/*
 * Declares the views and factory methods for the select-amount dialog layout: a ruler, an amount
 * label, an index-name label, two buttons and a bindable SelectAmountDialog.ClickHandler. Every
 * inflate and bind overload ends in a ViewDataBinding call with R.layout.dialog_select_amount. The
 * generated subclass implements setListener.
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

import com.hjq.shape.view.ShapeTextView;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.dialog.SelectAmountDialog;
import com.bramelix.xsjb.tool.widget.RulerView;

public abstract class DialogSelectAmountBinding extends ViewDataBinding {
    /**
     * The subclass's click callbacks read this field when a button is clicked. Change it through
     * setListener, which marks the binding dirty and requests a rebind.
     */
    @Bindable
    protected SelectAmountDialog.ClickHandler listener;
    @NonNull
    public final RulerView rulerView;
    @NonNull
    public final AppCompatTextView tvAmount;
    @NonNull
    public final ShapeTextView btnFirst;
    @NonNull
    public final ShapeTextView btnSecond;
    @NonNull
    public final AppCompatTextView tvIndexName;

    /**
     * The view parameters arrive in this order from the subclass, which casts each one from its
     * mapped slot.
     */
    protected DialogSelectAmountBinding(Object _bindingComponent, View _root, int _localFieldCount, RulerView rulerView,
            AppCompatTextView tvAmount, ShapeTextView btnFirst, ShapeTextView btnSecond,
            AppCompatTextView tvIndexName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rulerView = rulerView;
        this.tvAmount = tvAmount;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.tvIndexName = tvIndexName;
    }

    public static DialogSelectAmountBinding bind(@NonNull View root) {
        // Falls back to the default binding component registered with DataBindingUtil.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates this layout and returns the binding cast to this class.
        return ViewDataBinding.<DialogSelectAmountBinding>inflateInternal(inflater, R.layout.dialog_select_amount, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogSelectAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        // Inflates with no parent and without attaching, so the root view gets no layout
        // parameters from a container.
        return ViewDataBinding.<DialogSelectAmountBinding>inflateInternal(inflater, R.layout.dialog_select_amount, null, false, dataBindingComponent);
    }

    @Deprecated
    public static DialogSelectAmountBinding bind(@NonNull View view,
            @Nullable Object dataBindingComponent) {
        // Binds views already inflated from this layout and passes the layout id so the matching
        // binding class is chosen.
        return ViewDataBinding.<DialogSelectAmountBinding>bind(dataBindingComponent, view, R.layout.dialog_select_amount);
    }

    @NonNull
    public static DialogSelectAmountBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form of a detached inflation that uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The generated class stores the handler, sets the listener dirty bit and requests a rebind.
     */
    public abstract void setListener(@Nullable SelectAmountDialog.ClickHandler listener);
}
