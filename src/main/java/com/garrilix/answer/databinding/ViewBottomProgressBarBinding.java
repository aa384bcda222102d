/*
 * Base binding for view_bottom_progress_bar. It exposes the progress bar and three
 * AppCompatTextViews, tvPassedCount, tvCgNum and tvRemainTime, for the caller to drive, and
 * declares no variables. The static methods inflate the layout or bind an existing view, always
 * passing DataBindingUtil.getDefaultComponent(), and return the subclass instance the library
 * creates.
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

/** Binding of view_bottom_progress_bar: the views the code reads. */
public abstract class ViewBottomProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPassedCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCgNum;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRemainTime;

  /**
   * The concrete class passes 0 local fields and the four views found by id, in this order.
   */
  protected ViewBottomProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressBar, androidx.appcompat.widget.AppCompatTextView tvPassedCount, androidx.appcompat.widget.AppCompatTextView tvCgNum, androidx.appcompat.widget.AppCompatTextView tvRemainTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvPassedCount = tvPassedCount;
    this.tvCgNum = tvCgNum;
    this.tvRemainTime = tvRemainTime;
  }

  @NonNull
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root straight away.
    return ViewDataBinding.<ViewBottomProgressBarBinding>inflateInternal(inflater, R.layout.view_bottom_progress_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller attaches the view itself.
    return ViewDataBinding.<ViewBottomProgressBarBinding>inflateInternal(inflater, R.layout.view_bottom_progress_bar, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewBottomProgressBarBinding bind(@NonNull View view) {
    return (ViewBottomProgressBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_bottom_progress_bar);
  }
}
