/*
 * Concrete binding for dialog_red_wait_first_withdraw. mapBindings walks the inflated tree into a
 * ten-slot array, and the private constructor casts slots 1 to 9 into the superclass's view fields
 * and keeps the root LinearLayout from slot 0. invalidateAll then marks one pending pass. No
 * variables or observable fields are declared, so setVariable and onFieldChange always return
 * false and executeBindings only clears the pending flag.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

public class DialogRedWaitFirstWithdrawBindingImpl extends DialogRedWaitFirstWithdrawBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers here must match the casts in the private constructor. For example, ensure_tv
    // lands in slot 9 and is cast to ShapeTextView, while arrival_bg in slot 6 is cast to
    // ShapeView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_iv, 1);
    sViewsWithIds.put(R.id.avatar_iv, 2);
    sViewsWithIds.put(R.id.type_bg_tv, 3);
    sViewsWithIds.put(R.id.type_icon_tv, 4);
    sViewsWithIds.put(R.id.type_name_tv, 5);
    sViewsWithIds.put(R.id.arrival_bg, 6);
    sViewsWithIds.put(R.id.arrival_tv, 7);
    sViewsWithIds.put(R.id.delay_tv, 8);
    sViewsWithIds.put(R.id.ensure_tv, 9);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogRedWaitFirstWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 = the root slot plus nine mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DialogRedWaitFirstWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ShapeTextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (ShapeView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (ShapeTextView) bindings[9]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, so the pass it requests runs on a fully built
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings clears the flag. Only another
      // invalidateAll sets it again.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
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
      mDirtyFlags = 0;
    }
  }
}
