/*
 * Declares the typed handle to the fragment_nine_lottery view tree: six views as public final
 * fields and no bindable variables. The inflate overloads build the tree from the layout, with or
 * without a parent, and bind wraps a tree already inflated from it. Each goes through
 * ViewDataBinding, which picks the concrete subclass that looks the views up.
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
 * Binding for the fragment_nine_lottery layout. The screen sets every view itself.
 */
public abstract class FragmentNineLotteryBinding extends ViewDataBinding {
  /**
   * rootLayout is a container found by id, separate from the binding's root view returned by
   * getRoot.
   */
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.GridView gridView;

  @NonNull
  public final android.widget.ImageView startIv;

  @NonNull
  public final android.widget.TextView countDownTv;

  @NonNull
  public final android.widget.TextView tipsTv;

  /**
   * The concrete subclass passes 0 for _localFieldCount because nothing in this layout is
   * observed.
   */
  protected FragmentNineLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout rootLayout, android.widget.ImageView closeIv, android.widget.GridView gridView, android.widget.ImageView startIv, android.widget.TextView countDownTv, android.widget.TextView tipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeIv = closeIv;
    this.gridView = gridView;
    this.startIv = startIv;
    this.countDownTv = countDownTv;
    this.tipsTv = tipsTv;
  }

  /**
   * With attachToRoot true the tree joins root; with false, root only supplies layout params.
   */
  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNineLotteryBinding>inflateInternal(inflater, R.layout.fragment_nine_lottery, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false, as the overload below does.
   */
  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNineLotteryBinding>inflateInternal(inflater, R.layout.fragment_nine_lottery, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_nine_lottery.
   */
  public static FragmentNineLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNineLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNineLotteryBinding)bind(component, view, R.layout.fragment_nine_lottery);
  }
}
