/*
 * Declares the view handles, the bindable fragment slot and the setter contract for the about-us
 * settings layout, plus static factories that inflate or bind that layout. The constructor
 * receives every located view, about thirty of them, but keeps only eight as public fields: five
 * clickable rows, two text views and the close icon. All inflate overloads end in inflateInternal
 * with R.layout.fragment_about_us_tool, and both bind overloads use that id, so every binding
 * returned here targets that layout.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolAboutUsFragment;
import com.bramelix.xsjb.tool.viewmodel.UserMeSettingModel;

public abstract class FragmentAboutUsToolBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clearCacheLayout;

  @NonNull
  public final ImageView finishClose;

  @NonNull
  public final RelativeLayout permissionLayout;

  @NonNull
  public final RelativeLayout rateLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final TextView stepCountText;

  @NonNull
  public final RelativeLayout userAgreementLayout;

  @NonNull
  public final TextView versionText;

  /**
   * The fragment whose methods the click handlers call; while it is null, clicks on the rows and
   * the close icon do nothing.
   */
  @Bindable
  protected ToolAboutUsFragment mFragment;

  /**
   * The subclass's super call must follow this parameter order exactly, because many parameters
   * share a type and a misplaced argument would still compile; only the eight public fields are
   * assigned from them.
   */
  protected FragmentAboutUsToolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout clearCacheLayout, ImageView aboutusNo,
      TextView stepCountText, RelativeLayout permissionLayout, RelativeLayout rateLayout,
      RelativeLayout shareLayout, RelativeLayout userAgreementLayout, TextView versionText,
      TextView chehuiLeftName, TextView chehuiLeftName2, ImageView chehuiRightFinish,
      ImageView finishClose, TextView itemCache, TextView itemCache2, TextView itemCache3,
      TextView itemCache4, TextView oneworldLeftName, TextView oneworldLeftName2,
      TextView oneworldLeftName3, TextView oneworldLeftName4, TextView oneworldLeftName5,
      TextView oneworldLeftName6, TextView oneworldLeftName7, ImageView oneworldRightFinish,
      ImageView oneworldRightFinish2, ImageView oneworldRightFinish3, ImageView oneworldRightFinish4,
      RelativeLayout settingTopbar, AppCompatTextView usersettingTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearCacheLayout = clearCacheLayout;
    this.stepCountText = stepCountText;
    this.permissionLayout = permissionLayout;
    this.rateLayout = rateLayout;
    this.shareLayout = shareLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.versionText = versionText;
    this.finishClose = finishClose;
  }

  /**
   * An implementation stores the fragment and requests a rebind; clicks read it later, so it can
   * be set at any time.
   */
  public abstract void setFragment(@Nullable ToolAboutUsFragment fragment);

  public abstract void setViewModel(@Nullable UserMeSettingModel viewModel);

  /**
   * The single-argument form inflates with no parent and does not attach, so the root view starts
   * detached.
   */
  @NonNull
  public static FragmentAboutUsToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot are passed through to the inflater, so root can supply layout parameters
   * even without attaching.
   */
  @NonNull
  public static FragmentAboutUsToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsToolBinding>inflateInternal(inflater, R.layout.fragment_about_us_tool, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsToolBinding>inflateInternal(inflater, R.layout.fragment_about_us_tool, null, false, component);
  }

  public static FragmentAboutUsToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated fragment_about_us_tool layout; the result is cast to
   * this type.
   */
  @Deprecated
  public static FragmentAboutUsToolBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutUsToolBinding)bind(component, view, R.layout.fragment_about_us_tool);
  }
}
