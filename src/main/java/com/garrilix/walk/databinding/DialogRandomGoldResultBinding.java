/*
 * Declares typed handles for every view of dialog_random_gold_result, with the guide finger layer
 * held as its own nested binding, and provides static inflate and bind entry points through the
 * default data binding component. No bindable variables are declared, so anything shown in these
 * views has to be set on the fields directly. The subclass maps the views and forwards rebinds to
 * the nested binding.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.widget.GoldProgressBar;

/**
 * Binding for dialog_random_gold_result: the gold reward, the gold total with its progress bar, the
 * corner tag, the double button and the guide finger laid over it.
 */
public abstract class DialogRandomGoldResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout doubleBtnLay;

  @NonNull
  public final TextView goldTv;

  @NonNull
  public final TextView goldUnitTv;

  /**
   * A child binding rather than a view: its root view is reached through getRoot, and this binding
   * drives its rebinds.
   */
  @NonNull
  public final LayerGuideFingerBinding guideFingerLay;

  @NonNull
  public final ImageView ivDouble;

  @NonNull
  public final TextView jiaobiaoTv;

  @NonNull
  public final GoldProgressBar progressBar;

  @NonNull
  public final View progressFill;

  @NonNull
  public final FrameLayout tagLay;

  protected DialogRandomGoldResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTv, ImageView closeIv, FrameLayout doubleBtnLay, TextView goldTv,
      TextView goldUnitTv, LayerGuideFingerBinding guideFingerLay, ImageView ivDouble,
      TextView jiaobiaoTv, GoldProgressBar progressBar, View progressFill, FrameLayout tagLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTv = btnTv;
    this.closeIv = closeIv;
    this.doubleBtnLay = doubleBtnLay;
    this.goldTv = goldTv;
    this.goldUnitTv = goldUnitTv;
    this.guideFingerLay = guideFingerLay;
    this.ivDouble = ivDouble;
    this.jiaobiaoTv = jiaobiaoTv;
    this.progressBar = progressBar;
    this.progressFill = progressFill;
    this.tagLay = tagLay;
  }

  @NonNull
  public static DialogRandomGoldResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<DialogRandomGoldResultBinding>inflateInternal(inflater, R.layout.dialog_random_gold_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRandomGoldResultBinding bind(@NonNull View view) {
    // Works only on a view inflated from dialog_random_gold_result, since that layout id picks the
    // subclass the cast expects.
    return (DialogRandomGoldResultBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_random_gold_result);
  }
}
