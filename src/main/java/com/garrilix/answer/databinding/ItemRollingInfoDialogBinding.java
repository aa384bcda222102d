/*
 * Base of the rolling info row used in a dialog. It holds tvInfo and the broadcast string that the
 * concrete binding writes into it. The factories inflate or bind item_rolling_info_dialog with the
 * default component.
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

/** Binding of item_rolling_info_dialog: the views the code reads and its variables. */
public abstract class ItemRollingInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvInfo;

  /**
   * Null until setBroadcast stores a value; getBroadcast returns that reference.
   */
  @Nullable
  protected java.lang.String mBroadcast;

  protected ItemRollingInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
  }

  public abstract void setBroadcast(@Nullable java.lang.String broadcast);

  @Nullable
  public java.lang.String getBroadcast() {
    return mBroadcast;
  }

  /**
   * attachToRoot decides whether the row is added to root or only takes its layout params from
   * root.
   */
  @NonNull
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRollingInfoDialogBinding>inflateInternal(inflater, R.layout.item_rolling_info_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the row's root are not applied.
   */
  @NonNull
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRollingInfoDialogBinding>inflateInternal(inflater, R.layout.item_rolling_info_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_rolling_info_dialog.
   */
  public static ItemRollingInfoDialogBinding bind(@NonNull View view) {
    return (ItemRollingInfoDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rolling_info_dialog);
  }
}
