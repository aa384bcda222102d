/*
 * Declares the answer home views that code can reach, plus three bound values: a ClickProxy, a
 * ranking click handler and an ApiResult. The constructor only stores the views and include
 * bindings that a concrete subclass maps from the inflated tree. Applying the values is left to
 * that subclass through the abstract setters, while the getters just read the protected fields.
 * Both inflate and bind go through the library with the default component and the
 * frament_answer_home layout id.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.network.ClickProxy;

/** Binding of the answer home (frament_answer_home): its views, the three includes and the variables. */
public abstract class FramentAnswerHomeBinding extends ViewDataBinding {
  @NonNull public final android.widget.FrameLayout flStatusBar;
  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references.
   */
  @NonNull public final androidx.constraintlayout.widget.Group gpNoWithdraw;
  /**
   * These three fields are bindings, not views. Their own views and variables are reached through
   * them, and they carry their own pending state.
   */
  @NonNull public final com.garrilix.common.databinding.LayoutDefaultPageBinding includeBg;
  @NonNull public final ViewHomeTopBarBinding includeHomeTopBar;
  @NonNull public final ViewBottomProgressBarBinding includePassProgressBar;
  /**
   * Image and animation views that are plain fields. Nothing in this class writes to them, so
   * callers set their content directly.
   */
  @NonNull public final androidx.appcompat.widget.AppCompatImageView ivEnergy;
  @NonNull public final androidx.appcompat.widget.AppCompatImageView ivHomeTopBg;
  @NonNull public final androidx.appcompat.widget.AppCompatImageView clickView;
  @NonNull public final androidx.appcompat.widget.AppCompatImageView ivRole;
  @NonNull public final androidx.appcompat.widget.AppCompatImageView ivStartBtn;
  @NonNull public final androidx.appcompat.widget.AppCompatImageView ivTopTitle;
  /**
   * Lottie animation views, controlled through the Lottie API on these fields.
   */
  @NonNull public final com.airbnb.lottie.LottieAnimationView lavTask;
  @NonNull public final com.airbnb.lottie.LottieAnimationView lavTaskLookup;
  @NonNull public final com.airbnb.lottie.LottieAnimationView lavTaskTakeAward;
  @NonNull public final com.airbnb.lottie.LottieAnimationView lavUnWithdraw;
  @NonNull public final com.garrilix.common.widget.PullRefreshLayout srlRefresh;
  @NonNull public final androidx.appcompat.widget.AppCompatImageView ivSignIcon;
  /**
   * The NestedScrollView that scrolls the page content.
   */
  @NonNull public final androidx.core.widget.NestedScrollView scrollView;
  @NonNull public final androidx.appcompat.widget.AppCompatTextView tvNoWithdrawRentTime;
  @NonNull public final androidx.appcompat.widget.AppCompatTextView tvNoticeInfo;
  @NonNull public final androidx.appcompat.widget.AppCompatTextView tvThousandsYuanTip;
  @NonNull public final View vLine;
  @NonNull public final View vLineFour;
  @NonNull public final View vLineTwo;
  /**
   * A ViewFlipper, which shows one child at a time and switches between its children.
   */
  @NonNull public final android.widget.ViewFlipper vfRollingInfo;

  /**
   * Each of these is null unless a subclass has stored a value. The getters return the stored
   * reference as it is.
   */
  @Nullable protected ClickProxy mClickProxy;
  @Nullable protected AnswerHomeFragment.RankingClickHandler mRankingClickHandler;
  @Nullable protected ApiResult mViewModel;

  /**
   * Only stores what the subclass passes. _localFieldCount tells the base class how many
   * observable fields the subclass watches.
   */
  protected FramentAnswerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flStatusBar, androidx.constraintlayout.widget.Group gpNoWithdraw,
      com.garrilix.common.databinding.LayoutDefaultPageBinding includeBg,
      ViewHomeTopBarBinding includeHomeTopBar, ViewBottomProgressBarBinding includePassProgressBar,
      androidx.appcompat.widget.AppCompatImageView ivEnergy, androidx.appcompat.widget.AppCompatImageView ivHomeTopBg,
      androidx.appcompat.widget.AppCompatImageView clickView, androidx.appcompat.widget.AppCompatImageView ivRole,
      androidx.appcompat.widget.AppCompatImageView ivStartBtn, androidx.appcompat.widget.AppCompatImageView ivTopTitle,
      com.airbnb.lottie.LottieAnimationView lavTask, com.airbnb.lottie.LottieAnimationView lavTaskLookup,
      com.airbnb.lottie.LottieAnimationView lavTaskTakeAward, com.airbnb.lottie.LottieAnimationView lavUnWithdraw,
      com.garrilix.common.widget.PullRefreshLayout srlRefresh, androidx.appcompat.widget.AppCompatImageView ivSignIcon,
      androidx.core.widget.NestedScrollView scrollView, androidx.appcompat.widget.AppCompatTextView tvNoWithdrawRentTime,
      androidx.appcompat.widget.AppCompatTextView tvNoticeInfo, androidx.appcompat.widget.AppCompatTextView tvThousandsYuanTip,
      View vLine, View vLineFour, View vLineTwo, android.widget.ViewFlipper vfRollingInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.gpNoWithdraw = gpNoWithdraw;
    this.includeBg = includeBg;
    this.includeHomeTopBar = includeHomeTopBar;
    this.includePassProgressBar = includePassProgressBar;
    this.ivEnergy = ivEnergy;
    this.ivHomeTopBg = ivHomeTopBg;
    this.clickView = clickView;
    this.ivRole = ivRole;
    this.ivStartBtn = ivStartBtn;
    this.ivTopTitle = ivTopTitle;
    this.lavTask = lavTask;
    this.lavTaskLookup = lavTaskLookup;
    this.lavTaskTakeAward = lavTaskTakeAward;
    this.lavUnWithdraw = lavUnWithdraw;
    this.srlRefresh = srlRefresh;
    this.ivSignIcon = ivSignIcon;
    this.scrollView = scrollView;
    this.tvNoWithdrawRentTime = tvNoWithdrawRentTime;
    this.tvNoticeInfo = tvNoticeInfo;
    this.tvThousandsYuanTip = tvThousandsYuanTip;
    this.vLine = vLine;
    this.vLineFour = vLineFour;
    this.vLineTwo = vLineTwo;
    this.vfRollingInfo = vfRollingInfo;
  }

  /**
   * The three setters are abstract, so how a value reaches the views is decided by the concrete
   * binding.
   */
  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  public abstract void setRankingClickHandler(@Nullable AnswerHomeFragment.RankingClickHandler rankingClickHandler);

  public abstract void setViewModel(@Nullable ApiResult viewModel);

  /**
   * Returns the stored ClickProxy, or null if none has been set.
   */
  @Nullable
  public ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @Nullable
  public AnswerHomeFragment.RankingClickHandler getRankingClickHandler() {
    return mRankingClickHandler;
  }

  @Nullable
  public ApiResult getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates frament_answer_home with the default binding component. With attachToRoot true the
   * view is added to root; with false, root only supplies layout params.
   */
  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from frament_answer_home. The view must be the root of
   * that layout.
   */
  public static FramentAnswerHomeBinding bind(@NonNull View view) {
    return (FramentAnswerHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frament_answer_home);
  }
}
