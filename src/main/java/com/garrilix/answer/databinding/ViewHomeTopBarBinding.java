/*
 * Base binding for view_home_top_bar, exposing ten views found by id, from ivMusic through
 * stvRule, tvLives and tvWithdrawLimit to the sjjsbContainer layout. Two variables, an ApiResult
 * view model and a ClickProxy, sit in protected fields that the subclass's setters write and the
 * getters here read back; both are null until set. The static inflate and bind methods call the
 * library with DataBindingUtil.getDefaultComponent() and the view_home_top_bar layout id.
 */
package com.garrilix.answer.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/** Binding of view_home_top_bar: the views the code reads and its variables. */
public abstract class ViewHomeTopBarBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMusic;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSwitchBg;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView stvRule;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLives;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNextLiveTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivStartAnim;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRedContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWithdrawLimit;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView toTxIv;

  @NonNull
  public final android.widget.LinearLayout sjjsbContainer;

  /**
   * Holds the last value passed to setViewModel; executeBindings in the subclass writes nothing
   * from it to the views.
   */
  @Nullable
  protected com.garrilix.common.network.ApiResult mViewModel;

  /**
   * Holds the last value passed to setClickProxy and stays null until one is set.
   */
  @Nullable
  protected com.garrilix.common.network.ClickProxy mClickProxy;

  /**
   * The argument order matches binding slots 1 to 10 in the subclass, from ivMusic to
   * sjjsbContainer.
   */
  protected ViewHomeTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivMusic, androidx.appcompat.widget.AppCompatImageView ivSwitchBg, com.hjq.shape.view.ShapeTextView stvRule, androidx.appcompat.widget.AppCompatTextView tvLives, androidx.appcompat.widget.AppCompatTextView tvNextLiveTime, androidx.appcompat.widget.AppCompatImageView ivStartAnim, androidx.appcompat.widget.AppCompatImageView ivRedContainer, androidx.appcompat.widget.AppCompatTextView tvWithdrawLimit, androidx.appcompat.widget.AppCompatImageView toTxIv, android.widget.LinearLayout sjjsbContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMusic = ivMusic;
    this.ivSwitchBg = ivSwitchBg;
    this.stvRule = stvRule;
    this.tvLives = tvLives;
    this.tvNextLiveTime = tvNextLiveTime;
    this.ivStartAnim = ivStartAnim;
    this.ivRedContainer = ivRedContainer;
    this.tvWithdrawLimit = tvWithdrawLimit;
    this.toTxIv = toTxIv;
    this.sjjsbContainer = sjjsbContainer;
  }

  /**
   * The subclass stores the value, sets dirty bit 0x1, notifies listeners and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.garrilix.common.network.ApiResult viewModel);

  @Nullable
  public com.garrilix.common.network.ApiResult getViewModel() {
    return mViewModel;
  }

  /**
   * Follows the same steps as setViewModel but uses dirty bit 0x2.
   */
  public abstract void setClickProxy(@Nullable com.garrilix.common.network.ClickProxy clickProxy);

  @Nullable
  public com.garrilix.common.network.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewHomeTopBarBinding>inflateInternal(inflater, R.layout.view_home_top_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ViewHomeTopBarBinding>inflateInternal(inflater, R.layout.view_home_top_bar, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewHomeTopBarBinding bind(@NonNull View view) {
    // Binds an already inflated view against the view_home_top_bar layout id using the default
    // component.
    return (ViewHomeTopBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_home_top_bar);
  }
}
