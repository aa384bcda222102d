/*
 * Exposes the ViewFlipper, two image views and rules text view of dialog_limited_time_activity. It
 * holds one variable, the dialog's button handler, which the concrete binding wires to clicks. The
 * setter is abstract and the getter returns the stored field. The static inflate and bind methods
 * pass the default binding component and the layout id to the library, which picks the concrete
 * class and fills the view fields.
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

/** Binding of dialog_limited_time_activity: the views the code reads and its variables. */
public abstract class DialogLimitedTimeActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ViewFlipper flipper;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView animImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRules;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView delayedImage;

  /**
   * Null until setListener or setVariable stores a handler; the concrete binding's listeners
   * ignore clicks that arrive while it is null.
   */
  @Nullable
  protected com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ButtonHandler mListener;

  /**
   * Each view field is final and assigned once from the views mapped by id.
   */
  protected DialogLimitedTimeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ViewFlipper flipper, androidx.appcompat.widget.AppCompatImageView animImage, androidx.appcompat.widget.AppCompatTextView tvRules, androidx.appcompat.widget.AppCompatImageView delayedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flipper = flipper;
    this.animImage = animImage;
    this.tvRules = tvRules;
    this.delayedImage = delayedImage;
  }

  public abstract void setListener(@Nullable com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ButtonHandler listener);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ButtonHandler getListener() {
    return mListener;
  }

  @NonNull
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogLimitedTimeActivityBinding>inflateInternal(inflater, R.layout.dialog_limited_time_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.<DialogLimitedTimeActivityBinding>inflateInternal(inflater, R.layout.dialog_limited_time_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLimitedTimeActivityBinding bind(@NonNull View view) {
    return (DialogLimitedTimeActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_limited_time_activity);
  }
}
