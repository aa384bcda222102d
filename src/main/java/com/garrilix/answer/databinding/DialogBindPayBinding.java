/*
 * Exposes the six views of the dialog_bind_pay layout as final fields: an icon, title and
 * description text, two text buttons and a frame for an ad. It also offers static factories that
 * either inflate that layout or wrap a view already inflated from it. Each factory ends in a
 * ViewDataBinding library call keyed by the layout id, and the concrete binding's constructor
 * fills these fields. The class holds no variables, so callers work with the views directly.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;


/**
 * Binding for the dialog_bind_pay layout.
 */
public abstract class DialogBindPayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView descText;

  @NonNull
  public final android.widget.TextView bindButton;

  @NonNull
  public final android.widget.TextView skipButton;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * Receives views already found by id. Each field is assigned once here and never changes, so the
   * references stay valid for the binding's whole life.
   */
  protected DialogBindPayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconImage, android.widget.TextView titleText, android.widget.TextView descText, android.widget.TextView bindButton, android.widget.TextView skipButton, android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.descText = descText;
    this.bindButton = bindButton;
    this.skipButton = skipButton;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogBindPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBindPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBindPayBinding>inflateInternal(inflater, R.layout.dialog_bind_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBindPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBindPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back unattached, and the
    // caller must add it to a window or container.
    return ViewDataBinding.<DialogBindPayBinding>inflateInternal(inflater, R.layout.dialog_bind_pay, null, false, component);
  }

  public static DialogBindPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the dialog_bind_pay binding for a view that was
    // inflated from that layout.
    return (DialogBindPayBinding)bind(component, view, R.layout.dialog_bind_pay);
  }
}
