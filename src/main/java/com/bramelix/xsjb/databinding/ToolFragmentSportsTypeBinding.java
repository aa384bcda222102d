/*
 * Holds typed references to the views of the tool_fragment_sports_type layout, including the
 * nested binding of an included title bar. It creates instances by binding an existing view or by
 * inflating the layout. Each overload without a component passes DataBindingUtil's default
 * component to the overload that takes one, which calls ViewDataBinding with the layout id and
 * casts the result. The subclass provides the views through the constructor and implements the two
 * abstract setters, one for the view model and one for the click proxy.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolSportsTypeFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolSportsTypeViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ToolFragmentSportsTypeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  /**
   * This is the binding of the included title bar layout rather than a View, so its own views are
   * reached through it.
   */
  @NonNull
  public final TitleBarWhiteBinding titleBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vpSport;

  /**
   * _localFieldCount counts the observable fields the subclass watches; the concrete subclass
   * passes 1 for the included title bar.
   */
  protected ToolFragmentSportsTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flTranslucent, ImageView imageView10,
      TitleBarWhiteBinding titleBar, MagicIndicator magicIndicator, TextView textView11,
      ViewPager2 vpSport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.titleBar = titleBar;
    this.magicIndicator = magicIndicator;
    this.vpSport = vpSport;
  }

  public static ToolFragmentSportsTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentSportsTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that already holds this layout; nothing is inflated.
    return (ToolFragmentSportsTypeBinding)bind(component, view, R.layout.tool_fragment_sports_type);
  }

  @NonNull
  public static ToolFragmentSportsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentSportsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentSportsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ToolFragmentSportsTypeBinding)inflateInternal(inflater, R.layout.tool_fragment_sports_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentSportsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is returned unattached.
    return (ToolFragmentSportsTypeBinding)inflateInternal(inflater, R.layout.tool_fragment_sports_type, null, false, component);
  }

  public abstract void setViewModel(@Nullable ToolSportsTypeViewModel viewModel);

  /**
   * Receives the fragment's ClickProxy; the annotation permits null.
   */
  public abstract void setCallbacks(@Nullable ToolSportsTypeFragment.ClickProxy callbacks);
}
