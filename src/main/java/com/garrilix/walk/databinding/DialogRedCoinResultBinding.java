/*
 * Holds references to four views of the dialog_red_coin_result layout and offers two ways to get
 * such a holder: inflate a fresh copy, or bind a view that is already inflated. Both paths use
 * DataBindingUtil's default component. A subclass supplies the actual views from the view tree.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding for the rain result dialog: the coins caught and the money they make.
 */
public abstract class DialogRedCoinResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView moneyChangeTv;

  @NonNull
  public final TextView autoExchangeTv;

  @NonNull
  public final FrameLayout ttAdContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * are stored as given in final fields.
   */
  protected DialogRedCoinResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moneyTv,
      TextView moneyChangeTv,
      TextView autoExchangeTv,
      FrameLayout ttAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyTv = moneyTv;
    this.moneyChangeTv = moneyChangeTv;
    this.autoExchangeTv = autoExchangeTv;
    this.ttAdContainer = ttAdContainer;
  }

  @NonNull
  public static DialogRedCoinResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogRedCoinResultBinding>inflateInternal(inflater, R.layout.dialog_red_coin_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null parent and attachToRoot false, so the returned
   * root comes back detached.
   */
  @NonNull
  public static DialogRedCoinResultBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogRedCoinResultBinding>inflateInternal(inflater, R.layout.dialog_red_coin_result, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from dialog_red_coin_result. The result is cast to this type.
   */
  public static DialogRedCoinResultBinding bind(@NonNull View view) {
    return (DialogRedCoinResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_coin_result);
  }
}
