/*
 * Ties the views of its dialog layout to the fields of DialogRedCountConsumeFinishBinding without
 * binding any data. Construction runs in two steps: mapBindings finds the root and the four
 * id-marked views, and the private constructor casts them by slot and stores this binding on the
 * root. mDirtyFlags alone carries state between calls. invalidateAll marks it and requests a
 * rebind, and executeBindings resets it to 0 with no view updates.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

public class DialogRedCountConsumeFinishBindingImpl extends DialogRedCountConsumeFinishBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers start at 1 because mapBindings always puts the root LinearLayout in slot 0.
    sViewsWithIds.put(R.id.close_iv, 1);
    sViewsWithIds.put(R.id.ensure_tv, 2);
    sViewsWithIds.put(R.id.auto_jump_tv, 3);
    sViewsWithIds.put(R.id.tt_ad_container, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set. The constructor then narrows it to 0x1 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DialogRedCountConsumeFinishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 5 slots, one for the root and four for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogRedCountConsumeFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (FrameLayout) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, once all fields and the root tag are in place, so the first pending pass sees a
    // complete binding.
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
