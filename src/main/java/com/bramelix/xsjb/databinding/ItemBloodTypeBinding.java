package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.bean.ltjb.ToolBloodBean;
import com.bramelix.xsjb.R;

/**
 * Binding for the item_blood_type layout: one row of the blood-type picker. It has no public view
 * fields; the only view, the root, is held privately by the subclass.
 */
public abstract class ItemBloodTypeBinding extends ViewDataBinding {

  @Bindable
  protected ToolBloodBean mBean;

  protected ItemBloodTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted. A null bean shows no name in the unselected colour.
   */
  public abstract void setBean(@Nullable ToolBloodBean bean);

  @NonNull
  public static ItemBloodTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBloodTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBloodTypeBinding>inflateInternal(inflater, R.layout.item_blood_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBloodTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBloodTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller must add the returned root to a parent.
    return ViewDataBinding.<ItemBloodTypeBinding>inflateInternal(inflater, R.layout.item_blood_type, null, false, component);
  }

  public static ItemBloodTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBloodTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_blood_type, or the cast fails.
    return (ItemBloodTypeBinding)bind(component, view, R.layout.item_blood_type);
  }
}
