/*
 * Keeps handles to the close icon, two text views and an ad container of the
 * dialog_red_count_consume_finish layout. It also provides static entry points that inflate that
 * layout or bind an existing view of it. Every entry point resolves through DataBindingUtil's
 * default component. The subclass chosen for the layout hands in the views.
 */
package com.garrilix.walk.databinding;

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

import com.garrilix.walk.R;

/**
 * Binding for the dialog shown when the rain chances are used up.
 */
public abstract class DialogRedCountConsumeFinishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final TextView autoJumpTv;

  @NonNull
  public final FrameLayout ttAdContainer;

  /**
   * The four views are stored exactly as passed. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected DialogRedCountConsumeFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv,
      TextView ensureTv,
      TextView autoJumpTv,
      FrameLayout ttAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.ensureTv = ensureTv;
    this.autoJumpTv = autoJumpTv;
    this.ttAdContainer = ttAdContainer;
  }

  @NonNull
  public static DialogRedCountConsumeFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogRedCountConsumeFinishBinding>inflateInternal(inflater, R.layout.dialog_red_count_consume_finish, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedCountConsumeFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogRedCountConsumeFinishBinding>inflateInternal(inflater, R.layout.dialog_red_count_consume_finish, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from dialog_red_count_consume_finish for the cast to this type to hold.
   */
  public static DialogRedCountConsumeFinishBinding bind(@NonNull View view) {
    return (DialogRedCountConsumeFinishBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_count_consume_finish);
  }
}
