/*
 * Declares the binding for the item_select_repeat_days layout, whose only bindable value is a
 * ToolSelectRepeatBean. It exposes no view fields, so callers reach the view through getRoot().
 * The static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_select_repeat_days. They use
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

import com.garrilix.common.bean.ltjb.ToolSelectRepeatBean;
import com.bramelix.xsjb.R;

public abstract class ItemSelectRepeatDaysBinding extends ViewDataBinding {

  /**
   * Set through setBean and read by the implementing class on each rebind.
   */
  @Bindable
  protected ToolSelectRepeatBean mBean;

  protected ItemSelectRepeatDaysBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    // _localFieldCount comes from the subclass, which passes 0 because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable ToolSelectRepeatBean bean);

  @NonNull
  public static ItemSelectRepeatDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectRepeatDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row is added to root immediately; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ItemSelectRepeatDaysBinding>inflateInternal(inflater, R.layout.item_select_repeat_days, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectRepeatDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectRepeatDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller places the root.
    return ViewDataBinding.<ItemSelectRepeatDaysBinding>inflateInternal(inflater, R.layout.item_select_repeat_days, null, false, component);
  }

  public static ItemSelectRepeatDaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectRepeatDaysBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_select_repeat_days.
    return (ItemSelectRepeatDaysBinding)bind(component, view, R.layout.item_select_repeat_days);
  }
}
