/*
 * Declares the three view fields of the item_app_flow binding and the static ways to get one:
 * inflating the layout, or binding a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component and forward to the deprecated ones. Those
 * call into ViewDataBinding and cast the result to this type.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/** Binding for item_app_flow: one app of the step page's scrolling strip (logo, text, button). */
public abstract class ItemAppFlowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views arrive
   * already cast from the subclass's slots.
   */
  protected ItemAppFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, TextView tvBtn, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent and attachToRoot is false, so the caller attaches the returned root
    // itself.
    return (ItemAppFlowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_app_flow, null, false, bindingComponent);
  }

  @NonNull
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemAppFlowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_app_flow, root, attachToRoot, bindingComponent);
  }

  public static ItemAppFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppFlowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells data binding which binding class to build for the view.
    return (ItemAppFlowBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_app_flow);
  }
}
