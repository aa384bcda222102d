/*
 * Exposes four views of the dialog_calculate_result layout and holds the dialog's ClickHandler as
 * a bindable variable. The views are the amount and result texts, the resume title and the confirm
 * button. The inflate overloads without a component fall back to DataBindingUtil's default
 * component and delegate to ViewDataBinding with this layout id. bind wraps a tree that is already
 * inflated, and the implementation supplies setListener.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.dialog.CalculateResultDialog;

/**
  * Interface for direct access to the views in a binding layout without going
  * through reflection.
  */
public abstract class DialogCalculateResultBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView amountText;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final AppCompatTextView resultText;

  @NonNull
  public final AppCompatTextView resumeTitleText;

  /**
   * The implementation reads this field when the confirm button is clicked; a null value makes the
   * click do nothing.
   */
  @Bindable
  protected CalculateResultDialog.ClickHandler listener;

  /**
   * Stores each view the implementation takes from its bindings array; _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected DialogCalculateResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeTextView amountText, ShapeTextView confirmButton,
      AppCompatTextView resultText, AppCompatTextView resumeTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.confirmButton = confirmButton;
    this.resultText = resultText;
    this.resumeTitleText = resumeTitleText;
  }

  /**
   * When attachToRoot is true the tree is added to root; root may be null.
   */
  @NonNull
  public static DialogCalculateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCalculateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCalculateResultBinding>inflateInternal(inflater, R.layout.dialog_calculate_result, root, attachToRoot, component);
  }


  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogCalculateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCalculateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCalculateResultBinding>inflateInternal(inflater, R.layout.dialog_calculate_result, null, false, component);
  }



  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static DialogCalculateResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCalculateResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogCalculateResultBinding)bind(component, view, R.layout.dialog_calculate_result);
  }
  /**
   * The implementation also reaches this through setVariable when the id equals
   * BindingIds.LISTENER.
   */
  public abstract void setListener(@Nullable CalculateResultDialog.ClickHandler listener);
}
