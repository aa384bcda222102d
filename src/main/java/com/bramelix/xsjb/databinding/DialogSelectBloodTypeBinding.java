/*
 * Declares the views and factory methods for the blood-type dialog layout: a RecyclerView list,
 * two buttons and a bindable SelectBloodTypeDialog.ClickProxy. Every inflate and bind overload
 * ends in a ViewDataBinding call with R.layout.dialog_select_blood_type. The generated subclass
 * implements setListener.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.dialog.SelectBloodTypeDialog;

/**
 * 选择血型dialog
 */
public abstract class DialogSelectBloodTypeBinding extends ViewDataBinding {
    /**
     * The subclass's click callbacks read this field when a button is clicked. Replace it through
     * setListener so the binding is marked dirty.
     */
    @Bindable
    protected SelectBloodTypeDialog.ClickProxy listener;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final ShapeTextView btnFirst;
    @NonNull
    public final ShapeTextView btnSecond;

    /**
     * The subclass passes the list and the buttons in this order after casting them from their
     * mapped slots.
     */
    protected DialogSelectBloodTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvList, ShapeTextView btnFirst, ShapeTextView btnSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
    }

    public static DialogSelectBloodTypeBinding bind(@NonNull View root) {
        // Uses the default binding component registered with DataBindingUtil.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectBloodTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectBloodTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates this layout and returns its binding as this class.
        return ViewDataBinding.<DialogSelectBloodTypeBinding>inflateInternal(inflater, R.layout.dialog_select_blood_type, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogSelectBloodTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        // Inflates with no parent and detached, so no container layout parameters apply.
        return ViewDataBinding.<DialogSelectBloodTypeBinding>inflateInternal(inflater, R.layout.dialog_select_blood_type, null, false, dataBindingComponent);
    }

    @Deprecated
    public static DialogSelectBloodTypeBinding bind(@NonNull View view,
            @Nullable Object dataBindingComponent) {
        // Binds views already inflated from this layout, found by the layout id.
        return ViewDataBinding.<DialogSelectBloodTypeBinding>bind(dataBindingComponent, view, R.layout.dialog_select_blood_type);
    }

    @NonNull
    public static DialogSelectBloodTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by the generated class, which stores the proxy, sets the listener dirty bit and
     * requests a rebind.
     */
    public abstract void setListener(@Nullable SelectBloodTypeDialog.ClickProxy listener);
}
