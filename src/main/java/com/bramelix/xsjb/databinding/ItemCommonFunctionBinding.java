/*
 * Declares the icon and title views of item_common_function and the header variable they are bound
 * from, plus factories that inflate or wrap the layout. setHeader is left to the concrete
 * subclass. getHeader returns whatever was last stored in mHeader, which is null until a header is
 * set. Each factory passes R.layout.item_common_function to inflateInternal or bind, with the
 * default component when none is given.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.bean.ltjb.ToolNewUserBean;
import com.bramelix.xsjb.R;

/**
 * Binding of item_common_function: one entry of the "me" page's common-function grid, its icon
 * and name bound from the header variable.
 */
public abstract class ItemCommonFunctionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Null until setHeader runs. The subclass writes it, and this class only reads it back.
   */
  @Bindable
  protected ToolNewUserBean.HeaderList mHeader;

  /**
   * The subclass passes icon and then titleText, in this order, from its mapped slots.
   */
  protected ItemCommonFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
  }

  public abstract void setHeader(@Nullable ToolNewUserBean.HeaderList header);

  @Nullable
  public ToolNewUserBean.HeaderList getHeader() {
    return mHeader;
  }

  @NonNull
  public static ItemCommonFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this matches passing
    // DataBindingUtil.getDefaultComponent() explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonFunctionBinding>inflateInternal(inflater, R.layout.item_common_function, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given: the root is detached and has no parent layout params, so the caller must
    // add it to a container.
    return ViewDataBinding.<ItemCommonFunctionBinding>inflateInternal(inflater, R.layout.item_common_function, null, false, component);
  }

  public static ItemCommonFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_common_function.
    return (ItemCommonFunctionBinding)bind(component, view, R.layout.item_common_function);
  }
}
