/*
 * Typed handle for the withdraw bottom layout. It exposes the included task-item binding and the
 * animation view, carries one bindable click-handler object, and offers static inflate and bind
 * entry points. Every entry point ends in the library's inflateInternal or bind with the
 * withdraw_bottom_layout resource, and the default component is filled in when none is given. The
 * concrete subclass supplies setState and the rebind logic.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.R;

public abstract class WithdrawBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ItemWithdrawTaskNewBinding taskItem;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Assigned by setState and read during rebinding, which passes it on to taskItem.
   */
  @Bindable
  protected WithdrawFragment.ProxyClick proxyClick;

  protected WithdrawBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemWithdrawTaskNewBinding taskItem, LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskItem = taskItem;
    this.animationView = animationView;
  }

  public abstract void setState(@Nullable WithdrawFragment.ProxyClick proxyClick);

  @NonNull
  public static WithdrawBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawBottomLayoutBinding>inflateInternal(inflater, R.layout.withdraw_bottom_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WithdrawBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree.
    return ViewDataBinding.<WithdrawBottomLayoutBinding>inflateInternal(inflater, R.layout.withdraw_bottom_layout, null, false, component);
  }

  public static WithdrawBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawBottomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's tree was inflated from withdraw_bottom_layout, because
    // the library chooses the binding class by that layout id.
    return (WithdrawBottomLayoutBinding)bind(component, view, R.layout.withdraw_bottom_layout);
  }
}
