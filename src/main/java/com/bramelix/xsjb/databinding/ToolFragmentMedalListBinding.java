/*
 * Declares the medal list page's binding: typed view fields, the included title bar held as its
 * own binding, and the view model variable that drives the name and count texts. Each inflate
 * overload ends in inflateInternal with R.layout.tool_fragment_medal_list, using the default
 * binding component when none is given. bind wraps an existing view of that layout.
 * ToolFragmentMedalListBindingImpl fills the fields from numbered slots and implements
 * setViewmodel, which starts the text bindings.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.viewmodel.ToolMedalListViewModel;
import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for tool_fragment_medal_list: the white title bar (an included layout), the user's head,
 * name and medal count (bound to the view model's LiveData), the two-tab indicator and the pager.
 */
public abstract class ToolFragmentMedalListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final ImageView ivToolUserHead;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * This is a child binding rather than a view. Its views are reached through it, and its root is
   * the included title_bar_white layout.
   */
  @NonNull
  public final TitleBarWhiteBinding titleBar;

  @NonNull
  public final TextView tvMedalCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ViewPager2 vpMedal;

  /**
   * Set through setViewmodel; its userName and medalCount LiveData feed the two texts.
   */
  @Bindable
  protected ToolMedalListViewModel mViewmodel;

  /**
   * The argument order matches the subclass's casts; titleBar comes from slot 3, which holds the
   * included layout's binding.
   */
  protected ToolFragmentMedalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, ImageView ivToolUserHead, MagicIndicator magicIndicator,
      TitleBarWhiteBinding titleBar, TextView tvMedalCount, TextView tvUserName, ViewPager2 vpMedal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.ivToolUserHead = ivToolUserHead;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.tvMedalCount = tvMedalCount;
    this.tvUserName = tvUserName;
    this.vpMedal = vpMedal;
  }

  @Nullable
  public ToolMedalListViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The implementation stores the view model, sets its dirty bit, notifies BR.viewmodel observers
   * and requests a rebind that re-reads both LiveData.
   */
  public abstract void setViewmodel(@Nullable ToolMedalListViewModel viewmodel);

  @NonNull
  public static ToolFragmentMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives layout parameters; with attachToRoot true the tree is also added to it.
   */
  @NonNull
  public static ToolFragmentMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMedalListBinding>inflateInternal(inflater, R.layout.tool_fragment_medal_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMedalListBinding>inflateInternal(inflater, R.layout.tool_fragment_medal_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from tool_fragment_medal_list, using the default component.
   */
  public static ToolFragmentMedalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMedalListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentMedalListBinding)bind(component, view, R.layout.tool_fragment_medal_list);
  }
}
