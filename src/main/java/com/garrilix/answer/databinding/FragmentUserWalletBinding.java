/*
 * Declares the typed handle to the fragment_user_wallet view tree: eleven views and one nested
 * binding as public final fields, plus two bindable variables with getters and abstract setters.
 * Callers build the tree through an inflate overload or wrap an existing one through bind. Both go
 * through ViewDataBinding, which picks the concrete subclass that supplies the views and applies
 * the variables. The nested page binding is registered with this one in the constructor, so its
 * rebinds run through the outer binding.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;


/**
 * Binding for the fragment_user_wallet layout. The status holder is the shared default page, fed with the load status; click is the wallet screen (its reload).
 */
public abstract class FragmentUserWalletBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is non-null.
   */
  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvWithdrawDetail;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvBtnWithdraw;

  @NonNull
  public final android.widget.FrameLayout flCardBg;

  @NonNull
  public final android.widget.TextView tvLevelTitle;

  @NonNull
  public final android.widget.TextView tvLevelDesc;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWithdrawTask;

  @NonNull
  public final android.widget.TextView tvNoData;

  /**
   * A binding in its own right for an included layout; its views are reached through its own
   * fields, not from this class.
   */
  @NonNull
  public final com.garrilix.common.databinding.LayoutDefaultPageBinding statusHolder;

  /**
   * Both getters return the last value passed to the matching setter, or null before any call.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment mClick;

  @Bindable
  protected com.garrilix.common.network.ApiResult mLoadStatus;

  /**
   * The parameter order must match the concrete subclass's super call, which passes views
   * positionally.
   */
  protected FragmentUserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flStatusBar, android.widget.ImageView ivBack, android.widget.TextView tvWithdrawDetail, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, android.widget.TextView tvMoney, android.widget.TextView tvBtnWithdraw, android.widget.FrameLayout flCardBg, android.widget.TextView tvLevelTitle, android.widget.TextView tvLevelDesc, androidx.recyclerview.widget.RecyclerView rvWithdrawTask, android.widget.TextView tvNoData, com.garrilix.common.databinding.LayoutDefaultPageBinding statusHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.ivBack = ivBack;
    this.tvWithdrawDetail = tvWithdrawDetail;
    this.refreshLayout = refreshLayout;
    this.tvMoney = tvMoney;
    this.tvBtnWithdraw = tvBtnWithdraw;
    this.flCardBg = flCardBg;
    this.tvLevelTitle = tvLevelTitle;
    this.tvLevelDesc = tvLevelDesc;
    this.rvWithdrawTask = rvWithdrawTask;
    this.tvNoData = tvNoData;
    this.statusHolder = statusHolder;
    // Marks statusHolder as contained in this binding, so its rebind requests are routed through
    // this outer binding instead of being scheduled on their own.
    setContainedBinding(this.statusHolder);
  }

  /**
   * Abstract: the concrete subclass decides how the new value reaches the views; getClick reads
   * the field it stores.
   */
  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment getClick() {
    return mClick;
  }

  /**
   * Abstract like setClick; getLoadStatus returns the stored value.
   */
  public abstract void setLoadStatus(@Nullable com.garrilix.common.network.ApiResult loadStatus);

  @Nullable
  public com.garrilix.common.network.ApiResult getLoadStatus() {
    return mLoadStatus;
  }

  /**
   * Delegates with the process-wide default component from DataBindingUtil.
   */
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * params.
   */
  @Deprecated
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false, as the overload below does.
   */
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_user_wallet.
   */
  public static FragmentUserWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserWalletBinding)bind(component, view, R.layout.fragment_user_wallet);
  }
}
