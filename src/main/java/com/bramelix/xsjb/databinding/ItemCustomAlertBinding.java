/*
 * Abstract base of the custom alert item binding: it keeps the two text views found by id, the
 * entity variable the subclass binds, and static factories. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.item_custom_alert. When no component is
 * passed, DataBindingUtil's default component is used.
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

import com.garrilix.mvvm.room.entity.CustomAlertEntity;
import com.bramelix.xsjb.R;

/**
 * Binding for R.layout.item_custom_alert: one custom alert's title, time and repeat days from
 * entity, with the time-left text and the switch that the adapter sets.
 */
public abstract class ItemCustomAlertBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvRentTime;

  @NonNull
  public final AppCompatTextView tvSwitchCustomAlert;

  /**
   * Written by the subclass's setEntity; there is no getter here.
   */
  @Bindable
  protected CustomAlertEntity mEntity;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
   */
  protected ItemCustomAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvRentTime, AppCompatTextView tvSwitchCustomAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRentTime = tvRentTime;
    this.tvSwitchCustomAlert = tvSwitchCustomAlert;
  }

  public abstract void setEntity(@Nullable CustomAlertEntity entity);

  @NonNull
  public static ItemCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<ItemCustomAlertBinding>inflateInternal(inflater, R.layout.item_custom_alert, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated without being attached.
    return ViewDataBinding.<ItemCustomAlertBinding>inflateInternal(inflater, R.layout.item_custom_alert, null, false, component);
  }

  public static ItemCustomAlertBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCustomAlertBinding)bind(component, view, R.layout.item_custom_alert);
  }
}
