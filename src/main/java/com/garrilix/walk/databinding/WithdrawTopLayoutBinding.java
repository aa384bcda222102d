/*
 * Typed handle for the withdraw top layout: six public views, one bindable click-handler object,
 * and static inflate and bind entry points tied to withdraw_top_layout. The overloads without a
 * component fill in the library's default component and delegate to the deprecated overloads,
 * which call inflateInternal or bind. The concrete subclass implements setState and routes clicks
 * on the views to the handler.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.R;

public abstract class WithdrawTopLayoutBinding extends ViewDataBinding {
  /**
   * All six view fields are final and are set once in the constructor from slots of the mapped
   * bindings array.
   */
  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final TextView hintTv;

  /**
   * Holds the click handler; the subclass stores it in setState under BR.proxyClick and reads it
   * on each click.
   */
  @Bindable
  protected WithdrawFragment.ProxyClick state;

  /**
   * Parameter order must match the subclass's super call, which passes slots 1, 5, 7, 3, 2 and 8
   * in this order.
   */
  protected WithdrawTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipTv, TextView titleTv, TextView subtitleTv, ImageView backIcon,
      ShapeTextView actionButton, TextView hintTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipTv = tipTv;
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.backIcon = backIcon;
    this.actionButton = actionButton;
    this.hintTv = hintTv;
  }

  public abstract void setState(@Nullable WithdrawFragment.ProxyClick proxyClick);

  @NonNull
  public static WithdrawTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawTopLayoutBinding>inflateInternal(inflater, R.layout.withdraw_top_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WithdrawTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WithdrawTopLayoutBinding>inflateInternal(inflater, R.layout.withdraw_top_layout, null, false, component);
  }

  public static WithdrawTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a tree inflated from withdraw_top_layout, because the library picks
    // the binding class by that layout id.
    return (WithdrawTopLayoutBinding)bind(component, view, R.layout.withdraw_top_layout);
  }
}
