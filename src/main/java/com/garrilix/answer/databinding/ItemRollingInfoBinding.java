/*
 * Base of the rolling info row binding. It exposes the text view tvInfo and the bound String item.
 * The factories inflate or bind item_rolling_info with the default component. The setter is left
 * to the concrete binding.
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

/** Binding of item_rolling_info: the views the code reads and its variables. */
public abstract class ItemRollingInfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvInfo;

  /**
   * Null until a String is set; getItem returns the stored reference.
   */
  @Nullable
  protected java.lang.String mItem;

  protected ItemRollingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
  }

  public abstract void setItem(@Nullable java.lang.String item);

  @Nullable
  public java.lang.String getItem() {
    return mItem;
  }

  /**
   * attachToRoot true adds the row to root; with false, root only supplies layout params.
   */
  @NonNull
  public static ItemRollingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRollingInfoBinding>inflateInternal(inflater, R.layout.item_rolling_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the row's root are not applied.
   */
  @NonNull
  public static ItemRollingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRollingInfoBinding>inflateInternal(inflater, R.layout.item_rolling_info, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_rolling_info.
   */
  public static ItemRollingInfoBinding bind(@NonNull View view) {
    return (ItemRollingInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rolling_info);
  }
}
