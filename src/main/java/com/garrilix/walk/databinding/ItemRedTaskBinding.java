/*
 * Declares the eight views of one red task row plus a bindable task handler, and the static ways
 * to inflate item_red_task or bind a view already inflated from it. The overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated variants. Those
 * call ViewDataBinding directly.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeView;
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.R;

/**
 * Base for the item_red_task binding: the row's views and the bindable task; the Impl supplies
 * setTaskData and the click on actionView.
 */
public abstract class ItemRedTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView itemContentTv;

  @NonNull
  public final LottieAnimationView itemGuideAnim;

  @NonNull
  public final TextView itemProgressTv;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ShapeView shapeBg;

  @Bindable
  protected WithdrawFragment.ProxyClick task;

  /**
   * The subclass passes the views already cast from its slots, together with the number of
   * observed fields it tracks.
   */
  protected ItemRedTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionView, TextView itemContentTv, LottieAnimationView itemGuideAnim,
      TextView itemProgressTv, ImageView leftIcon, View line, ConstraintLayout itemRoot,
      ShapeView shapeBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.itemContentTv = itemContentTv;
    this.itemGuideAnim = itemGuideAnim;
    this.itemProgressTv = itemProgressTv;
    this.leftIcon = leftIcon;
    this.line = line;
    this.itemRoot = itemRoot;
    this.shapeBg = shapeBg;
  }

  /**
   * Takes the same ProxyClick type as the task field.
   */
  public abstract void setTaskData(@Nullable WithdrawFragment.ProxyClick taskData);

  @NonNull
  public static ItemRedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type witness makes inflateInternal return this binding type, so no cast is written,
    // unlike the bind overload.
    return ViewDataBinding.<ItemRedTaskBinding>inflateInternal(inflater, R.layout.item_red_task, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is left unattached for the caller to add.
    return ViewDataBinding.<ItemRedTaskBinding>inflateInternal(inflater, R.layout.item_red_task, null, false, component);
  }

  public static ItemRedTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // This bind is ViewDataBinding's static one, and the layout id chooses the binding class built
    // for the view.
    return (ItemRedTaskBinding)bind(component, view, R.layout.item_red_task);
  }
}
