/*
 * Holds typed references to the views of R.layout.item_withdraw_task_new and the task object that
 * a subclass binds. The static inflate and bind methods delegate to ViewDataBinding and cast the
 * result to this type; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeView;
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.R;

public abstract class ItemWithdrawTaskNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected WithdrawFragment.ProxyClick task;

  /**
   * taskTitleTv and shapeBg are accepted but not stored, so no field exposes those views.
   */
  protected ItemWithdrawTaskNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionView, TextView contentText, TextView taskTitleTv, ImageView leftIcon,
      ProgressBar progressBar, ConstraintLayout rootLayout, ShapeView shapeBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.contentText = contentText;
    this.leftIcon = leftIcon;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the value in task and request a rebind.
   */
  public abstract void setTaskData(@Nullable WithdrawFragment.ProxyClick taskData);

  @NonNull
  public static ItemWithdrawTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawTaskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates the layout detached; the caller adds the root
    // view itself.
    return (ItemWithdrawTaskNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_withdraw_task_new, null, false, bindingComponent);
  }

  @NonNull
  public static ItemWithdrawTaskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawTaskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated root is added to the given parent.
    return (ItemWithdrawTaskNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_withdraw_task_new, root, attachToRoot, bindingComponent);
  }

  public static ItemWithdrawTaskNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawTaskNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ItemWithdrawTaskNewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_withdraw_task_new);
  }
}
