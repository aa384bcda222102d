/*
 * Declares the binding type for the weight-management screen: it holds the views for the empty
 * state, the translucent overlay, the list and the title bar, the included header binding, and the
 * bindable click proxy. All inflate and bind overloads end in inflateInternal or bind against
 * tool_fragment_weight_manage. The shorter overloads fill in DataBindingUtil's default component.
 * The concrete class supplies setViewModel and setActions, and setActions decides how the proxy
 * reaches the header.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolWeightManageFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolWeightManageViewModel;

public abstract class ToolFragmentWeightManageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final FrameLayout flTranslucent;
    @NonNull
    public final WeightManageHeaderLayoutBinding includedHeader;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Held here so the concrete binding can pass it down to includedHeader during executeBindings.
     */
    @Bindable
    protected ToolWeightManageFragment.ClickProxy mActions;
    /**
     * The views arrive in the order the concrete binding casts them from its bindings array, so
     * the parameter order must match that class's super call.
     */
    protected ToolFragmentWeightManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout emptyLayout, FrameLayout flTranslucent, WeightManageHeaderLayoutBinding includedHeader,
        RecyclerView recycler, TitleBar titleBar, ImageView weightTopBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.flTranslucent = flTranslucent;
        this.includedHeader = includedHeader;
        this.recycler = recycler;
        this.titleBar = titleBar;
    }
    public abstract void setViewModel(@Nullable ToolWeightManageViewModel viewModel);
    public abstract void setActions(@Nullable ToolWeightManageFragment.ClickProxy actions);
    @NonNull
    public static ToolFragmentWeightManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes to the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolFragmentWeightManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolFragmentWeightManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToolFragmentWeightManageBinding>inflateInternal(inflater, R.layout.tool_fragment_weight_manage, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ToolFragmentWeightManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ToolFragmentWeightManageBinding>inflateInternal(inflater, R.layout.tool_fragment_weight_manage, null, false, component);
    }
    /**
     * The view must be the root of an inflated tool_fragment_weight_manage layout; the result is
     * cast to this type.
     */
    public static ToolFragmentWeightManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolFragmentWeightManageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ToolFragmentWeightManageBinding)bind(component, view, R.layout.tool_fragment_weight_manage);
    }
}
