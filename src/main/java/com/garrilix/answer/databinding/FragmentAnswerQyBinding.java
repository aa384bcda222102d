/*
 * Declares the typed handle to the fragment_answer_qy view tree: twenty views reachable through
 * public final fields and two bindable variables, the screen fragment and its view model. inflate
 * builds the tree from the layout and bind wraps one that already exists; both route through
 * ViewDataBinding, so the concrete subclass fills the fields. That subclass copies view-model text
 * and visibility into views and wires click handlers to the fragment. A caller sets both variables
 * after getting the instance; until then the bound texts are cleared, the toggled views are hidden
 * and no clicks are wired.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment;
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.common.widget.PullRefreshLayout;

/** Base type for the fragment_answer_qy layout: the crossword board, its keys and its tool buttons. */
public abstract class FragmentAnswerQyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLiveLayout;

  @NonNull
  public final LinearLayout adPassLayout;

  @NonNull
  public final TextView adPassNumTv;

  @NonNull
  public final FrameLayout animContainer;

  @NonNull
  public final ImageView answerSignIv;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView fastPassIv;

  /**
   * Besides being exposed, fastPassLayout and fastPassProgressBar have their visibility set by the
   * subclass from view-model flags, so a direct setVisibility lasts only until the next rebind.
   */
  @NonNull
  public final ShapeLinearLayout fastPassLayout;

  @NonNull
  public final ProgressBar fastPassProgressBar;

  @NonNull
  public final View flTranslucent;

  @NonNull
  public final RecyclerView idiomRv;

  @NonNull
  public final RecyclerView keyRv;

  @NonNull
  public final LottieAnimationView lavTimeAcceleration;

  @NonNull
  public final ProgressBar levelProgressBar;

  @NonNull
  public final RecyclerView levelRv;

  /**
   * Exposed here, but its click listener is installed by the subclass once a fragment is set.
   */
  @NonNull
  public final LinearLayout lotteryLayout;

  /**
   * Its text is also bound by the subclass from the view model's lottery count, so a direct
   * setText lasts only until the next rebind.
   */
  @NonNull
  public final TextView lotteryTipTv;

  @NonNull
  public final ImageView luckyPackIv;

  @NonNull
  public final PullRefreshLayout refreshLayout;

  @NonNull
  public final ProgressBar txProgressBar;

  /**
   * Target of the click handlers the subclass installs; it is read during the rebind pass, so a
   * new fragment takes effect on the next pass.
   */
  @Bindable
  protected AnswerQYFragment mFragment;

  /**
   * Bound through setVariable under the viewModel id rather than a vm id, so code that sets
   * variables by id must use viewModel.
   */
  @Bindable
  protected AnswerQYViewModel mVm;

  /**
   * The parameter order must match the subclass's super call, which passes each view positionally.
   */
  protected FragmentAnswerQyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addLiveLayout, LinearLayout adPassLayout, TextView adPassNumTv,
      FrameLayout animContainer, ImageView answerSignIv, LinearLayout errorLayout,
      ImageView fastPassIv, ShapeLinearLayout fastPassLayout, ProgressBar fastPassProgressBar,
      View flTranslucent, RecyclerView idiomRv, RecyclerView keyRv,
      LottieAnimationView lavTimeAcceleration, ProgressBar levelProgressBar, RecyclerView levelRv,
      LinearLayout lotteryLayout, TextView lotteryTipTv, ImageView luckyPackIv,
      PullRefreshLayout refreshLayout, ProgressBar txProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLiveLayout = addLiveLayout;
    this.adPassLayout = adPassLayout;
    this.adPassNumTv = adPassNumTv;
    this.animContainer = animContainer;
    this.answerSignIv = answerSignIv;
    this.errorLayout = errorLayout;
    this.fastPassIv = fastPassIv;
    this.fastPassLayout = fastPassLayout;
    this.fastPassProgressBar = fastPassProgressBar;
    this.flTranslucent = flTranslucent;
    this.idiomRv = idiomRv;
    this.keyRv = keyRv;
    this.lavTimeAcceleration = lavTimeAcceleration;
    this.levelProgressBar = levelProgressBar;
    this.levelRv = levelRv;
    this.lotteryLayout = lotteryLayout;
    this.lotteryTipTv = lotteryTipTv;
    this.luckyPackIv = luckyPackIv;
    this.refreshLayout = refreshLayout;
    this.txProgressBar = txProgressBar;
  }

  /**
   * Implementations mark the fragment dirty so that the click listeners are installed on the next
   * rebind.
   */
  public abstract void setFragment(@Nullable AnswerQYFragment fragment);

  /**
   * Implementations mark the model dirty; texts and visibilities are refreshed on the next rebind.
   */
  public abstract void setVm(@Nullable AnswerQYViewModel vm);

  /**
   * Delegates with the process-wide default component from DataBindingUtil.
   */
  @NonNull
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree joins root; with false, root only supplies layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerQyBinding>inflateInternal(inflater, R.layout.fragment_answer_qy, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a tree already inflated from fragment_answer_qy.
   */
  public static FragmentAnswerQyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerQyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAnswerQyBinding)bind(component, view, R.layout.fragment_answer_qy);
  }
}
