/*
 * Holds the six views of one newcomer sign-in cell for code that fills them by hand, and binds a
 * view already inflated from item_newer_sign_in. There are no inflate helpers, so the view is
 * created elsewhere and passed to bind.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

/** Binding for item_newer_sign_in: one day's cell of the newcomer sign-in grid. */
public abstract class ItemNewerSignInBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout clMoney;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to every view it references.
   */
  @NonNull
  public final Group gpSignIned;

  @NonNull
  public final ShapeTextView stvWithdrawAble;

  @NonNull
  public final TextView tvDayStatus;

  @NonNull
  public final TextView tvMoney;

  protected ItemNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ConstraintLayout clMoney, Group gpSignIned, ShapeTextView stvWithdrawAble,
      TextView tvDayStatus, TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.clMoney = clMoney;
    this.gpSignIned = gpSignIned;
    this.stvWithdrawAble = stvWithdrawAble;
    this.tvDayStatus = tvDayStatus;
    this.tvMoney = tvMoney;
  }

  public static ItemNewerSignInBinding bind(@NonNull View view) {
    // Uses the default component. The layout id selects the binding class that gets built.
    return (ItemNewerSignInBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_newer_sign_in);
  }
}
