/*
 * Gives typed access to the close icon and four text views of the dialog_red_envelop_rain_check
 * layout. Static methods create the binding either by inflating the layout or by wrapping a view
 * already inflated from it. Each method resolves the layout through DataBindingUtil's default
 * component. The subclass chosen for the layout passes in the views.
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
 * Binding for the dialog that checks the pay account before the withdraw.
 */
public abstract class DialogRedEnvelopRainCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView ensureTv;

  /**
   * The five views are kept in final fields as passed. _localFieldCount goes to the base class for
   * observable-field tracking.
   */
  protected DialogRedEnvelopRainCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv,
      TextView typeTv,
      TextView nameTv,
      TextView dateTv,
      TextView ensureTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.typeTv = typeTv;
    this.nameTv = nameTv;
    this.dateTv = dateTv;
    this.ensureTv = ensureTv;
  }

  @NonNull
  public static DialogRedEnvelopRainCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogRedEnvelopRainCheckBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_check, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the three-argument form with a null parent and attachToRoot false, so the root is
   * returned unattached.
   */
  @NonNull
  public static DialogRedEnvelopRainCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogRedEnvelopRainCheckBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_check, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be from dialog_red_envelop_rain_check, because the result is cast to this type.
   */
  public static DialogRedEnvelopRainCheckBinding bind(@NonNull View view) {
    return (DialogRedEnvelopRainCheckBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_envelop_rain_check);
  }
}
