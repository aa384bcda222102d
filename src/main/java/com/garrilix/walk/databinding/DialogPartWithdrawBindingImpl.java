/*
 * Fills DialogPartWithdrawBinding's views from an eight-slot view array and turns its handler into
 * the close button's click listener. The root and the close image in slot 1 are found by binding
 * tags, and the other six views through the id table. setHandler stores the handler in the
 * inherited handler field, sets bit 0x1 and schedules a rebind. executeBindings applies the
 * handler whenever bit 0x1 or the full-rebind bit 0x2 is set.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.widget.NumberFlipView;
import com.garrilix.jxjb.ui.dialog.PartWithdrawDialog;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public class DialogPartWithdrawBindingImpl extends DialogPartWithdrawBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The superclass takes these slots in its own parameter order, not slot order: slot 7 is the
    // view passed second, and slot 1, the close image, is passed fourth.
    sViewsWithIds.put(R.id.iv_bg, 2);
    sViewsWithIds.put(R.id.scl_main, 3);
    sViewsWithIds.put(R.id.iv_decorate, 4);
    sViewsWithIds.put(R.id.number_flip_view, 5);
    sViewsWithIds.put(R.id.tv_withdraw, 6);
    sViewsWithIds.put(R.id.fl_container, 7);
  }

  /**
   * -1 marks every bit pending until invalidateAll in the constructor sets 0x2.
   */
  private long mDirtyFlags = -1L;

  public DialogPartWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogPartWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (FrameLayout) bindings[7]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[4]
        , (NumberFlipView) bindings[5]
        , (ShapeConstraintLayout) bindings[3]
        , (AppCompatTextView) bindings[6]
        );
    ((View) bindings[0]).setTag(null);
    // ivClose is the slot 1 view stored by the superclass; it has no id entry, so its binding tag
    // is what located it, and that tag is cleared here.
    this.ivClose.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.handler == variableId) {
      setHandler((PartWithdrawDialog.PartWithdrawActions) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setHandler(@Nullable PartWithdrawDialog.PartWithdrawActions Handler) {
    this.handler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock keeps a handler set mid-pass from being lost, because that setter
      // re-marks bit 0x1 for the next pass.
      mDirtyFlags = 0;
    }
    PartWithdrawDialog.PartWithdrawActions handler = this.handler;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null handler leaves the close image with no click handler; the lambda holds the handler
      // read in this pass, so later changes need another pass.
      this.ivClose.setOnClickListener(handler == null ? null : v -> handler.onCloseClicked());
    }
  }
}
