/*
 * Exposes the withdraw text and button views and the bindable click controller for
 * dialog_home_rta_withdraw, with a static bind for views already inflated from that layout. The
 * subclass implements setController and turns the controller into click listeners during its
 * binding pass.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.dialog.HomeRtaWithdrawDialog;

/** Binding for dialog_home_rta_withdraw: the withdraw button with its text and the close button. */
public abstract class DialogHomeRtaWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final FrameLayout btnWithdraw;

  /**
   * Read through getController and assigned by the subclass setter; the views pick up a new value
   * on the next rebind.
   */
  @Bindable
  protected HomeRtaWithdrawDialog.ClickHandler mController;

  protected DialogHomeRtaWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvWithdraw, FrameLayout btnWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWithdraw = tvWithdraw;
    this.btnWithdraw = btnWithdraw;
  }

  public abstract void setController(@Nullable HomeRtaWithdrawDialog.ClickHandler controller);

  @Nullable
  public HomeRtaWithdrawDialog.ClickHandler getController() {
    return mController;
  }

  public static DialogHomeRtaWithdrawBinding bind(@NonNull View view) {
    return (DialogHomeRtaWithdrawBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_home_rta_withdraw);
  }
}
