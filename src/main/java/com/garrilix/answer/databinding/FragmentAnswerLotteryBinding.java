/*
 * Declares the typed handle to the fragment_answer_lottery view tree: six views reachable as
 * public final fields, plus one bindable view-model slot. Callers get an instance from an inflate
 * overload, which builds the tree from the layout, or from bind, which wraps a tree already
 * inflated from it. Both go through ViewDataBinding's entry points, which pick the concrete
 * subclass that fills these fields and pushes view-model text into the views.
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
 * Binding for the fragment_answer_lottery layout. The texts of the view model are bound; the wheel and the draw button are set by the screen.
 */
public abstract class FragmentAnswerLotteryBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is non-null; the concrete subclass
   * hands them in from its lookup by id.
   */
  @NonNull
  public final android.view.View flTranslucent;

  @NonNull
  public final com.garrilix.common.widget.wheelsurfview.WheelSurfView wheelView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cardDraw;

  @NonNull
  public final android.widget.LinearLayout btnDraw;

  @NonNull
  public final android.widget.ImageView ivVideoIcon;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * Written only through setViewModel; getViewModel returns whatever was last set, or null before
   * any call.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observer slots to reserve for observed values;
   * the concrete subclass passes 3.
   */
  protected FragmentAnswerLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View flTranslucent, com.garrilix.common.widget.wheelsurfview.WheelSurfView wheelView, com.google.android.material.card.MaterialCardView cardDraw, android.widget.LinearLayout btnDraw, android.widget.ImageView ivVideoIcon, android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.wheelView = wheelView;
    this.cardDraw = cardDraw;
    this.btnDraw = btnDraw;
    this.ivVideoIcon = ivVideoIcon;
    this.adContainer = adContainer;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views change on a
   * later pass and not inside this call.
   */
  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the process-wide default component from DataBindingUtil.
   */
  @NonNull
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  @Deprecated
  @NonNull
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerLotteryBinding>inflateInternal(inflater, R.layout.fragment_answer_lottery, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false, as the overload below does.
   */
  @NonNull
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerLotteryBinding>inflateInternal(inflater, R.layout.fragment_answer_lottery, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_answer_lottery.
   */
  public static FragmentAnswerLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAnswerLotteryBinding)bind(component, view, R.layout.fragment_answer_lottery);
  }
}
