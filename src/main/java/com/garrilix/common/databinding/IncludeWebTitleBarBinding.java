/*
 * Declares the handles of the web page's title bar layout, the tool bar and its title text, with
 * no bindable variables. The bar is either built inside the web page binding as an included layout
 * or created on its own through inflate or bind. Both of those use the default binding component,
 * and callers set the bar's content through the two public handles.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;

/** Binding for include_web_title_bar, the web page's title bar: the tool bar and its title. */
public abstract class IncludeWebTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar tbTitleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both handles are final and come from the subclass's view array. The Impl passes 0 local fields
   * because nothing is observed.
   */
  protected IncludeWebTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar tbTitleBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbTitleBar = tbTitleBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static IncludeWebTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IncludeWebTitleBarBinding>inflateInternal(inflater, R.layout.include_web_title_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeWebTitleBarBinding bind(@NonNull View view) {
    return (IncludeWebTitleBarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_web_title_bar);
  }
}
