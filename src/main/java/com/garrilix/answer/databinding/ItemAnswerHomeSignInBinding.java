/*
 * Binds the item_answer_home_sign_in layout and exposes its root ConstraintLayout as rootLayout.
 * The static inflate overloads create a new view tree from that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already inflated. The
 * non-deprecated overloads only add the default component and delegate. The binding declares no
 * variables, so it has no setters.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

public abstract class ItemAnswerHomeSignInBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Receives views already found by the concrete binding. _localFieldCount is the number of
   * observed child fields.
   */
  protected ItemAnswerHomeSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView ivSignIcon, AppCompatImageView ivSignMask,
      AppCompatTextView tvSignDay, AppCompatTextView tvSignReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that is set globally through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the item view is
    // returned unattached.
    return ViewDataBinding.<ItemAnswerHomeSignInBinding>inflateInternal(inflater, R.layout.item_answer_home_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item gets no layout parameters from a container.
    return ViewDataBinding.<ItemAnswerHomeSignInBinding>inflateInternal(inflater, R.layout.item_answer_home_sign_in, null, false, component);
  }

  public static ItemAnswerHomeSignInBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout, for example one being recycled in a
    // list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerHomeSignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAnswerHomeSignInBinding)bind(component, view, R.layout.item_answer_home_sign_in);
  }
}
