/*
 * Fills the withdraw-account binding: slots 0 to 3 come from layout tags and 4 to 7 from IDs, and
 * the close image, the continue text and the account icon are bound. setDialogListener and
 * setBadge each store their value, set bit 0x1 or 0x2, notify observers of that property and
 * schedule a rebind. executeBindings takes and clears the flags, then attaches both click
 * listeners again from the current listener and picks the icon from the badge. Every pass redoes
 * all three, whatever bits were set. Variable IDs come from LotteryWalletBindingIds.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;


public class DialogWithdrawAccountBindingImpl extends DialogWithdrawAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Four IDs plus four tagged slots give the array size of 8 passed to mapBindings.
    sViewsWithIds.put(R.id.tv_title_two, 4);
    sViewsWithIds.put(R.id.tv_description, 5);
    sViewsWithIds.put(R.id.tv_money, 6);
    sViewsWithIds.put(R.id.tt_ad_container, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;

  /**
   * Starts with all bits set until invalidateAll lowers it to 0x4. Bit 0x1 marks the listener and
   * 0x2 the badge.
   */
  private long mDirtyFlags = -1;

  public DialogWithdrawAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogWithdrawAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the icon gets set even if no variable is ever supplied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies above both variable bits and marks a full rebind.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other ID returns false and leaves both fields untouched.
    if (com.garrilix.answer.LotteryWalletBindingIds.DIALOG_LISTENER == variableId) {
      setDialogListener((com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountClickHandler) variable);
    }
    else if (com.garrilix.answer.LotteryWalletBindingIds.BADGE == variableId) {
      setBadge((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialogListener(@Nullable com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountClickHandler dialogListener) {
    // The field is written before the dirty bit is set, so the scheduled pass sees the new
    // listener.
    this.mDialogListener = dialogListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.garrilix.answer.LotteryWalletBindingIds.DIALOG_LISTENER);
    super.requestRebind();
  }

  @Override
  public void setBadge(@Nullable java.lang.Integer badge) {
    this.mBadge = badge;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.garrilix.answer.LotteryWalletBindingIds.BADGE);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so no observable can report a change here.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listener is copied once, so the lambdas use this pass's listener, and a null listener
    // removes both click listeners. For the icon set below, safeUnbox maps a null badge to 0, so
    // null, 0 or 1 all show icon_pay_wechat, and only 2 shows icon_pay_alipay.
    com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountClickHandler listener = mDialogListener;
    mboundView1.setOnClickListener(listener == null ? null : v -> listener.onCloseClick());
    mboundView2.setOnClickListener(listener == null ? null : v -> listener.onContinueClick());
    // The account the money goes to: 2 Alipay, any other WeChat.
    mboundView3.setImageResource(safeUnbox(mBadge) == 2 ? R.mipmap.icon_pay_alipay : R.mipmap.icon_pay_wechat);

  }
}
