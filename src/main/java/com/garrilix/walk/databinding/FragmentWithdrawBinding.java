/*
 * Holds typed view fields and a bindable click handler for fragment_withdraw. The non-deprecated
 * inflate overloads and the one-argument bind pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts. Those call ViewDataBinding to build the layout's concrete binding and
 * cast it to this type. A subclass implements setClick and stores the handler in the protected
 * click field.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.R;

/**
 * Typed handle for fragment_withdraw: the header and bottom-task containers, the amount list and
 * the withdraw button, whose click goes to the bound click handler.
 */
public abstract class FragmentWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final RecyclerView withdrawRv;

  @NonNull
  public final TextView withdrawBtn;

  @NonNull
  public final FrameLayout bottomContainer;

  @Bindable
  protected WithdrawFragment.ProxyClick click;

  /**
   * Takes the four views from the subclass in slot order and passes the local field count through
   * to ViewDataBinding unchanged.
   */
  protected FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topContainer, RecyclerView withdrawRv, TextView withdrawBtn,
      FrameLayout bottomContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
    this.withdrawRv = withdrawRv;
    this.withdrawBtn = withdrawBtn;
    this.bottomContainer = bottomContainer;
  }

  public abstract void setClick(@Nullable WithdrawFragment.ProxyClick click);

  @Nullable
  public WithdrawFragment.ProxyClick getClick() {
    return click;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not use the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through as a plain Object, and null is accepted.
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, null, false, component);
  }

  public static FragmentWithdrawBinding bind(@NonNull View view) {
    // The view must be the root of fragment_withdraw. The default component is supplied for the
    // caller.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWithdrawBinding)bind(component, view, R.layout.fragment_withdraw);
  }
}
