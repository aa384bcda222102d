/*
 * Declares the view fields and bound variables of the tool_fragment_main_user layout, plus the
 * static entry points that create or attach a binding for it. The inflate and bind overloads
 * differ only in the parent, attach flag and binding component they pass. Those without a
 * component use DataBindingUtil's default component. The constructor receives every mapped view in
 * the order the subclass passes them but keeps only ten as public fields, so any change to the
 * parameter order must be made on both sides.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolMainUserFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolMainUserViewModel;

public abstract class ToolFragmentMainUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerViewMedal;

  @NonNull
  public final RecyclerView recyclerViewWalk;

  @NonNull
  public final TextView textViewValue3;

  @NonNull
  public final TextView textViewValue1;

  @NonNull
  public final TextView textViewValue4;

  @NonNull
  public final TextView textViewValue0;

  @NonNull
  public final TextView textViewValue2;

  /**
   * Written through the abstract setters, which the subclass uses to mark the rebind each value
   * needs.
   */
  @Bindable
  protected ToolMainUserViewModel mViewModel;

  @Bindable
  protected ToolMainUserFragment.ClickHandler mCallbacks;

  protected ToolFragmentMainUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeFrameLayout checkInFl, FrameLayout frameLayout, ImageView imageView,
      LinearLayout linearLayout, RecyclerView recyclerViewMedal, RecyclerView recyclerViewWalk,
      TextView textViewValue3, TextView textViewValue1, TextView textViewValue4,
      TextView textView20, TextView textView21, TextView textView22, TextView textViewValue0,
      TextView textView27, TextView textViewValue2, TextView textView29, View view3, View view4) {
    // _localFieldCount sizes the set of observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.recyclerViewMedal = recyclerViewMedal;
    this.recyclerViewWalk = recyclerViewWalk;
    this.textViewValue3 = textViewValue3;
    this.textViewValue1 = textViewValue1;
    this.textViewValue4 = textViewValue4;
    this.textViewValue0 = textViewValue0;
    this.textViewValue2 = textViewValue2;
  }

  public abstract void setViewModel(@Nullable ToolMainUserViewModel viewModel);

  public abstract void setCallbacks(@Nullable ToolMainUserFragment.ClickHandler fragmentCallbacks);

  @NonNull
  public static ToolFragmentMainUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentMainUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMainUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates tool_fragment_main_user and returns the binding created for it,
    // typed to this class.
    return ViewDataBinding.<ToolFragmentMainUserBinding>inflateInternal(inflater, R.layout.tool_fragment_main_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMainUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMainUserBinding>inflateInternal(inflater, R.layout.tool_fragment_main_user, null, false, component);
  }

  /**
   * The cast in the overload assumes the view was inflated from tool_fragment_main_user.
   */
  public static ToolFragmentMainUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMainUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentMainUserBinding)bind(component, view, R.layout.tool_fragment_main_user);
  }
}
