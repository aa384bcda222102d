/*
 * Declares the binding for the item_more_task row layout. It exposes the icon image and red-dot
 * views, holds a bindable ToolNewUserBean.AboutList, and offers static factories that either
 * inflate the layout or attach to an already inflated view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_more_task, and the bind overloads cast what
 * ViewDataBinding.bind returns. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the implementing class supplies setAboutList.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.bean.ltjb.ToolNewUserBean;
import com.bramelix.xsjb.R;

public abstract class ItemMoreTaskBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Item read on each rebind; it is written only through setAboutList, which the implementing
   * class defines.
   */
  @Bindable
  protected ToolNewUserBean.AboutList mAboutList;

  @NonNull
  public final ShapeTextView redDot;

  /**
   * The subclass passes the views it has already located, so both fields are final and non-null;
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ItemMoreTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ShapeTextView redDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.redDot = redDot;
  }

  public abstract void setAboutList(@Nullable ToolNewUserBean.AboutList aboutList);

  @NonNull
  public static ItemMoreTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root right away; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ItemMoreTaskBinding>inflateInternal(inflater, R.layout.item_more_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no container layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ItemMoreTaskBinding>inflateInternal(inflater, R.layout.item_more_task, null, false, component);
  }

  public static ItemMoreTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_more_task.
    return (ItemMoreTaskBinding)bind(component, view, R.layout.item_more_task);
  }
}
