/*
 * Declares the typed view references and variable setters for the sport record layout, plus static
 * ways to get a binding for it. The inflate overloads inflate R.layout.tool_fragment_sport_record
 * through ViewDataBinding.inflateInternal, and bind wraps a view already inflated from that
 * layout. Both return an instance of a concrete subclass, which fills the fields through the
 * protected constructor and implements the setters.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolSportRecordFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolSportRecordViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ToolFragmentSportRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView averageNumText;

  @NonNull
  public final TextView averageNumTv;

  @NonNull
  public final TextView averageNumUnitTv;

  @NonNull
  public final ShapeButton actionButton;

  @NonNull
  public final TextView endDataTv;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final ProgressBar goalProgressBar;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView startDataTv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView totalNumText;

  @NonNull
  public final TextView totalNumTv;

  @NonNull
  public final TextView totalNumUnitTv;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected ToolSportRecordFragment.ProxyClick mProxyClick;

  /**
   * _localFieldCount is how many observables the subclass may register. The view arguments arrive
   * in this fixed parameter order, and only those with a field in this class are stored.
   */
  protected ToolFragmentSportRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView averageNumText, TextView averageNumTv, TextView averageNumUnitTv, CardView cardView,
      View centerLine, TextView endDataTv, FrameLayout flTranslucent, ProgressBar goalProgressBar,
      ConstraintLayout goalSetLayout, TextView goalTextTv, MagicIndicator indicator,
      TextView progressTv, ShapeButton actionButton, TextView startDataTv, View tabLine,
      TitleBar titleBar, ImageView topBg, TextView totalNumText, TextView totalNumTv,
      TextView totalNumUnitTv, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averageNumText = averageNumText;
    this.averageNumTv = averageNumTv;
    this.averageNumUnitTv = averageNumUnitTv;
    this.endDataTv = endDataTv;
    this.flTranslucent = flTranslucent;
    this.goalProgressBar = goalProgressBar;
    this.indicator = indicator;
    this.progressTv = progressTv;
    this.actionButton = actionButton;
    this.startDataTv = startDataTv;
    this.titleBar = titleBar;
    this.totalNumText = totalNumText;
    this.totalNumTv = totalNumTv;
    this.totalNumUnitTv = totalNumUnitTv;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the subclass's setVariable can route BR.proxyClick and BR.model to typed setters.
   */
  public abstract void setProxyClick(@Nullable ToolSportRecordFragment.ProxyClick proxyClick);

  public abstract void setModel(@Nullable ToolSportRecordViewModel model);

  @NonNull
  public static ToolFragmentSportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentSportRecordBinding>inflateInternal(inflater, R.layout.tool_fragment_sport_record, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentSportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentSportRecordBinding>inflateInternal(inflater, R.layout.tool_fragment_sport_record, null, false, component);
  }

  /**
   * For a view already inflated from tool_fragment_sport_record; uses the default component, and
   * the deprecated overload casts the result to this type.
   */
  public static ToolFragmentSportRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentSportRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentSportRecordBinding)bind(component, view, R.layout.tool_fragment_sport_record);
  }
}
