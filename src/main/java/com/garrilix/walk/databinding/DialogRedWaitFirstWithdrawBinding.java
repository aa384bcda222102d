/*
 * Typed handle for dialog_red_wait_first_withdraw that exposes its nine views as final public
 * fields, which the subclass fills through the protected constructor. Callers get an instance from
 * the static inflate methods, which inflate the layout with the default binding component. They
 * can also call bind, which wraps a view already inflated from that layout. Either way the
 * returned object is the subclass instance, cast to this type.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding for the dialog of the first withdraw waiting to be paid.
 */
public abstract class DialogRedWaitFirstWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ShapeTextView typeBgTv;

  @NonNull
  public final TextView typeIconTv;

  @NonNull
  public final TextView typeNameTv;

  @NonNull
  public final ShapeView arrivalBg;

  @NonNull
  public final TextView arrivalTv;

  @NonNull
  public final TextView delayTv;

  @NonNull
  public final ShapeTextView ensureTv;

  protected DialogRedWaitFirstWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv,
      ImageView avatarIv,
      ShapeTextView typeBgTv,
      TextView typeIconTv,
      TextView typeNameTv,
      ShapeView arrivalBg,
      TextView arrivalTv,
      TextView delayTv,
      ShapeTextView ensureTv) {
    // The views arrive already resolved and this constructor only stores them. The argument order
    // must match the order in which the subclass reads them from its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.avatarIv = avatarIv;
    this.typeBgTv = typeBgTv;
    this.typeIconTv = typeIconTv;
    this.typeNameTv = typeNameTv;
    this.arrivalBg = arrivalBg;
    this.arrivalTv = arrivalTv;
    this.delayTv = delayTv;
    this.ensureTv = ensureTv;
  }

  @NonNull
  public static DialogRedWaitFirstWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root. When root is null, nothing
    // is attached.
    return ViewDataBinding.<DialogRedWaitFirstWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_wait_first_withdraw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedWaitFirstWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return ViewDataBinding.<DialogRedWaitFirstWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_wait_first_withdraw, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRedWaitFirstWithdrawBinding bind(@NonNull View view) {
    return (DialogRedWaitFirstWithdrawBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_wait_first_withdraw);
  }
}
