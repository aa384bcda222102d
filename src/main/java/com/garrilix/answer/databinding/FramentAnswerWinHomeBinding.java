/*
 * Declares the typed view handles and bindable variables of the win-home answer layout, along with
 * the static inflate and bind entry points that create a binding for it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with layout frament_answer_win_home. Every bind overload
 * ends in the base bind with that same layout id, and the non-deprecated ones only supply the
 * default component. The constructor receives views already located by the concrete binding and
 * stores them in final fields. The setters for the view model and click proxy are left to that
 * subclass, which turns them into a scheduled rebind.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answer.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ClickProxy;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.TextProgressBar;

public abstract class FramentAnswerWinHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGoAnswer;

  /**
   * Holds the view with id fl_status_bar in the layout.
   */
  @NonNull
  public final FrameLayout statusBarLayout;

  /**
   * A nested binding for the included default page rather than a plain view; its variables are set
   * by the concrete class during executeBindings.
   */
  @NonNull
  public final LayoutDefaultPageBinding defaultPageBinding;

  @NonNull
  public final AppCompatImageView ivThousandsWithdraw;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView rvPassList;

  @NonNull
  public final ShapeConstraintLayout sclMusicSwitch;

  @NonNull
  public final AppCompatImageView sivMusicSwitch;

  @NonNull
  public final ShapeTextView stvRule;

  @NonNull
  public final ShapeTextView stvScrollTip;

  /**
   * Holds the view with id tpb_pass_progressbar.
   */
  @NonNull
  public final TextProgressBar tpbPassProgress;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvPassProgressRentTime;

  @NonNull
  public final ViewFlipper vfRollingInfo;

  @Bindable
  protected ApiResult mViewModel;

  @Bindable
  protected ClickProxy mClickProxy;

  /**
   * _localFieldCount is the number of observed child fields; the concrete class passes 1, for the
   * default page include.
   */
  protected FramentAnswerWinHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGoAnswer, ConstraintLayout clMain, FrameLayout statusBarLayout,
      LayoutDefaultPageBinding defaultPageBinding, AppCompatImageView ivBgHeader,
      AppCompatImageView ivThousandsWithdraw, PullRefreshLayout pullRefreshLayout,
      RecyclerView rvPassList, ShapeConstraintLayout sclMusicSwitch,
      AppCompatImageView sivMusicSwitch, ShapeTextView stvRule, ShapeTextView stvScrollTip,
      TextProgressBar tpbPassProgress, AppCompatTextView tvDescription,
      AppCompatTextView tvPassProgressRentTime, View vLineOne, ViewFlipper vfRollingInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGoAnswer = clGoAnswer;
    this.statusBarLayout = statusBarLayout;
    this.defaultPageBinding = defaultPageBinding;
    this.ivThousandsWithdraw = ivThousandsWithdraw;
    this.pullRefreshLayout = pullRefreshLayout;
    this.rvPassList = rvPassList;
    this.sclMusicSwitch = sclMusicSwitch;
    this.sivMusicSwitch = sivMusicSwitch;
    this.stvRule = stvRule;
    this.stvScrollTip = stvScrollTip;
    this.tpbPassProgress = tpbPassProgress;
    this.tvDescription = tvDescription;
    this.tvPassProgressRentTime = tvPassProgressRentTime;
    this.vfRollingInfo = vfRollingInfo;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind rather than updating
   * views immediately.
   */
  public abstract void setViewModel(@Nullable ApiResult viewModel);

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  @NonNull
  public static FramentAnswerWinHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentAnswerWinHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root, when given, still supplies layout parameters, but the
    // returned view is not added to it.
    return ViewDataBinding.<FramentAnswerWinHomeBinding>inflateInternal(inflater, R.layout.frament_answer_win_home, root, attachToRoot, component);
  }

  @NonNull
  public static FramentAnswerWinHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentAnswerWinHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FramentAnswerWinHomeBinding>inflateInternal(inflater, R.layout.frament_answer_win_home, null, false, component);
  }

  public static FramentAnswerWinHomeBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentAnswerWinHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns a binding for frament_answer_win_home.
    return (FramentAnswerWinHomeBinding)bind(component, view, R.layout.frament_answer_win_home);
  }
}
