/*
 * Holds typed references to views of R.layout.new_home_main_step_top_layout and offers static
 * inflate and bind methods that delegate to ViewDataBinding and cast the result to this type. The
 * constructor receives every view the subclass maps, stores some under their own names and drops
 * the rest. Several views are stored twice under a second field name, so two fields can refer to
 * one view object and a change made through either shows on the same view.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.StatusBarHeightView;
import com.garrilix.common.widget.TuiAAdView;
import com.garrilix.walk.R;
import com.garrilix.walk.widget.GoldFlipTextView;

/**
 * Has no bindable variables; it only exposes views.
 */
public abstract class NewHomeMainStepTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final TuiAAdView adView;

  @NonNull
  public final ConstraintLayout bubbleLayout;

  @NonNull
  public final FrameLayout coinFrame;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final GoldFlipTextView goldFlipText;

  @NonNull
  public final TextView goldTipText;

  @NonNull
  public final ImageView guideIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flashFrame;

  @NonNull
  public final GoldFlipTextView cashFlipText;

  @NonNull
  public final ShapeTextView helpButton;

  @NonNull
  public final ShapeTextView inviteButton;

  @NonNull
  public final ImageView stepIconImage;

  @NonNull
  public final TextView stepCountText;

  @NonNull
  public final ConstraintLayout stepInfoLayout;

  @NonNull
  public final ShapeLinearLayout marqueeLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final ImageView stepBgImage;

  @NonNull
  public final LottieAnimationView lottieGuide;

  @NonNull
  public final FrameLayout walkFrame;

  @NonNull
  public final ShapeLinearLayout shapeRootLayout;

  @NonNull
  public final ShapeTextView signButton;

  @NonNull
  public final ShapeTextView goldButton;

  @NonNull
  public final FrameLayout redPacketFrame;

  @NonNull
  public final ConstraintLayout rewardLayout;

  @NonNull
  public final ViewFlipper noticeFlipper;

  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final ShapeTextView taskButton;

  @NonNull
  public final ShapeTextView withdrawButton;

  /**
   * Same object as progressLayout; both names are assigned in the constructor.
   */
  @NonNull
  public final ConstraintLayout taskLayLeftTop;

  /**
   * Same object as stepInfoLayout.
   */
  @NonNull
  public final ConstraintLayout taskLayLeftBottom;

  /**
   * Same object as tipLayout.
   */
  @NonNull
  public final ConstraintLayout taskLayRightTop;

  /**
   * Same object as rewardLayout.
   */
  @NonNull
  public final ConstraintLayout taskLayRightBottom;

  /**
   * Same object as shapeRootLayout.
   */
  @NonNull
  public final ShapeLinearLayout withdrawLay;

  /**
   * Same object as marqueeLayout.
   */
  @NonNull
  public final ShapeLinearLayout moneyWithdrawLay;

  /**
   * Same object as noticeFlipper.
   */
  @NonNull
  public final ViewFlipper vfAppFlow;

  /**
   * Same object as bubbleLayout.
   */
  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Same object as lottieGuide.
   */
  @NonNull
  public final LottieAnimationView rewardStepBtn;

  /**
   * Same object as stepBgImage.
   */
  @NonNull
  public final ImageView rewardStepBtnDisable;

  /**
   * Same object as flashFrame.
   */
  @NonNull
  public final FrameLayout guideLeftTopLay;

  /**
   * Same object as coinFrame.
   */
  @NonNull
  public final FrameLayout guideLeftBottomLay;

  /**
   * Same object as redPacketFrame.
   */
  @NonNull
  public final FrameLayout guideRightTopLay;

  /**
   * Same object as walkFrame.
   */
  @NonNull
  public final FrameLayout guideRightBottomLay;

  /**
   * Anchor views, guidelines, backgroundImage, contentLayout, statusBarView and the first to
   * fourth item titles, values and icons are accepted but not stored, so no field of this class
   * reaches them.
   */
  protected NewHomeMainStepTopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View topAnchor, ImageView coinIcon, ImageView guideIcon,
      ConstraintLayout bubbleLayout, View coinFrameAnchor, FrameLayout coinFrame,
      View flashFrameAnchor, FrameLayout flashFrame, View walkFrameAnchor, FrameLayout walkFrame,
      View redPacketFrameAnchor, FrameLayout redPacketFrame, View bottomLinearAnchor,
      LinearLayout bottomLinear, Guideline startGuideline, ConstraintLayout rootLayout,
      ImageView backgroundImage, ShapeLinearLayout marqueeLayout, ImageView stepIconImage,
      LottieAnimationView lottieGuide, ImageView stepBgImage, Guideline endGuideline,
      View dividerView, TextView goldTipText, ConstraintLayout contentLayout,
      TuiAAdView adView, TextView firstItemTitle, TextView firstItemValue,
      ImageView firstItemIcon, TextView secondItemTitle, TextView secondItemValue,
      ImageView secondItemIcon, TextView thirdItemTitle, TextView thirdItemValue,
      ImageView thirdItemIcon, TextView fourthItemTitle, TextView fourthItemValue,
      ImageView fourthItemIcon, ConstraintLayout stepInfoLayout, ConstraintLayout progressLayout,
      ConstraintLayout rewardLayout, ConstraintLayout tipLayout, ShapeTextView helpButton,
      ShapeTextView inviteButton, ShapeTextView signButton, ShapeTextView goldButton,
      StatusBarHeightView statusBarView, TextView stepCountText, GoldFlipTextView goldFlipText,
      GoldFlipTextView cashFlipText, ViewFlipper noticeFlipper, ShapeLinearLayout shapeRootLayout,
      ShapeTextView taskButton, ShapeTextView withdrawButton) {
    // _localFieldCount comes from the subclass and sets how many observable fields the base class
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Views are stored as given; the subclass decides which bindings slot supplies each.
    this.bottomLinear = bottomLinear;
    this.adView = adView;
    this.bubbleLayout = bubbleLayout;
    this.coinFrame = coinFrame;
    this.coinIcon = coinIcon;
    this.goldFlipText = goldFlipText;
    this.goldTipText = goldTipText;
    this.guideIcon = guideIcon;
    this.rootLayout = rootLayout;
    this.flashFrame = flashFrame;
    this.cashFlipText = cashFlipText;
    this.helpButton = helpButton;
    this.inviteButton = inviteButton;
    this.stepIconImage = stepIconImage;
    this.stepCountText = stepCountText;
    this.stepInfoLayout = stepInfoLayout;
    this.marqueeLayout = marqueeLayout;
    this.dividerView = dividerView;
    this.progressLayout = progressLayout;
    this.stepBgImage = stepBgImage;
    this.lottieGuide = lottieGuide;
    this.walkFrame = walkFrame;
    this.shapeRootLayout = shapeRootLayout;
    this.signButton = signButton;
    this.goldButton = goldButton;
    this.redPacketFrame = redPacketFrame;
    this.rewardLayout = rewardLayout;
    this.noticeFlipper = noticeFlipper;
    this.tipLayout = tipLayout;
    this.taskButton = taskButton;
    this.withdrawButton = withdrawButton;
    // From here each assignment gives an already stored view a second name; both fields of each
    // pair point at one object, so setting visibility through one is seen through the other.
    this.taskLayLeftTop = progressLayout;
    this.taskLayLeftBottom = stepInfoLayout;
    this.taskLayRightTop = tipLayout;
    this.taskLayRightBottom = rewardLayout;
    // The withdraw pair: withdrawLay is shapeRootLayout and moneyWithdrawLay is marqueeLayout,
    // both ShapeLinearLayout.
    this.withdrawLay = shapeRootLayout;
    this.moneyWithdrawLay = marqueeLayout;
    // vfAppFlow and noticeFlipper are the same ViewFlipper, so starting or stopping flipping
    // through one affects the other.
    this.vfAppFlow = noticeFlipper;
    this.clMain = bubbleLayout;
    // rewardStepBtn is the Lottie view and rewardStepBtnDisable the plain image, matching
    // lottieGuide and stepBgImage.
    this.rewardStepBtn = lottieGuide;
    this.rewardStepBtnDisable = stepBgImage;
    // The four guide frames map crosswise: left top is flashFrame, left bottom coinFrame, right
    // top redPacketFrame, right bottom walkFrame.
    this.guideLeftTopLay = flashFrame;
    this.guideLeftBottomLay = coinFrame;
    this.guideRightTopLay = redPacketFrame;
    this.guideRightBottomLay = walkFrame;
  }

  @NonNull
  public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, as the other overloads without a component do.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached from any parent; the caller adds the root.
    return (NewHomeMainStepTopLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_home_main_step_top_layout, null, false, bindingComponent);
  }

  @NonNull
  public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated root is added to the given parent.
    return (NewHomeMainStepTopLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_home_main_step_top_layout, root, attachToRoot, bindingComponent);
  }

  public static NewHomeMainStepTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewHomeMainStepTopLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout; the result is cast to this type.
    return (NewHomeMainStepTopLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.new_home_main_step_top_layout);
  }
}
