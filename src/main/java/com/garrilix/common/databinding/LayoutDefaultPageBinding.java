/*
 * Declares the status page's two bindable variables and the ways to create it, while the Impl
 * subclass decides from them which of the loading, error and empty views show. The view comes from
 * inflate, either detached or under a parent, or from bind on a view that already exists. The
 * caller then hands over the request result through setUserInfo and the reload handler through
 * setClickProxy, and each change applies on the next rebind.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.network.ClickProxy;

/**
 * Binding for layout_default_page, the page that covers a screen while its request loads, failed or
 * came back empty. userInfo is the request's result; clickProxy gets the reload button's clicks.
 */
public abstract class LayoutDefaultPageBinding extends ViewDataBinding {
  @Bindable
  protected ClickProxy mClickProxy;

  @Bindable
  protected ApiResult mUserInfo;

  /**
   * No view handles are passed because the page's views have no ids, so only the Impl holds them.
   */
  protected LayoutDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  public abstract void setUserInfo(@Nullable ApiResult userInfo);

  @Nullable
  public ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @Nullable
  public ApiResult getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument and three-argument forms delegate to the deprecated overloads with the
    // default binding component. The deprecated forms accept any component object.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, null, false, component);
  }

  /**
   * bind wraps a layout_default_page view that was inflated by other means, such as an include.
   */
  public static LayoutDefaultPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDefaultPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDefaultPageBinding)bind(component, view, R.layout.layout_default_page);
  }
}
