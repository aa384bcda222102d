/*
 * Binds one lottery grid cell. The root LinearLayout and its TextView are found by binding tag at
 * slots 0 and 1, with no ids and no includes. setItem, called directly or through setVariable with
 * ITEM, stores the data, sets a dirty bit and schedules a rebind. executeBindings then writes the
 * title into the text and the cell's select flag into the root's selected state.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;


public class ItemNineLotteryGridBindingImpl extends ItemNineLotteryGridBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Empty: the views are found by binding tag, not by id.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  /**
   * Bit 0x1 marks a new item and 0x2 a full refresh. Starting at -1 sets all bits until the first
   * pass.
   */
  private long mDirtyFlags = -1;

  public ItemNineLotteryGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are mapped: the root and its TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemNineLotteryGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all flags with the full-refresh bit.
      mDirtyFlags = 0x2L;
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
    // Only ITEM is accepted. Other ids return false, so the caller knows this layout has no such
    // variable.
    if (com.garrilix.answer.LotteryWalletBindingIds.ITEM == variableId) {
      setItem((com.garrilix.common.bean.LotteryData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.garrilix.common.bean.LotteryData item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.garrilix.answer.LotteryWalletBindingIds.ITEM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is tracked here, so this always reports no change.
    switch (localFieldId) {
    }
    return false;
  }

  /**
   * Clears the flags under the lock, then applies the item on every pass, whichever bits were set.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so both views use the same item. A null item clears the text and
    // unselects the cell, so a reused cell keeps nothing from its previous item.
    com.garrilix.common.bean.LotteryData item = mItem;
    // The cell's prize; the lit cell shows selected.
    mboundView1.setText(item == null ? null : item.getTitle());
    mboundView0.setSelected(item != null && item.getSelect());

  }
}
