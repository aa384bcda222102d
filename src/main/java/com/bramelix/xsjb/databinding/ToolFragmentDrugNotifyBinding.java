/*
 * Abstract base of the drug reminder screen binding: it keeps the RecyclerView and TitleBar found
 * by id, the fragment and view model variables that the subclass binds, and static factories.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.tool_fragment_drug_notify. When none is given, the default binding component is used.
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

import com.hjq.bar.TitleBar;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolDrugNotifyFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolDrugNotifyViewModel;

/**
 * Binding for R.layout.tool_fragment_drug_notify: the reminder list, the title bar and the
 * keep-days row, whose text is viewModel.reminderInterval and whose click calls
 * fragment.clickChangeKeepDay().
 */
public abstract class ToolFragmentDrugNotifyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The subclass reads this when the row is clicked, not during a bind pass.
   */
  @Bindable
  protected ToolDrugNotifyFragment mFragment;

  /**
   * Source of the reminder interval LiveData that the subclass observes.
   */
  @Bindable
  protected ToolDrugNotifyViewModel mViewModel;

  /**
   * The subclass passes 1 here: one observed slot for that LiveData.
   */
  protected ToolFragmentDrugNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  /**
   * Both setters are implemented by the subclass, which sets its dirty bits and requests a rebind.
   */
  public abstract void setFragment(@Nullable ToolDrugNotifyFragment fragment);

  public abstract void setViewModel(@Nullable ToolDrugNotifyViewModel viewModel);

  @NonNull
  public static ToolFragmentDrugNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentDrugNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root.
    return ViewDataBinding.<ToolFragmentDrugNotifyBinding>inflateInternal(inflater, R.layout.tool_fragment_drug_notify, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentDrugNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentDrugNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached.
    return ViewDataBinding.<ToolFragmentDrugNotifyBinding>inflateInternal(inflater, R.layout.tool_fragment_drug_notify, null, false, component);
  }

  public static ToolFragmentDrugNotifyBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentDrugNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentDrugNotifyBinding)bind(component, view, R.layout.tool_fragment_drug_notify);
  }
}
