/*
 * Abstract binding for fragment_new_user. It exposes five views, among them two RecyclerViews and
 * an ad FrameLayout, plus two bindable variables: the view model and the click handler. Their
 * setters are abstract and must be implemented by a subclass, and this class offers no getters for
 * them. The static inflate and bind methods use the default binding component.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.NewUserFragment;
import com.garrilix.walk.home.viewmodel.NewUserViewModel;

/**
 * Binding for R.layout.fragment_new_user, the "me" tab: the view model's texts (name, account id,
 * gold, money, sign-in prompt and state) and the click handler's withdraw and sign buttons.
 */
public abstract class FragmentNewUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final RecyclerView rvUser;

  /**
   * Protected so a subclass's setVm can write it. Nothing in this class reads it.
   */
  @Bindable
  protected NewUserViewModel mVm;

  @Bindable
  protected NewUserFragment.ClickHandler mClick;

  protected FragmentNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, FrameLayout flTranslucent, ImageView ivHead, RecyclerView rvMore,
      RecyclerView rvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.flTranslucent = flTranslucent;
    this.ivHead = ivHead;
    this.rvMore = rvMore;
    this.rvUser = rvUser;
  }

  public abstract void setVm(@Nullable NewUserViewModel vm);

  public abstract void setClick(@Nullable NewUserFragment.ClickHandler click);

  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentNewUserBinding>inflateInternal(inflater, R.layout.fragment_new_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false, so the returned root
    // is detached.
    return inflate(inflater, null, false);
  }

  public static FragmentNewUserBinding bind(@NonNull View view) {
    return (FragmentNewUserBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_user);
  }
}
