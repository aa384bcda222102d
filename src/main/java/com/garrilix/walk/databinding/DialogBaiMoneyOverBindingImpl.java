/*
 * Wires the dialog's skip listener into a click handler on the text view in slot 1, which is found
 * by its binding tag rather than by id. setSkipListener stores the listener, sets dirty bit 0x1
 * and asks for a rebind, while invalidateAll sets 0x2. executeBindings snapshots and clears the
 * bits under the lock, then replaces the click listener whenever either bit was set.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxjb.ui.dialog.BaiMoneyOverDialog;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;

public class DialogBaiMoneyOverBindingImpl extends DialogBaiMoneyOverBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_count_down, 2);
    sViewsWithIds.put(R.id.ad_container, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  /**
   * Bit 0x1 marks a new skip listener and 0x2 a full rebind; -1 keeps the binding pending until
   * the constructor narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public DialogBaiMoneyOverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogBaiMoneyOverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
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
    if (BR.skipListener == variableId) {
      setSkipListener((BaiMoneyOverDialog.SkipListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setSkipListener(@Nullable BaiMoneyOverDialog.SkipListener SkipListener) {
    this.mSkipListener = SkipListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding about the change right away; the scheduled pass is what
    // actually applies the listener to the view.
    notifyPropertyChanged(BR.skipListener);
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
      // Copying and clearing together under the lock means a setter that runs right after this
      // point marks the flags again and gets its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaiMoneyOverDialog.SkipListener skipListener = mSkipListener;
    // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the listener is
    // set even while mSkipListener is still null; a later setSkipListener leaves 0x1, which also
    // passes.
    if ((dirtyFlags & 0x3L) != 0) {
      // The lambda captures the local copy, so a listener swapped in later takes effect only after
      // the next executeBindings; a null listener removes any click handler.
      this.mboundView1.setOnClickListener(skipListener == null ? null : v -> skipListener.onClick());
    }
  }
}
