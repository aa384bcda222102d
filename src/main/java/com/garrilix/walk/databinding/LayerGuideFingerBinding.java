/*
 * Holds typed references to two views of R.layout.layer_guide_finger, cashRedTipsView and
 * rootLayout, and offers static inflate and bind methods that delegate to ViewDataBinding and cast
 * the result to this type. There are no bindable variables, so the binding carries only views.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

public abstract class LayerGuideFingerBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView cashRedTipsView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * bottomPosition and guideFingerView are accepted but dropped, and cashRedTipsTv is stored under
   * the name cashRedTipsView.
   */
  protected LayerGuideFingerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomPosition, ShapeTextView cashRedTipsTv, ConstraintLayout rootLayout,
      LottieAnimationView guideFingerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashRedTipsView = cashRedTipsTv;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static LayerGuideFingerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, as do the other overloads without a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayerGuideFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the root comes back detached.
    return (LayerGuideFingerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layer_guide_finger, null, false, bindingComponent);
  }

  @NonNull
  public static LayerGuideFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayerGuideFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a parent and attachToRoot true the inflated root is added to it.
    return (LayerGuideFingerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layer_guide_finger, root, attachToRoot, bindingComponent);
  }

  public static LayerGuideFingerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayerGuideFingerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an existing view from this layout rather than inflating a new one, then casts to this
    // type.
    return (LayerGuideFingerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layer_guide_finger);
  }
}
