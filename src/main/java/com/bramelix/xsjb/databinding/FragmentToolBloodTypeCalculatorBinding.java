/*
 * Holds the typed views of the blood-type calculator layout, exposing the two blood-type edit
 * fields, the lookup and result text views, and the title and status-bar views as public fields.
 * The layout has no binding variables, so the class declares no setters. The static inflate and
 * bind methods go through ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_tool_blood_type_calculator.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.bramelix.xsjb.R;

public abstract class FragmentToolBloodTypeCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final ShapeEditText etDadBloodType;

  @NonNull
  public final ShapeEditText etMomBloodType;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final ShapeTextView stvLookupResult;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvBmiContent;

  /**
   * Takes one argument per id-mapped view in the layout. _localFieldCount is the number of
   * observed fields, which the subclass passes as zero.
   */
  protected FragmentToolBloodTypeCalculatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeConstraintLayout clHeightWeigh, ShapeEditText etDadBloodType,
      ShapeEditText etMomBloodType, FrameLayout flStatusBar,
      ShapeConstraintLayout sclBloodTypeStatement, ShapeTextView stvLookupResult, TitleBar titleBar,
      ShapeTextView tvBmiContent, AppCompatTextView tvBmiTip, AppCompatTextView tvHeightTitle,
      AppCompatTextView tvResumeTitle, AppCompatTextView tvWeighTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDadBloodType = etDadBloodType;
    this.etMomBloodType = etMomBloodType;
    this.flStatusBar = flStatusBar;
    this.stvLookupResult = stvLookupResult;
    this.titleBar = titleBar;
    this.tvBmiContent = tvBmiContent;
  }

  @NonNull
  public static FragmentToolBloodTypeCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null if none has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolBloodTypeCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentToolBloodTypeCalculatorBinding>inflateInternal(inflater, R.layout.fragment_tool_blood_type_calculator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolBloodTypeCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolBloodTypeCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout_ attributes on the XML root are not applied.
    return ViewDataBinding.<FragmentToolBloodTypeCalculatorBinding>inflateInternal(inflater, R.layout.fragment_tool_blood_type_calculator, null, false, component);
  }

  public static FragmentToolBloodTypeCalculatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolBloodTypeCalculatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from fragment_tool_blood_type_calculator, because the
    // layout id is what the library uses to choose the binding class.
    return (FragmentToolBloodTypeCalculatorBinding)bind(component, view, R.layout.fragment_tool_blood_type_calculator);
  }
}
