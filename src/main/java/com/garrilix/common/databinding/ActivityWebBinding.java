/*
 * Declares the typed view handles and the three bindable variables of the web page layout, and the
 * Impl subclass turns changes to those variables into view updates. A caller gets an instance from
 * inflate, which builds a detached view with the default binding component, or from bind, which
 * wraps a view that was already inflated. After that it sets the variables through setTitle,
 * setTitleBarAlpha and setClick, and the changes reach the views on the next rebind.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.network.ClickProxy;
import com.garrilix.common.webview.JLWebView;

/**
 * Binding for activity_web, the web page screen: title is the load error's text (cleared when a
 * page starts), titleBarAlpha the transparent title bar mode, click gets the error text's reload
 * clicks.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWebContent;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final IncludeWebTitleBarBinding includeTitleBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final JLWebView webView;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Boolean mTitleBarAlpha;

  @Bindable
  protected ClickProxy mClick;

  /**
   * The view fields are final and are set once here, from the array the subclass builds out of the
   * layout's views. The Impl passes 0 local fields because none of its variables is observed.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWebContent, FrameLayout flTranslucent,
      IncludeWebTitleBarBinding includeTitleBar, ProgressBar progressBar, JLWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWebContent = clWebContent;
    this.flTranslucent = flTranslucent;
    this.includeTitleBar = includeTitleBar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setTitleBarAlpha(@Nullable Boolean titleBarAlpha);

  public abstract void setClick(@Nullable ClickProxy click);

  /**
   * Only title has a getter, so titleBarAlpha and click can be set but not read back through this
   * class.
   */
  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return (ActivityWebBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_web);
  }
}
