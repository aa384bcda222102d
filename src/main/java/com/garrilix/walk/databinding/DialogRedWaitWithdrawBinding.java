/*
 * Exposes the eight views of dialog_red_wait_withdraw, including the adContainer frame, as final
 * public fields. The protected constructor sets them once from the subclass. The static inflate
 * overloads and bind all use the default binding component and the same layout id, and bind
 * expects a view inflated from that layout.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binding for the dialog of a withdraw that waits for the last coins.
 */
public abstract class DialogRedWaitWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView arrivalTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final ShapeView resultBg;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final ShapeTextView ensureTv;

  @NonNull
  public final FrameLayout adContainer;

  protected DialogRedWaitWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv,
      TextView arrivalTv,
      TextView tipTv,
      TextView payTypeTv,
      ShapeView resultBg,
      TextView resultTv,
      ShapeTextView ensureTv,
      FrameLayout adContainer) {
    // _localFieldCount is the number of observable fields the subclass tracks. The shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.arrivalTv = arrivalTv;
    this.tipTv = tipTv;
    this.payTypeTv = payTypeTv;
    this.resultBg = resultBg;
    this.resultTv = resultTv;
    this.ensureTv = ensureTv;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogRedWaitWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the subclass instance that inflateInternal builds, already linked to the inflated
    // root.
    return ViewDataBinding.<DialogRedWaitWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_wait_withdraw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedWaitWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogRedWaitWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_wait_withdraw, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRedWaitWithdrawBinding bind(@NonNull View view) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
    return (DialogRedWaitWithdrawBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_wait_withdraw);
  }
}
