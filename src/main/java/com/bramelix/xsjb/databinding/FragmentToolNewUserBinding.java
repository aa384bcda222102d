/*
 * Gives typed access to the new-user tool layout: it exposes a container frame, the binding of an
 * included default-page layout, two recycler views, an avatar image and six labels, and declares
 * four bindable variables, a user name, a click proxy, an API result and a view model. The
 * variables are protected and written through abstract setters, so how each reaches the views is
 * decided by the implementing class. Static inflate and bind overloads all resolve through the
 * data binding library against R.layout.fragment_tool_new_user.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.network.ClickProxy;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.viewmodel.ToolNewUserViewModel;

public abstract class FragmentToolNewUserBinding extends ViewDataBinding {
  @Bindable
  protected String mUserName;

  @Bindable
  protected ClickProxy mClickProxy;

  @Bindable
  protected ApiResult mUserInfo;

  @Bindable
  protected ToolNewUserViewModel mViewModel;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A binding of the included layout, not a view; its own views are reached through that binding's
   * fields.
   */
  @NonNull
  public final LayoutDefaultPageBinding includedDefaultPage;

  @NonNull
  public final RecyclerView rvFirst;

  @NonNull
  public final RecyclerView rvSecond;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvLabelOne;

  @NonNull
  public final AppCompatTextView tvLabelTwo;

  @NonNull
  public final AppCompatTextView tvLabelThree;

  @NonNull
  public final AppCompatTextView tvLabelFour;

  @NonNull
  public final AppCompatTextView tvLabelFive;

  @NonNull
  public final AppCompatTextView tvLabelSix;

  /**
   * Receives twenty arguments in a fixed order and keeps eleven: the frame, the included binding,
   * both lists, the avatar and the six numbered labels.
   */
  protected FragmentToolNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ConstraintLayout clMiddle, ConstraintLayout clBottom,
      FrameLayout flContainer, LayoutDefaultPageBinding includedDefaultPage, RecyclerView rvFirst,
      RecyclerView rvSecond, ShapeableImageView ivAvatar, NestedScrollView scrollView,
      AppCompatTextView tvLabelA, AppCompatTextView tvLabelOne, AppCompatTextView tvLabelB,
      AppCompatTextView tvLabelTwo, AppCompatTextView tvLabelC, AppCompatTextView tvLabelD,
      AppCompatTextView tvLabelThree, AppCompatTextView tvLabelE, AppCompatTextView tvLabelFour,
      AppCompatTextView tvLabelFive, AppCompatTextView tvLabelSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.includedDefaultPage = includedDefaultPage;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.ivAvatar = ivAvatar;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvLabelThree = tvLabelThree;
    this.tvLabelFour = tvLabelFour;
    this.tvLabelFive = tvLabelFive;
    this.tvLabelSix = tvLabelSix;
  }

  /**
   * The four setters are the typed entry points for the layout's variables; only their signatures
   * live here, so what null does is up to the implementing class.
   */
  public abstract void setUserInfo(@Nullable ApiResult userInfo);

  public abstract void setUserName(@Nullable String userName);

  public abstract void setViewModel(@Nullable ToolNewUserViewModel viewModel);

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  @NonNull
  public static FragmentToolNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; with attachToRoot false the parent only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Variant with an explicit component; the library inflates the layout and builds the binding
    // for it.
    return ViewDataBinding.<FragmentToolNewUserBinding>inflateInternal(inflater, R.layout.fragment_tool_new_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolNewUserBinding>inflateInternal(inflater, R.layout.fragment_tool_new_user, null, false, component);
  }

  public static FragmentToolNewUserBinding bind(@NonNull View view) {
    // Expects a view already inflated from R.layout.fragment_tool_new_user; the library returns
    // the binding tied to that root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolNewUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolNewUserBinding)bind(component, view, R.layout.fragment_tool_new_user);
  }
}
