/*
 * Exposes the seven row layouts of the clock_record_view layout as final fields and offers static
 * factories that build the binding. The inflate overloads without a component argument look up
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * hand R.layout.clock_record_view to ViewDataBinding.inflateInternal. bind does the same for a
 * view tree that is already inflated. The constructor forwards the binding component, root view
 * and local field count to ViewDataBinding before storing the layouts.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelix.xsjb.R;

/**
  * Interface for direct access to the views in a binding layout without going
  * through reflection.
  */
public abstract class ClockRecordViewBinding extends ViewDataBinding {
  /**
   * Non-null layout for one of the seven rows; each row field is final and is assigned once, in
   * the constructor.
   */
  @NonNull
  public final LinearLayout fiveLayout;

  @NonNull
  public final LinearLayout fourLayout;

  @NonNull
  public final LinearLayout oneLayout;

  @NonNull
  public final LinearLayout sevenLayout;

  @NonNull
  public final LinearLayout sixLayout;

  @NonNull
  public final LinearLayout threeLayout;

  @NonNull
  public final LinearLayout twoLayout;

  /**
   * Receives the views from the subclass in the order its parameters list them; _localFieldCount
   * tells ViewDataBinding how many observable local fields to track.
   */
  protected ClockRecordViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fiveLayout, ImageView fiveRoundIv,
      TextView fiveRoundTv, LinearLayout fourLayout, ImageView fourRoundIv,
      TextView fourTimeTv, LinearLayout oneLayout,
      ImageView oneRoundIv, TextView oneTimeIv, LinearLayout sevenLayout,
      ImageView sevenRoundIv, TextView sevenTimeTv,
      LinearLayout sixLayout, ImageView sixRoundIv, TextView sixTimeTv,
      LinearLayout threeLayout, ImageView threeRoundIv, TextView threeTimeTv,
      LinearLayout twoLayout, ImageView twoRoundIv, TextView twoTimeTv
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.fiveLayout = fiveLayout;

    this.fourLayout = fourLayout;
    this.oneLayout = oneLayout;

    this.sevenLayout = sevenLayout;
    this.sixLayout = sixLayout;
    this.threeLayout = threeLayout;
    this.twoLayout = twoLayout;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; root may be null, and then no
   * parent supplies layout params.
   */
  @NonNull
  public static ClockRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClockRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClockRecordViewBinding>inflateInternal(inflater, R.layout.clock_record_view, root, attachToRoot, component);
  }


  /**
   * Inflates with no parent and without attaching, the same as passing a null root and false.
   */
  @NonNull
  public static ClockRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClockRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClockRecordViewBinding>inflateInternal(inflater, R.layout.clock_record_view, null, false, component);
  }



  /**
   * Creates a binding, using the default component, for a view tree already inflated from
   * clock_record_view.
   */
  public static ClockRecordViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClockRecordViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ClockRecordViewBinding)bind(component, view, R.layout.clock_record_view);
  }
}
