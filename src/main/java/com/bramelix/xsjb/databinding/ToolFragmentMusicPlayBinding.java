/*
 * Holds typed references to the views of R.layout.tool_fragment_music_play and two bindable
 * variables, the view model and the ProxyClick handler. The static inflate and bind methods create
 * an instance through ViewDataBinding for that layout, and the variants without a component pass
 * DataBindingUtil's default component. The two getters return the protected fields, and each
 * setter is left abstract for a subclass to implement.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolMusicPlayFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolMusicPlayViewModel;
import com.bramelix.xsjb.tool.widget.IndicatorProgressView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.tool_fragment_music_play: the included title bar, the track name, cover
 * and progress, the play and pause buttons and the keep-time controls.
 */
public abstract class ToolFragmentMusicPlayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout setTimingButton;

  @NonNull
  public final FrameLayout flTranslucent;

  /**
   * The included title bar comes as its own binding, so its views are reached through this field
   * rather than directly.
   */
  @NonNull
  public final TitleBarTransparentWhiteBinding titleBar;

  @NonNull
  public final TextView musicNameTv;

  @NonNull
  public final ImageView musicIv;

  @NonNull
  public final IndicatorProgressView musicProgressView;

  @NonNull
  public final ImageView stopButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final Button timingIcon;

  @NonNull
  public final TextView musicTitleTv;

  /**
   * Returned as it stands by getViewModel, so it reads null until something assigns it.
   */
  @Bindable
  protected ToolMusicPlayViewModel mViewModel;

  /**
   * Returned as it stands by getProxyClick, null until assigned.
   */
  @Bindable
  protected ToolMusicPlayFragment.ProxyClick mProxyClick;

  /**
   * The parameter order matches the casts of the subclass; imageView10 and magicIndicator are
   * not kept.
   */
  protected ToolFragmentMusicPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout setTimingButton, FrameLayout flTranslucent, ImageView imageView10,
      TitleBarTransparentWhiteBinding titleBar, MagicIndicator magicIndicator, TextView musicNameTv,
      ImageView musicIv, IndicatorProgressView musicProgressView, ImageView stopButton,
      ImageView playButton, TextView progressTv, Button timingIcon, TextView musicTitleTv) {
    // Passes the component, root view and local field count to ViewDataBinding before any view
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.setTimingButton = setTimingButton;
    this.flTranslucent = flTranslucent;
    this.titleBar = titleBar;
    this.musicNameTv = musicNameTv;
    this.musicIv = musicIv;
    this.musicProgressView = musicProgressView;
    this.stopButton = stopButton;
    this.playButton = playButton;
    this.progressTv = progressTv;
    this.timingIcon = timingIcon;
    this.musicTitleTv = musicTitleTv;
  }

  public abstract void setViewModel(@Nullable ToolMusicPlayViewModel viewModel);

  @Nullable
  public ToolMusicPlayViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProxyClick(@Nullable ToolMusicPlayFragment.ProxyClick proxyClick);

  @Nullable
  public ToolMusicPlayFragment.ProxyClick getProxyClick() {
    return mProxyClick;
  }

  @NonNull
  public static ToolFragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this and the four-argument form give the same result
    // for the same component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for it.
    return ViewDataBinding.<ToolFragmentMusicPlayBinding>inflateInternal(inflater, R.layout.tool_fragment_music_play, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters of the layout's root element cannot be resolved
    // against one, so the caller has to attach the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMusicPlayBinding>inflateInternal(inflater, R.layout.tool_fragment_music_play, null, false, component);
  }

  /**
   * For a view that is already inflated from this layout, such as a fragment's view, rather than
   * inflating a new one.
   */
  public static ToolFragmentMusicPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMusicPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of the view for this layout id and casts it to this type.
    return (ToolFragmentMusicPlayBinding)bind(component, view, R.layout.tool_fragment_music_play);
  }
}
