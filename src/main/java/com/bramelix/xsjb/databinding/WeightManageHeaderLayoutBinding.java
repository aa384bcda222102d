/*
 * Declares the binding type for the weight-management header. It keeps public references to the
 * header's text views, its circular progress view and its root layout, plus the bindable click
 * proxy that the enclosing screen's binding passes down through setActions. The constructor
 * receives more views than it stores; only the ones it assigns become fields. The static inflate
 * and bind overloads target weight_manage_header_layout and default to DataBindingUtil's default
 * component.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolWeightManageFragment;
import com.bramelix.xsjb.tool.widget.CircleProgressView;

public abstract class WeightManageHeaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView curWeightText;
    @NonNull
    public final CircleProgressView progressView;
    @NonNull
    public final TextView curWeightCopy;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final TextView diffText;
    @NonNull
    public final TextView targetWeightText;
    @NonNull
    public final TextView senaryText;
    @NonNull
    public final TextView primaryWeightText;
    @NonNull
    public final TextView octonaryText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView lastText;
    /**
     * Filled by the concrete class's setActions; ToolFragmentWeightManageBindingImpl calls it when
     * its actions flag or full-invalidate flag is dirty.
     */
    @Bindable
    protected ToolWeightManageFragment.ClickProxy mActions;
    /**
     * The order of the parameters is fixed by the concrete binding's super call, which casts each
     * view from its bindings array by index.
     */
    protected WeightManageHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView headerImage, TextView currentWeightTitle, TextView curWeightText,
        CircleProgressView progressView, TextView targetWeightTitle, TextView curWeightCopy, TextView tertiaryText,
        TextView inputTitle, TextView diffText, TextView inputWeightValue, TextView weightTargetTitle,
        TextView targetWeightText, TextView senaryText, View view, TextView firstText, TextView primaryWeightText,
        TextView octonaryText, View view2, ConstraintLayout rootLayout,
        ImageView variateWeight, TextView lastText) {
        // _localFieldCount sizes the base class's table of observed objects, indexed by the local
        // field ids that the concrete binding uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.curWeightText = curWeightText;
        this.progressView = progressView;
        this.curWeightCopy = curWeightCopy;
        this.tertiaryText = tertiaryText;
        this.diffText = diffText;
        this.targetWeightText = targetWeightText;
        this.senaryText = senaryText;
        this.primaryWeightText = primaryWeightText;
        this.octonaryText = octonaryText;
        this.rootLayout = rootLayout;
        this.lastText = lastText;
    }
    /**
     * Implemented by the concrete binding, which is expected to store the proxy and schedule a
     * rebind for expressions that use it.
     */
    public abstract void setActions(@Nullable ToolWeightManageFragment.ClickProxy actions);
    @NonNull
    public static WeightManageHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes to the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeightManageHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. Following LayoutInflater's rules, attachToRoot only matters when a
        // root is supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WeightManageHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WeightManageHeaderLayoutBinding>inflateInternal(inflater, R.layout.weight_manage_header_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static WeightManageHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WeightManageHeaderLayoutBinding>inflateInternal(inflater, R.layout.weight_manage_header_layout, null, false, component);
    }
    /**
     * The view must be the root of an inflated weight_manage_header_layout; the returned binding
     * is cast to this type.
     */
    public static WeightManageHeaderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WeightManageHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (WeightManageHeaderLayoutBinding)bind(component, view, R.layout.weight_manage_header_layout);
    }
}
