/*
 * Declares typed view handles and one bindable click listener for dialog_bai_money_over, plus
 * static entry points that inflate or bind that layout through the default data binding component.
 * The concrete subclass fills the view fields from the mapped view array and implements
 * setSkipListener, which stores the listener in mSkipListener and schedules a rebind.
 * getSkipListener only reads that field back.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxjb.ui.dialog.BaiMoneyOverDialog;
import com.garrilix.walk.R;

/**
 * Binding for the dialog shown when the hundred-yuan activity is over.
 */
public abstract class DialogBaiMoneyOverBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Written by the subclass setter and read when bindings execute, so a change reaches the views
   * after the next rebind, not at assignment.
   */
  @Bindable
  protected BaiMoneyOverDialog.SkipListener mSkipListener;

  protected DialogBaiMoneyOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      TextView tvCountDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.tvCountDown = tvCountDown;
  }

  public abstract void setSkipListener(@Nullable BaiMoneyOverDialog.SkipListener skipListener);

  @Nullable
  public BaiMoneyOverDialog.SkipListener getSkipListener() {
    return mSkipListener;
  }

  @NonNull
  public static DialogBaiMoneyOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogBaiMoneyOverBinding>inflateInternal(inflater, R.layout.dialog_bai_money_over, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBaiMoneyOverBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogBaiMoneyOverBinding>inflateInternal(inflater, R.layout.dialog_bai_money_over, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBaiMoneyOverBinding bind(@NonNull View view) {
    // Meant for a view already inflated from dialog_bai_money_over; that layout id selects the
    // generated subclass, which is what lets the cast to this type hold.
    return (DialogBaiMoneyOverBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_bai_money_over);
  }
}
