/*
 * Exposes a plain view, an avatar image and four text views of the dialog_red_result_diff_money
 * layout. Static methods build the binding by inflating that layout or by wrapping a view already
 * inflated from it. Each method goes through DataBindingUtil's default component. The subclass
 * chosen for the layout supplies the six views to the constructor.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding for the rain result dialog that shows the money gap.
 */
public abstract class DialogRedResultDiffMoneyBinding extends ViewDataBinding {
  /**
   * The view with the root_view id, typed only as View. It is not the binding's root, which
   * getRoot returns.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView topMoneyTv;

  @NonNull
  public final TextView leftMoneyTv;

  @NonNull
  public final TextView diffMoneyTv;

  @NonNull
  public final TextView unitTv;

  /**
   * The six views are stored in final fields exactly as given. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected DialogRedResultDiffMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView,
      ImageView avatarIv,
      TextView topMoneyTv,
      TextView leftMoneyTv,
      TextView diffMoneyTv,
      TextView unitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.topMoneyTv = topMoneyTv;
    this.leftMoneyTv = leftMoneyTv;
    this.diffMoneyTv = diffMoneyTv;
    this.unitTv = unitTv;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated tree stays
   * detached.
   */
  @NonNull
  public static DialogRedResultDiffMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogRedResultDiffMoneyBinding>inflateInternal(inflater, R.layout.dialog_red_result_diff_money, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedResultDiffMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogRedResultDiffMoneyBinding>inflateInternal(inflater, R.layout.dialog_red_result_diff_money, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from dialog_red_result_diff_money, because the returned binding is cast to
   * this type.
   */
  public static DialogRedResultDiffMoneyBinding bind(@NonNull View view) {
    return (DialogRedResultDiffMoneyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_result_diff_money);
  }
}
