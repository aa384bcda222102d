/*
 * Base of the nine-grid lottery cell binding: it holds the bound LotteryData and offers the
 * factory methods. It declares no view fields, so the cell's views are reached only through the
 * concrete binding. The inflate and bind overloads without a component pass the library's default
 * component to the deprecated overloads, which call the library with item_nine_lottery_grid.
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
 * Binding for the item_nine_lottery_grid layout. item is one cell of the nine-grid lottery.
 */
public abstract class ItemNineLotteryGridBinding extends ViewDataBinding {
  @Bindable
  protected com.garrilix.common.bean.LotteryData mItem;

  protected ItemNineLotteryGridBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete binding, which stores the data, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setItem(@Nullable com.garrilix.common.bean.LotteryData item);

  @Nullable
  public com.garrilix.common.bean.LotteryData getItem() {
    return mItem;
  }

  /**
   * attachToRoot true adds the cell to root. With false, root only supplies layout params, which
   * is the case for rows an adapter adds itself.
   */
  @NonNull
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNineLotteryGridBinding>inflateInternal(inflater, R.layout.item_nine_lottery_grid, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the layout's root are not applied.
   */
  @NonNull
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNineLotteryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNineLotteryGridBinding>inflateInternal(inflater, R.layout.item_nine_lottery_grid, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_nine_lottery_grid.
   */
  public static ItemNineLotteryGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNineLotteryGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNineLotteryGridBinding)bind(component, view, R.layout.item_nine_lottery_grid);
  }
}
